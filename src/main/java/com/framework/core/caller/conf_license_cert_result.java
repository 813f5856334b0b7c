/*
 * Holds a status and a day count; a new instance has status 1 and days 0 until the setters change
 * them.
 */
package com.framework.core.caller;

public class conf_license_cert_result {
	private int status;
	private int days;
	public conf_license_cert_result(){
		status = 1;
		days = 0;
	}
	public int getDays() {
		return days;
	}
	public int getStatus() {
		return status;
	}
	public void setDays(int days) {
		this.days = days;
	}
	public void setStatus(int status) {
		this.status = status;
	}
}
