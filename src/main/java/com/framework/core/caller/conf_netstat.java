package com.framework.core.caller;

/**
 * One process record of the engine's status, 14 values.
 */
public class conf_netstat {
	private int[] values;
	/**
	 * Keeps a copy, because netStatus reuses one array for every record.
	 */
	public void attach(int[] data){
		this.values = data.clone();
	}
	public int[] getValues() {
		return values;
	}
}
