package com.framework.core.caller;

/**
 * Reads and writes numbers in network byte order (big-endian). Each toBytes returns the offset
 * after the bytes it wrote.
 */
public class ByteUtil {

	public static int toBytes(long value, byte[] buf, int offset) {
		for (int i = 7; i >= 0; i--) {
			buf[offset++] = (byte) (value >> (8 * i));
		}
		return offset;
	}

	public static int toBytes(int value, byte[] buf, int offset) {
		for (int i = 3; i >= 0; i--) {
			buf[offset++] = (byte) (value >> (8 * i));
		}
		return offset;
	}

	public static int toBytes(short value, byte[] buf, int offset) {
		buf[offset++] = (byte) (value >> 8);
		buf[offset++] = (byte) value;
		return offset;
	}

	public static byte[] toBytes(int value) {
		byte[] ret = new byte[4];
		toBytes(value, ret, 0);
		return ret;
	}

	public static long bytesToLong(byte[] data, int offset) {
		long ret = 0;
		for (int i = 0; i < 8; i++) {
			ret = (ret << 8) | (data[offset + i] & 0xFF);
		}
		return ret;
	}

	public static int bytesToInt(byte[] data, int offset) {
		return (data[offset] & 0xFF) << 24 | (data[offset + 1] & 0xFF) << 16
				| (data[offset + 2] & 0xFF) << 8 | (data[offset + 3] & 0xFF);
	}

	public static short bytesToShort(byte[] data, int offset) {
		return (short) ((data[offset] & 0xFF) << 8 | (data[offset + 1] & 0xFF));
	}

	public static int littleEndianBytesToInt(byte[] data, int offset) {
		return (data[offset + 3] & 0xFF) << 24 | (data[offset + 2] & 0xFF) << 16
				| (data[offset + 1] & 0xFF) << 8 | (data[offset] & 0xFF);
	}

	public static short swapShortValue(short value) {
		return (short) ((value & 0xFF) << 8 | (value >> 8) & 0xFF);
	}
}
