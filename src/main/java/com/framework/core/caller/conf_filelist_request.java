/*
 * Pairs a key with a path, and toArray returns {long[]{key}, String[]{path}}. With no constructor,
 * key starts at 0 and path at null.
 */
package com.framework.core.caller;

public class conf_filelist_request {
	private long key;
	private String path;
	public long getKey() {
		return key;
	}
	public String getPath() {
		return path;
	}
	public void setKey(long key) {
		this.key = key;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public Object[] toArray(){
		Object[] array = new Object[2];
		array[0] = new long[1];
		long[] temp = (long[])array[0];
		temp[0] = key;
		array[1] = new String[1];
		String[] label =(String[])array[1];
		label[0] = path;
		return array;
	}
}
