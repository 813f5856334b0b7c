package app.proxy;

import com.framework.core.caller.ByteUtil;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Incoming session header parsed from a 32-byte (IPv4) or 44-byte (IPv6) buffer.
 */
public class SessionHeader {

    private InetAddress address ;
    private int port;
    private long sessionId = 0 ;
    private long requestId = 0;
    private long timestamp = 0;
    private boolean isFirst = false ;
    private boolean compressed = false ;
    private boolean encrypted = false ;
    private boolean ipv4 = true;//是否是ipv4,否则为ipv6

    public InetAddress getAddress() {
        return address;
    }

    public int getPort() {
        return port;
    }


    public long getRequestId() {
        return requestId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getSessionId() {
        return sessionId;
    }

    public boolean isIpv4() {
        return ipv4;
    }

    public boolean isEncrypted(){return encrypted;}

    public boolean isFirst(){return isFirst;}

    public boolean isCompressed(){return compressed;}


    public void setAddress(InetAddress address) {
        this.address = address;
    }

    public void setIpv4(boolean ipv4) {
        this.ipv4 = ipv4;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }
    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public static SessionHeader parse(byte[] buffer)
    {
        // 28 fixed bytes (sessionId 8, requestId 8, timestamp 8, flags 2, port 2), plus 4 or 16
        // address bytes, gives 32 or 44.
        if(null == buffer || !(buffer.length == 32 || buffer.length == 44))
        {
            return null;
        }
        SessionHeader sessionHeader = new SessionHeader();
        int offset = 0;
        sessionHeader.setSessionId(ByteUtil.bytesToLong(buffer, offset));
        sessionHeader.setRequestId(ByteUtil.bytesToLong(buffer, offset + 8));
        sessionHeader.setTimestamp(ByteUtil.bytesToLong(buffer, offset + 16));
        short flags = ByteUtil.bytesToShort(buffer, offset + 24);
        // Bit 0 is first, bit 1 is encrypted, any of bits 4–7 means compressed, and a non-zero
        // high byte means IPv4.
        sessionHeader.setFirst((flags & 1) == 1);
        sessionHeader.setEncrypted((flags & 2) == 2);
        sessionHeader.setCompressed((flags & 0xF0) != 0);
        sessionHeader.setIpv4((flags & 0xFF00) != 0);
        // The mask reads the port as unsigned: a short of -1 becomes 65535.
        sessionHeader.setPort(ByteUtil.bytesToShort(buffer, offset + 26) & 0xFFFF);
        InetAddress address;
        offset += 28;
        try
        {
            // The flags, not the buffer length, choose the address size; a 32-byte buffer with
            // IPv6 flags is too short and gives null.
            if (sessionHeader.isIpv4())
            {
                sessionHeader.setIpv4(true);
                byte[] addressBytes = new byte[4];
                System.arraycopy(buffer, offset, addressBytes, 0, 4);
                address = InetAddress.getByAddress(addressBytes);
            } else {
                sessionHeader.setIpv4(false);
                byte[] addressBytes = new byte[16];
                System.arraycopy(buffer, offset, addressBytes, 0, 16);
                address = InetAddress.getByAddress(addressBytes);
            }
            sessionHeader.setAddress(address);
            return sessionHeader;
        } catch (UnknownHostException | IndexOutOfBoundsException e) {
            e.printStackTrace();
            return null;
        }
    }
}
