package com.framework.core.caller;

public class info_license_cert {
	/**
	 * Layout {long[]{uid, flags}, String[]{key}}.
	 */
	public static Object[] toArray(conf_license_cert cert){
		return new Object[]{new long[]{cert.getUid(), cert.getFlags()}, new String[]{cert.getKey()}};
	}
}
