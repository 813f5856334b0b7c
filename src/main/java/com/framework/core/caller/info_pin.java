package com.framework.core.caller;

public class info_pin {
	/**
	 * Layout {long[] numbers, String[] strings, router}. strings[0], the description, is the name
	 * the engine keeps the pin under and removePin takes.
	 */
	public static Object[] toArray(conf_pin pin){
		long[] values = new long[]{pin.getIsInput(), pin.getIsRequirePath(), pin.getIsBind(),
				pin.getIsResPrivated(), pin.getLinkType(), pin.getIsFullRequest(), pin.getIsLocalService(),
				pin.getOptionalType(), pin.isBindAddress() ? 1 : 0, pin.getIsUDP(), pin.getOptionalValue(),
				pin.getMaxConnections(), pin.getMaxWorks(), pin.getSizeofRouteInfo(), pin.getFirstPackageSize(),
				pin.getOneShortKey(), pin.getTransferProtocolType(), pin.getAppProtocolType(), pin.getListenerPort()};
		String address = pin.isBindAddress() ? pin.getAddressBind().getHostAddress() : "";
		String[] labels = new String[]{pin.getDescription(), pin.getRuleClass(), pin.getKey(), pin.getSslVer(),
				pin.getCacertFile(), pin.getPrivkeyFile(), pin.getValidateFile(), address};
		return new Object[]{values, labels, pin.getRouter()};
	}
}
