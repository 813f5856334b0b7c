package app.proxy;

import java.net.InetAddress;

/**
 * Connection settings of one node, read by NodeInfo.fromRecord and NodeBundle.fromRecord.
 */
public class ConnectionConfig {

	private long sessionId;
	private InetAddress bindAddress;
	private InetAddress gatewayAddress;
	private int localPort;
	private int serverPort;
	private int remotePort;
	private String label;
	private String hostAddress;

	public long getSessionId() {
		return sessionId;
	}

	public InetAddress getBindAddress() {
		return bindAddress;
	}

	public InetAddress getGatewayAddress() {
		return gatewayAddress;
	}

	public int getLocalPort() {
		return localPort;
	}

	public int getServerPort() {
		return serverPort;
	}

	public int getRemotePort() {
		return remotePort;
	}

	public String getLabel() {
		return label;
	}

	public String getHostAddress() {
		return hostAddress;
	}

	public void setSessionId(long sessionId) {
		this.sessionId = sessionId;
	}

	public void setBindAddress(InetAddress bindAddress) {
		this.bindAddress = bindAddress;
	}

	public void setGatewayAddress(InetAddress gatewayAddress) {
		this.gatewayAddress = gatewayAddress;
	}

	public void setLocalPort(int localPort) {
		this.localPort = localPort;
	}

	public void setServerPort(int serverPort) {
		this.serverPort = serverPort;
	}

	public void setRemotePort(int remotePort) {
		this.remotePort = remotePort;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setHostAddress(String hostAddress) {
		this.hostAddress = hostAddress;
	}
}
