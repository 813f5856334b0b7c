package app.proxy;

import com.framework.core.caller.ByteUtil;

/**
 * Represents a control message packet
 * 
 */
public class ControlMessage {

	private long sessionId;
	private int channel;
	private int flags; 

	/**
	 * Gets the channel.
	 *
	 * @return the channel
	 */
	public int getChannel() {
		return channel & 0xFFFF;
	}

	/**
	 * Gets the flags.
	 *
	 * @return the flags
	 */
	public int getFlags() {
		return flags & 0xFFFF;
	}

	/**
	 * Sets the session id.
	 *
	 * @param sessionId the new session id
	 */
	public void setSessionId(long sessionId) {
		this.sessionId = sessionId;
	}

	/**
	 * Sets the channel.
	 *
	 * @param channel the new channel
	 */
	public void setChannel(int channel) {
		// Channel and flags are kept to 16 bits because toBytes writes each as a short.
		this.channel = channel & 0xFFFF;
	}

	/**
	 * Sets the flags.
	 *
	 * @param flags the new flags
	 */
	public void setFlags(int flags) {
		this.flags = flags & 0xFFFF;
	}

	/**
	 * Converts to bytes.
	 *
	 * @return the byte[]
	 */
	public byte[] toBytes() {
		
		// The 12 bytes are the 8-byte session id, then channel and flags at 16 bits each, in that
		// order.
		byte[] ret = new byte[4 * 3];
		
		int offset = 0;
		offset = ByteUtil.toBytes(sessionId, ret, offset);
		offset = ByteUtil.toBytes((short)(channel & 0xffff), ret, offset);
		offset = ByteUtil.toBytes((short)(flags & 0xffff), ret, offset);
		
		return ret;
	}
}
