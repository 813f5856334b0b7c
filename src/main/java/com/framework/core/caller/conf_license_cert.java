/*
 * Holds a uid, flags and a key string, starting as 0, 0 and empty; NetServer converts it through
 * info_license_cert.toArray before sending.
 */
package com.framework.core.caller;

public class conf_license_cert {
	private int flags;
	private long uid;
	private String key;
	public conf_license_cert(){
		uid = 0;
		flags = 0;
		key = "";
	}
	public int getFlags() {
		return flags;
	}
	public String getKey() {
		return key;
	}
	public long getUid() {
		return uid;
	}
	public void setFlags(int flags) {
		this.flags = flags;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public void setUid(long uid) {
		this.uid = uid;
	}
}
