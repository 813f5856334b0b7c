package com.framework.core.caller;

/**
 * A named thread pool; conf_application keeps the name.
 */
public class conf_thread_pool {
	/**
	 * The pool holds no values, so both arrays are empty.
	 */
	public Object[] toArray(){
		return new Object[]{new long[0], new String[0]};
	}
}
