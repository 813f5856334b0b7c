/*
 * Carries no fields; only an empty no-argument constructor is defined.
 */
package com.framework.core.caller;

public class conf_expose_service_response {
	public conf_expose_service_response(){
	}
}
