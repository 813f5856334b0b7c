package com.framework.core.caller;

public class info_user_register {
	/**
	 * conf_user_register holds no values, so both arrays are empty.
	 */
	public static Object[] toArray(conf_user_register register){
		return new Object[]{new long[0], new String[0]};
	}
}
