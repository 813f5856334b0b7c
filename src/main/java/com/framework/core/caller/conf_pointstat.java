package com.framework.core.caller;

/**
 * One session record of the engine's status, 11 values.
 */
public class conf_pointstat {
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
