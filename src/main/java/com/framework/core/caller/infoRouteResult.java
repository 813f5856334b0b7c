package com.framework.core.caller;

public class infoRouteResult {
}
