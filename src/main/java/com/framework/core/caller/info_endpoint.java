package com.framework.core.caller;

import java.net.InetAddress;

public class info_endpoint extends conf_endpoint {
	private static String host(InetAddress address){
		return null == address ? "" : address.getHostAddress();
	}
	/**
	 * Layout {long[] numbers, String[]{address, local address, remote host, ssl files}}; an unset
	 * address is passed as "".
	 */
	public Object[] toArray(){
		long[] values = new long[]{getPort(), getProperty(), getIsInput(), getIsResponseBind(), getIsConnectBlock(),
				getIsShortConnect(), getIsDisposable(), getIsIpv4Only(), getAllowRefreshConfig(), getMaxConnections(),
				getMaxDelayQueueSize(), getLocalPort(), getPortGuessCount(), getLocalBindType(), getFirstPackageSize(),
				isUDP() ? 1 : 0, isBrodcastAddress() ? 1 : 0, getFilterKey(), getFilterDirection()};
		String[] labels = new String[]{host(getAddress()), host(getAddressLocal()), getRemoteHost(), getSslVer(),
				getCacertFile(), getPrivkeyFile(), getValidateFile()};
		return new Object[]{values, labels};
	}
}
