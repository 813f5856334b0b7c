package app.proxy;

import com.framework.core.caller.ByteUtil;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Address, port and flag information of a node.
 *
 */
public class NodeInfo implements Cloneable {

	private InetAddress address = null;
	private InetAddress relayAddress = null;
	private int udpPort = 0;
	private int altPort = 0;
	private int tcpPort = 0;
	private int flags = 0;
	private long timestamp = 0;
	private String name = null;
	private String hostString = "0.0.0.0";
	
	/**
	 * Creates from a connection config.
	 *
	 * @param node the node
	 */
	public static NodeInfo fromRecord(ConnectionConfig node) {
	
		NodeInfo ret = new NodeInfo();
		ret.address = node.getBindAddress();
		ret.relayAddress = node.getGatewayAddress();
		ret.udpPort = node.getLocalPort();
		ret.altPort = node.getServerPort();
		ret.tcpPort = node.getRemotePort();
		// 0xFF is the low-byte status that markReachable sets. A node built from a record starts
		// reachable, with no upper flag bits such as the 0x8000 name bit.
		ret.flags = 0xff;
		ret.name = node.getLabel();
		ret.hostString = node.getHostAddress();
		
		return ret;
	}

	/**
	 * Creates and parses node information from a byte array.
	 *
	 * @param data the byte array
	 * @param offset the offset
	 * @param len receives the number of bytes consumed as its first element
	 * @return the node info
	 */
	public static NodeInfo parse(byte[] data, int offset, int []len) {
	
		int remain = data.length - offset;
		
		// The fixed part is 16 bytes: two 4-byte IPv4 addresses and one 8-byte packed word.
		if(remain < 4 * 4) 
			return null;  // requires minimum length

		NodeInfo ret = new NodeInfo();
		int start = offset;

		try {
			ret.address = InetAddress.getByAddress(ByteUtil.toBytes(ByteUtil.littleEndianBytesToInt(data, offset)));
			offset += 4;
			ret.relayAddress = InetAddress.getByAddress(ByteUtil.toBytes(ByteUtil.littleEndianBytesToInt(data, offset)));
			offset += 4;
			// The word holds four 16-bit fields, high to low: udp port (bits 48-63), alt port, tcp
			// port, then flags (bits 0-15). The udp shift is 4 * 12 = 48.
			long v = ByteUtil.bytesToLong(data, offset);
			ret.udpPort = (int)((v >> (4 * 12)) & 0xFFFF);
			ret.altPort = (int)((v >> (4 * 8)) & 0xFFFF);
			// Only the alt port goes through swapShortValue after extraction.
			ret.altPort = ByteUtil.swapShortValue((short)ret.altPort);
			ret.tcpPort = (int)((v >> (4 * 4)) & 0xFFFF);
			ret.flags = (int)(v >> (4 * 0) & 0xFFFF);
			offset += 8;

			// Flag bit 0x8000 means a length byte and up to 255 name bytes follow. If the name
			// would run past the array, it stays null, but the length byte still counts as
			// consumed.
			if(((ret.flags & 0x8000) != 0) && (offset < data.length)) { // if has name attached
				int nlen = data[offset++] & 0xFF;
				if(nlen > 0) {
					if(offset + nlen <= data.length) {
						// The name is decoded with the platform default charset.
						ret.name = new String(data, offset, nlen);
						offset += nlen;
					}
				}
			}

		} catch (UnknownHostException e) {
			e.printStackTrace();
			return null;
		}
		
		// len is optional. When given, len[0] counts the 16 fixed bytes plus any name bytes read,
		// so callers can step to the next record.
		if(len != null && len.length > 0) {
			len[0] = offset - start;
		}
		
		return ret;
	}

	@Override
	public NodeInfo clone() {
		
		try {
			// This is a shallow copy: the address, relay address and name references are shared
			// with the original.
			NodeInfo ret = (NodeInfo)super.clone();
			return ret;
		}catch(CloneNotSupportedException e) {
			System.out.println("exception happened");
		}
				
		return null;
	}
	
	/**
	 * Gets the flags.
	 *
	 * @return the flags
	 */
	public int getFlags() {
		return flags;
	}

	/**
	 * Gets the name.
	 *
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Gets the host IP address string.
	 *
	 * @return the host string
	 */
	public String getHostString() {
		return hostString;
	}

	/**
	 * Gets the address.
	 *
	 * @return the address
	 */
	public InetAddress getAddress() {
		return address;
	}

	/**
	 * Gets the UDP port.
	 *
	 * @return the port
	 */
	public int getUdpPort() {
		// The mask keeps only the low 16 bits, because fromRecord may store wider values.
		return udpPort & 0xFFFF;
	}

	/**
	 * Gets the TCP port.
	 *
	 * @return the port
	 */
	public int getTcpPort() {
		return tcpPort & 0xFFFF;
	}

	/**
	 * Gets the relay IP.
	 *
	 * @return the relay address
	 */
	public InetAddress getRelayAddress() {
		return relayAddress;
	}

	/**
	 * Gets the secondary UDP port.
	 *
	 * @return the alt port
	 */
	public int getAltPort() {
		return altPort & 0xFFFF;
	}

	/**
	 * Sets the name.
	 *
	 * @param name the new name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Mark unreachable.
	 */
	public void markUnreachable() {
		// The low byte of flags holds reachability: 0xFF reachable, 0xFE unreachable, 0x00
		// cleared. Upper bits, including 0x8000, are kept. Example: 0x80FF becomes 0x80FE.
		flags = (flags >> 8) << 8 | 0xFE;
	}
	
	/**
	 * Sets the host string.
	 *
	 * @param hostString the host string
	 */
	public void setHostString(String hostString) {
		this.hostString = hostString;
	}

	/**
	 * Clear status.
	 */
	public void clearStatus() {
		flags = (flags >> 8) << 8;
	}

	/**
	 * Mark reachable.
	 */
	public void markReachable() {
		flags = (flags >> 8) << 8 | 0xFF;
	}
	
}
