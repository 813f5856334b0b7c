package com.framework.core.callback.base;

import com.framework.core.caller.conf_pin;
import com.framework.core.caller.conf_server;
import com.framework.core.caller.infoFileList;
import com.framework.core.caller.info_endpoint;
import com.framework.core.caller.info_status_report;

/**
 * Control of a native server object.
 */
public interface IServerControl {
	int addPin(conf_pin param, boolean iswildcard);
	long getCurrentNodeID();
	infoFileList getFileList(String path, long timeout);
	String getVersions();
	info_status_report netStatus();
	boolean registerCommand(String command_name, int magic_long);
	boolean registerTransferProtocol(int corresponding_protocol, String corresponding_file);
	boolean removePin(String pin_name, boolean iswildcard);
	boolean sendCommand(long userid, short command, Object body);
	boolean sendCommand(long userid, short command, Object body, info_endpoint endpoint, boolean isStrict);
	boolean serverControl(int cmd, long timeout, Object param, int param_len);
	boolean serverInint(conf_server plit);
	void setParameter(String field, String value);
	void setTimer(boolean bruning);
}
