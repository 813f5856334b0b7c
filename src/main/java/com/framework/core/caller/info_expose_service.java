package com.framework.core.caller;

public class info_expose_service extends conf_expose_service {
	/**
	 * Layout {long[]{audit, optional, service port, publish port, bind port}, String[]{description,
	 * service IP, publish host, bind address}}.
	 */
	public Object[] toArray(){
		return new Object[]{new long[]{getAudit(), getOptional(), getServicePort(), getPublishPort(), getBindPort()},
				new String[]{getDescription(), getServiceIP(), getPublishHost(), getBindAddress()}};
	}
}
