/*
 * Holds a customer id, a service id and a one-byte flag, all starting at zero and changed only
 * through the setters.
 */
package com.framework.core.caller;

public class conf_expose_service_operator {
	private long customer_id;
	private long service_id;
	private byte flag;
	public conf_expose_service_operator(){
		customer_id = 0;
		service_id = 0;
		flag = 0;
	}
	public long getCustomerID() {
		return customer_id;
	}
	public byte getFlag() {
		return flag;
	}
	public long getServiceID() {
		return service_id;
	}
	public void setCustomerID(long customer_id) {
		this.customer_id = customer_id;
	}
	public void setFlag(byte flag) {
		this.flag = flag;
	}
	public void setServiceID(long service_id) {
		this.service_id = service_id;
	}
	
}
