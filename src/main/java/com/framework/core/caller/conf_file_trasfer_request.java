/*
 * Describes a file transfer: user and session ids, a start position and size, get and tunnel
 * switches, and read and write file names. These start as zero, false and empty strings. toArray
 * flattens the object into the mixed array that NetServer.sendCommand passes to native code for
 * command codes 29705 and 29709.
 */
package com.framework.core.caller;

public class conf_file_trasfer_request {
	private long uid;
	private long sessionID;
	private long startPos;
	private long size;
	private boolean isGet;
	private boolean isTunnel;
	private String readFile;
	private String writeFile;
	public conf_file_trasfer_request(){
		uid = 0;
		sessionID = 0;
		startPos = 0;
		size = 0;
		isGet = false;
		isTunnel = false;
		readFile = "";
		writeFile = "";
	}
	public String getReadFile() {
		return readFile;
	}
	public long getSessionID() {
		return sessionID;
	}
	public long getSize() {
		return size;
	}
	public long getStartPos() {
		return startPos;
	}
	public long getUid() {
		return uid;
	}
	public String getWriteFile() {
		return writeFile;
	}
	public boolean isGet() {
		return isGet;
	}
	public boolean isTunnel() {
		return isTunnel;
	}
	public void setGet(boolean isGet) {
		this.isGet = isGet;
	}
	public void setReadFile(String readFile) {
		this.readFile = readFile;
	}
	public void setSessionID(long sessionID) {
		this.sessionID = sessionID;
	}
	public void setSize(long size) {
		this.size = size;
	}
	public void setStartPos(long startPos) {
		this.startPos = startPos;
	}
	public void setTunnel(boolean isTunnel) {
		this.isTunnel = isTunnel;
	}
	public void setUid(long uid) {
		this.uid = uid;
	}
	public void setWriteFile(String writeFile) {
		this.writeFile = writeFile;
	}
	public Object[] toArray(){
		// Layout: [0] long[5] {uid, sessionID, startPos, flags, size}, [1] String[2] {readFile,
		// writeFile}, [2] this object itself.
		Object[] array = new Object[3];
		array[0] = new long[5];
		long[] temp = (long[])array[0];
		temp[0] = uid;
		temp[1] = sessionID;
		temp[2] = startPos;
		long v = 0;
		// Flags use bit 0 for isGet and bit 2 for isTunnel, so both set give 1 + 4 = 5.
		v += isGet ? 1 : 0;
		v += isTunnel() ? 4 : 0;
		temp[3] = v;
		temp[4] = size;
		array[1] = new String[2];
		String[] s_temp = (String[])array[1];
		s_temp[0] = readFile;
		s_temp[1] = writeFile;
		array[2] = this;
		return array;
	}
}
