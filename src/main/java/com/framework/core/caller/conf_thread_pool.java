package com.framework.core.caller;

/**
 * A named thread pool's size; conf_application keeps the name.
 */
public class conf_thread_pool {
	private int size;
	public int getSize() {
		return size;
	}
	public void setSize(int size) {
		this.size = size;
	}
	/**
	 * Layout {long[]{size}, String[]{}}.
	 */
	public Object[] toArray(){
		return new Object[]{new long[]{size}, new String[0]};
	}
}
