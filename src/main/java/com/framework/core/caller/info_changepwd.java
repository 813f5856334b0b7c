package com.framework.core.caller;

public class info_changepwd {
	/**
	 * conf_changepwd holds no values, so both arrays are empty.
	 */
	public static Object[] toArray(conf_changepwd changepwd){
		return new Object[]{new long[0], new String[0]};
	}
}
