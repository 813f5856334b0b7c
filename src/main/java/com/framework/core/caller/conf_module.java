package com.framework.core.caller;

import java.util.Vector;

/**
 * The modules an application loads, by name.
 */
public class conf_module {
	private Vector<String> modules = new Vector<String>();
	public Vector<String> getModules() {
		return modules;
	}
	/**
	 * The module names, or null when there are none.
	 */
	public Object[] toArray(){
		return modules.isEmpty() ? null : modules.toArray(new String[0]);
	}
}
