package com.framework.core.caller;

public class info_server extends conf_server {
	/**
	 * Layout {long[]{}, String[]{route class}}, the class named with slashes as in
	 * registerTransferProtocol.
	 */
	public Object[] toArray(){
		return new Object[]{new long[0], new String[]{getRouteClazz().getName().replace(".", "/")}};
	}
}
