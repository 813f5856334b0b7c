package com.framework.core.caller;

/**
 * One entry of a file list.
 */
public class conf_file_information {
	private long size;
	private long lastModifyTime;
	private int mode;
	private String name;
	public long getLastModifyTime() {
		return lastModifyTime;
	}
	public int getMode() {
		return mode;
	}
	public String getName() {
		return name;
	}
	public long getSize() {
		return size;
	}
	public void setLastModifyTime(long lastModifyTime) {
		this.lastModifyTime = lastModifyTime;
	}
	public void setMode(int mode) {
		this.mode = mode;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setSize(long size) {
		this.size = size;
	}
}
