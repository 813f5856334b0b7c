package com.framework.core.caller;

public class info_expose_service_operator extends conf_expose_service_operator {
	/**
	 * Layout {long[]{customer id, service id, flag}, String[]{}}.
	 */
	public Object[] toArray(){
		return new Object[]{new long[]{getCustomerID(), getServiceID(), getFlag()}, new String[0]};
	}
}
