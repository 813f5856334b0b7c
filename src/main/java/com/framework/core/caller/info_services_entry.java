package com.framework.core.caller;

public class info_services_entry extends conf_service_entry {
	/**
	 * Layout {long[]{entry key, source key, owner, node point, cert key, token, functions, version,
	 * status, flags}, String[]{entry name, description}}. Flag bits: 1 local, 2 available, 4 IPv6,
	 * 8 SSL required.
	 */
	public Object[] toArray(){
		long flags = (isLocal() ? 1 : 0) | (isAvalabe() ? 2 : 0) | (isIpv6Support() ? 4 : 0) | (isSslRequire() ? 8 : 0);
		return new Object[]{new long[]{getEntryKey(), getSrcKey(), getOwner(), getNodePoint(), getCertKey(),
				getToken(), getFunctions(), getVersion(), getStatus(), flags},
				new String[]{getEntryName(), getDescript()}};
	}
}
