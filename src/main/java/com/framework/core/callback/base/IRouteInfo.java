package com.framework.core.callback.base;

/**
 * Marks a route class. NetServer.serverInint accepts only a route class that declares it.
 */
public interface IRouteInfo {
}
