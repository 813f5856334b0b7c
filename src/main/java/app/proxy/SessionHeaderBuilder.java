package app.proxy;

import com.framework.core.caller.ByteUtil;

import java.net.InetAddress;

/**
 * Builds the outgoing session header: 8-byte sessionId, 8-byte requestId, 4-byte flags, then an
 * optional 4- or 16-byte destination address.
 */
public class SessionHeaderBuilder {

    private InetAddress address ;//通信数据结构中的目的ip
    private long sessionId = 0 ;//通信数据结构中的8字节sessionid
    private long requestId = 0;//通信数据结构中的8字节消息的requestId
    private boolean withAddress = false ;//构造的请求是否携带有目的地址
    private boolean control = false ;//通信数据结构中的控制位
    private boolean secure = false ;
    private boolean retransmit = false;
    private int reserved = 0;//保留字段
    private boolean ipv4 = true;//是否是ipv4,否则为ipv6

    public void setSecure(boolean secure) {
        this.secure = secure;
    }

    public void setAddress(InetAddress address) {
        this.address = address;
    }

    public void setIpv4(boolean ipv4) {
        this.ipv4 = ipv4;
    }

    public void setRetransmit(boolean retransmit) {
        this.retransmit = retransmit;
    }

    public boolean isControl() {
        return control;
    }

    public InetAddress getAddress() {
        return address;
    }

    public long getSessionId() {
        return sessionId;
    }

    public long getRequestId() {
        return requestId;
    }

    public boolean isWithAddress() {
        return withAddress;
    }

    public boolean isIpv4() {
        return ipv4;
    }

    public void setControl(boolean control) {
        this.control = control;
    }

    public boolean isSecure() {
        return secure;
    }

    public boolean isRetransmit() {
        return retransmit;
    }

    public void setWithAddress(boolean withAddress) {
        this.withAddress = withAddress;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public byte[] serialize()
    {
        // The address length is added only when withAddress is set, giving 20, 24 (IPv4) or 36
        // (IPv6) bytes.
        int length = 20;//8+8+4
        if (isWithAddress())//添加地址信息
        {
            if (isIpv4())//ipv4
            {
                length += 4;//1*IP4
            } else {
                length += 16;//1*IP6
            }
        }
        int headerSize = length - 20;
        byte[] headerBuffer = new byte[length];
        // Bit 0 is control, bit 1 is retransmit, bit 8 is secure, and bits 16 and up hold the
        // address length. For example, control plus secure with IPv4 gives 1 | 256 | (4<<16) =
        // 0x00040101.
        int flags = (isControl()?1:0) | (isRetransmit()?2:0) | (isSecure()?(1<<8):0) | (headerSize<<16);
        //设置SessionId
        int offset = 0;
        offset = ByteUtil.toBytes(getSessionId(), headerBuffer, offset);
        //设置RequestId
        offset = ByteUtil.toBytes(getRequestId(), headerBuffer, offset);
        //设置flags
        offset = ByteUtil.toBytes(flags, headerBuffer, offset);
        //设置Address
        if (length > 20)//携带地址
        {
            // The address must be non-null and its byte length must match isIpv4(). Otherwise
            // getAddress() or arraycopy throws, because 16 bytes cannot be copied from a 4-byte
            // IPv4 address.
            if (isIpv4()) {
                //4*1个字节，放置IP地址
                System.arraycopy(getAddress().getAddress(), 0, headerBuffer, offset, 4);
            } else {
                //16*1个字节，放置IP地址
                System.arraycopy(getAddress().getAddress(), 0, headerBuffer, offset, 16);
            }
        }
        return headerBuffer;
    }

}
