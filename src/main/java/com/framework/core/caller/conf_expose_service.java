package com.framework.core.caller;

public class conf_expose_service {
	private byte protocol;
	private byte exposeMode;
	private String description;
	private String serviceIP;
	private String publishHost;
	private String bindAddress;
	private long audit;
	private int servicePort;
	private int publishPort;
	private int bindPort;
	private byte ipVersionType;
	public conf_expose_service(){
		protocol = 0;
		exposeMode = 0;
		ipVersionType =0;
		bindAddress = "0.0.0.0";
		bindPort = 0;
	 }
	public long getAudit() {
		return audit;
	}
	public String getBindAddress() {
		return bindAddress;
	}
	public int getBindPort() {
		return bindPort;
	}
	public String getDescription() {
		return description;
	}
	public byte getExposeMode() {
		return exposeMode;
	}
	public byte getIpVersionType() {
		return ipVersionType;
	}
	public long getOptional(){
		// Packs ipVersionType into bits 8-11, protocol into bits 4-7 and exposeMode into bits 0-3,
		// each masked to 4 bits so higher bits are dropped. For example, 1, 2 and 3 give 0x123 =
		// 291, and a byte of -1 contributes 15.
		long ret = ipVersionType & 0xf;
		ret <<=4;
		ret += protocol & 0xf;
		ret <<=4;
		ret += exposeMode & 0xf;
		return ret;
	}
	public byte getProtocol() {
		return protocol;
	}
	public String getPublishHost() {
		return publishHost;
	}
	public int getPublishPort() {
		return publishPort;
	}
	public String getServiceIP() {
		return serviceIP;
	}
	public int getServicePort() {
		return servicePort;
	}
	public void setAudit(long audit) {
		this.audit = audit;
	}
	public void setBindAddress(String bindAddress) {
		this.bindAddress = bindAddress;
	}
	public void setBindPort(int bindPort) {
		this.bindPort = bindPort;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setExposeMode(byte exposeMode) {
		this.exposeMode = exposeMode;
	}
	public void setIpVersionType(byte ipVersionType) {
		this.ipVersionType = ipVersionType;
	}
	public void setPublishHost(String publishHost) {
		this.publishHost = publishHost;
	}
	public void setPublishPort(int publishPort) {
		this.publishPort = publishPort;
	}
	public void setServiceIP(String serviceIP) {
		this.serviceIP = serviceIP;
	}
	public void setServicePort(int servicePort) {
		this.servicePort = servicePort;
	}
	public void setpProtocol(byte protocol) {
		this.protocol = protocol;
	}
	
}
