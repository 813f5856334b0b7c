package app.proxy;

import com.framework.core.caller.ByteUtil;

/**
 * Implements packet header
 * 
 */
public class PacketHeader {

	private short xOffset;

	private short yOffset;

	private long sequence;

	private boolean active;

	private int count;

	private int index;
	
	public PacketHeader() {
		sequence = 0;
		active = false;
		count = 0;
		index = 0;
	}

	/**
	 * Parses packet header.
	 *
	 * @param data the data
	 * @return the packet header
	 */
	public static PacketHeader parse(byte[] data) {

		// The header is 16 bytes: an 8-byte sequence, a 4-byte packed word, then a 4-byte offsets
		// word.
		if(data.length < 4 * 4)
			return null;
		
		PacketHeader ret = new PacketHeader();

		ret.sequence = ByteUtil.bytesToLong(data, 0);

		int v = ByteUtil.bytesToInt(data, 8);
		// A clear bit 0 means active. Bits 1-15 give the index and bits 16-31 the count; for v =
		// 0x00030004, active is true, index 2, count 3.
		ret.active = (v & 1) == 0;
		ret.index = (v & 0xFFFF) >> 1;
		ret.index &= 0xFFFF;
		ret.count = (v >> 16);
		ret.count &= 0xFFFF;
		
		v = ByteUtil.bytesToInt(data, 12);
		// x is the low half and y the high half; both stay signed shorts.
		ret.xOffset = (short)(v & 0xFFFF);
		ret.yOffset = (short)((v >> 16) & 0xFFFF);
		
		return ret;
	}

	/**
	 * Gets the sequence.
	 *
	 * @return the sequence
	 */
	public long getSequence() {
		return sequence;
	}

	/**
	 * Gets the index.
	 *
	 * @return the index
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * Gets the count.
	 *
	 * @return the count
	 */
	public int getCount() {
		return count;
	}

	/**
	 * Gets the y offset.
	 *
	 * @return the y offset
	 */
	public short getYOffset() {
		return yOffset;
	}

	/**
	 * Gets the x offset.
	 *
	 * @return the x offset
	 */
	public short getXOffset() {
		return xOffset;
	}

	/**
	 * Checks if is active.
	 *
	 * @return true, if is active
	 */
	public boolean isActive() {
		return active;
	}
	
}
