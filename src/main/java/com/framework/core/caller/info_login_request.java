package com.framework.core.caller;

public class info_login_request {
	/**
	 * The request holds no values, so both arrays are empty.
	 */
	public Object[] toArray(){
		return new Object[]{new long[0], new String[0]};
	}
}
