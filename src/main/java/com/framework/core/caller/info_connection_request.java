package com.framework.core.caller;

public class info_connection_request extends conf_connection_request {
	/**
	 * Layout {long[]{userAudit, serino, key}, String[]{}}.
	 */
	public Object[] toArray(){
		return new Object[]{new long[]{getUserAudit(), getSerino(), getKey()}, new String[0]};
	}
}
