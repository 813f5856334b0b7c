/*
 * Holds uid, flags, sid, a result key, and remote and local addresses and ports. Only flags is set
 * by the constructor, so the other numbers start at 0 and the addresses at null.
 */
package com.framework.core.caller;

import java.net.InetAddress;

public class conf_login_response {
	private long uid;
	private long flags;
	private long sid;
	private long resultKey;
	private InetAddress address;
	private InetAddress addressLocal;
	private int port;
	private int portLocal;
	public conf_login_response(){
		flags = 0;
	}
	public InetAddress getAddress() {
		return address;
	}
	public InetAddress getAddressLocal() {
		return addressLocal;
	}
	public long getFlags() {
		return flags;
	}
	public int getPort() {
		return port;
	}
	public int getPortLocal() {
		return portLocal;
	}
	public long getResultKey() {
		return resultKey;
	}
	public long getSid() {
		return sid;
	}
	public long getUid() {
		return uid;
	}
	public void setAddress(InetAddress address) {
		this.address = address;
	}
	public void setAddressLocal(InetAddress addressLocal) {
		this.addressLocal = addressLocal;
	}
	public void setFlags(long flags) {
		this.flags = flags;
	}
	public void setPort(int port) {
		// Masks to 16 bits, so 65537 becomes 1, whereas setPortLocal stores its value unchanged.
		this.port = port&0xFFFF;
	}
	public void setPortLocal(int portLocal) {
		this.portLocal = portLocal;
	}
	public void setResultKey(long resultKey) {
		this.resultKey = resultKey;
	}
	public void setSid(long sid) {
		this.sid = sid;
	}
	public void setUid(long uid) {
		this.uid = uid;
	}
	
}
