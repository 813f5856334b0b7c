package com.framework.core.caller;

/**
 * Server settings: the route class, which must implement IRouteInfo.
 */
public class conf_server {
	private Class<?> routeClazz;
	public Class<?> getRouteClazz() {
		return routeClazz;
	}
	public void setRouteClazz(Class<?> routeClazz) {
		this.routeClazz = routeClazz;
	}
}
