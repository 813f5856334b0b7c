/*
 * Abstract base holding endpoint settings: addresses and ports, int-valued switches, SSL version
 * and file names, a remote host, connection limits, UDP and broadcast options, and a filter key
 * and direction. The constructor sets defaults for most fields, while both addresses stay null and
 * port and property stay 0 until set. A few setters clamp their input: ports, first package size
 * and filter key to 16 bits, and filter direction to 0 or 1. Every other setter stores its value
 * unchanged.
 */
package com.framework.core.caller;

import java.net.InetAddress;

public abstract class conf_endpoint {
	/**
	 * Values for localBindType, visible only within this package; LOCALBIND_NONE is the
	 * constructor's default.
	 */
	static final int LOCALBIND_NONE = 0;
	static final int LOCALBIND_ONLY = 1;
	static final int LOCALBIND_RADONM = 1;
	private InetAddress address;
	private InetAddress addressLocal;
	private int port;
	private int property;
	private int isInput;
	private int isResponseBind;
	private int isConnectBlock;
	private int isShortConnect;

	private int isDisposable;
	private int isIpv4Only;
	private int isAllowRefreshConfig;
	private String sslVer;
	private String cacertFile;
	private String privkeyFile;
	private String validateFile;
	private String remoteHost;
	private int maxConnections;
	private int maxDelayQueueSize ;
	private int localPort;
	private int portGuessCount ;
	private int localBindType;
	private int firstPackageSize;
	private boolean isUDP;
	private boolean isBrodcastAddress;
	private int filterKey;
	private int filterDirection;
	/**
	 * Defaults: response binding, blocking connect and config refresh on (1), the other int
	 * switches off (0), strings empty rather than null, at most 5 connections and a delay queue
	 * size of 1.
	 */
	public conf_endpoint(){
		isInput = 0;
		isResponseBind = 1;
		isConnectBlock = 1;
		isShortConnect = 0;
		isDisposable = 0;
		isIpv4Only = 0;
		isAllowRefreshConfig = 1;
		sslVer = "";
		cacertFile = "";
		privkeyFile = "";
		validateFile = "";
		remoteHost = "";
		maxConnections = 5;
		maxDelayQueueSize = 1 ;
		localPort = 0;
		portGuessCount =0;
		localBindType = LOCALBIND_NONE;
		firstPackageSize = 0;
		isUDP = false;
		isBrodcastAddress = false;
		filterDirection = 0;
		filterKey = 0;
	}
	public InetAddress getAddress() {
		return address;
	}
	public InetAddress getAddressLocal() {
		return addressLocal;
	}
	public int getAllowRefreshConfig() {
		return isAllowRefreshConfig;
	}
	public String getCacertFile() {
		return cacertFile;
	}
	public int getFilterDirection() {
		return filterDirection;
	}
	public int getFilterKey() {
		return filterKey;
	}
	public int getFirstPackageSize() {
		return firstPackageSize;
	}
	public int getIsConnectBlock() {
		return isConnectBlock;
	}
	public int getIsDisposable() {
		return isDisposable;
	}
	public int getIsInput() {
		return isInput;
	}
	public int getIsIpv4Only() {
		return isIpv4Only;
	}
	public int getIsResponseBind() {
		return isResponseBind;
	}
	public int getIsShortConnect() {
		return isShortConnect;
	}
	
	public int getLocalBindType() {
		return localBindType;
	}
	public int getLocalPort() {
		return localPort;
	}
	public int getMaxConnections() {
		return maxConnections;
	}
	public int getMaxDelayQueueSize() {
		return maxDelayQueueSize;
	}

	public int getPort() {
		return port;
	}
	public int getPortGuessCount() {
		return portGuessCount;
	}
	public String getPrivkeyFile() {
		return privkeyFile;
	}
	public int getProperty() {
		return property;
	}
	
	public String getRemoteHost() {
		return remoteHost;
	}
	public String getSslVer() {
		return sslVer;
	}
	public String getValidateFile() {
		return validateFile;
	}
	public boolean isBrodcastAddress() {
		return isBrodcastAddress;
	}
	public boolean isUDP() {
		return isUDP;
	}
	public void setAddress(InetAddress address) {
		this.address = address;
	}
	public void setAddressLocal(InetAddress addressLocal) {
		this.addressLocal = addressLocal;
	}
	public void setAllowRefreshConfig(int isAllowRefreshConfig) {
		this.isAllowRefreshConfig = isAllowRefreshConfig;
	}
	public void setCacertFile(String cacertFile) {
		this.cacertFile = cacertFile;
	}
	public void setFilterDirection(int filterDirection) {
		// Any nonzero value is stored as 1, so 5 becomes 1 and only 0 stays 0.
		this.filterDirection = filterDirection==0 ? 0:1;
	}
	public void setFilterKey(int filterKey) {
		// Keeps the low 16 bits: 70000 is stored as 4464 and -1 as 65535.
		this.filterKey = filterKey & 0xFFFF;
	}
	public void setFirstPackageSize(int firstPackageSize) {
		// Truncated to 16 bits in the same way as the filter key.
		this.firstPackageSize = firstPackageSize & 0xFFFF;
	}
	public void setIsBrodcastAddress(boolean isBrodcastAddress) {
		this.isBrodcastAddress = isBrodcastAddress;
	}
	public void setIsConnectBlock(int isConnectBlock) {
		this.isConnectBlock = isConnectBlock;
	}
	public void setIsDisposable(int isDisposable) {
		this.isDisposable = isDisposable;
	}
	public void setIsInput(int isInput) {
		this.isInput = isInput;
	}
	public void setIsIpv4Only(int isIpv4Only) {
		this.isIpv4Only = isIpv4Only;
	}
	public void setIsResponseBind(int isResponseBind) {
		this.isResponseBind = isResponseBind;
	}
	public void setIsShortConnect(int isShortConnect) {
		this.isShortConnect = isShortConnect;
	}
	public void setIsUDP(boolean isUDP) {
		this.isUDP = isUDP;
	}

	public void setLocalBindType(int localBindType) {
		// Stored as given, with no check against the LOCALBIND_ constants.
		this.localBindType = localBindType;
	}

	public void setLocalPort(int localPort) {
		// Local and remote ports are masked to 0–65535, so an out-of-range value wraps rather than
		// failing, e.g. 65536 becomes 0.
		this.localPort = localPort&0xFFFF;
	}
	public void setMaxConnections(int maxConnections) {
		// Connection limit, delay queue size and guess count are stored with no range check.
		this.maxConnections = maxConnections;
	}
	public void setMaxDelayQueueSize(int maxDelayQueueSize) {
		this.maxDelayQueueSize = maxDelayQueueSize;
	}
	public void setPort(int port) {
		this.port = port & 0xFFFF;
	}
	public void setPortGuessCount(int portGuessCount) {
		this.portGuessCount = portGuessCount;
	}
	public void setPrivkeyFile(String privkeyFile) {
		this.privkeyFile = privkeyFile;
	}
	public void setProperty(int property) {
		this.property = property;
	}
	public void setRemoteHost(String remoteHost) {
		this.remoteHost = remoteHost;
	}
	public void setSslVer(String sslVer) {
		this.sslVer = sslVer;
	}
	public void setValidateFile(String validateFile) {
		this.validateFile = validateFile;
	}
}
