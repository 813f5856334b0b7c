/*
 * Plain holder for a user audit value, a serial number and a key, read and written through getters
 * and setters, with key starting at 0.
 */
package com.framework.core.caller;

public class conf_connection_request {
	private long userAudit;
	private long serino;
	private long key;
	public conf_connection_request(){
		key = 0;
	}
	public long getKey() {
		return key;
	}
	public long getSerino() {
		return serino;
	}
	
	public long getUserAudit() {
		return userAudit;
	}
	public void setKey(long key) {
		this.key = key;
	}
	public void setSerino(long serino) {
		this.serino = serino;
	}
	public void setUserAudit(long userAudit) {
		this.userAudit = userAudit;
	}
}
