/*
 * Wraps a native network server from the "netserver" library behind IServerControl, holding the
 * native object as an opaque long handle that every handle-taking native call receives. A new
 * instance is in client mode with no handle. serverInint creates the handle and must run before
 * addPin, registerCommand, sendCommand, setTimer, startServer and the other isClientCando-gated
 * calls do anything. serverAttach instead adopts a handle owned elsewhere and leaves client mode.
 * After that, gated calls return false or do nothing, while netStatus, serverControl and
 * getVersions, which test only the handle, still work. Most structured arguments are flattened
 * into arrays before the native call.
 */
package com.framework.core.caller;

import com.framework.core.callback.base.IRouteInfo;
import com.framework.core.callback.base.IServerControl;

import java.util.Vector;

public class NetServer implements IServerControl {
	static {
		// Runs once at class initialisation; if the library cannot be loaded, UnsatisfiedLinkError
		// makes the class unusable.
		System.loadLibrary("netserver");
	}
	private native String get_version();
	private native long create();
	private native void set_timer(long obj,boolean bruning);
	private native boolean server_inint(long obj,Object[] object);
	private native boolean server_control(long obj, int function, long timeout, Object param, int param_len);
	private native boolean send_command(long obj,long userid, short command, Object body, Object endpoint, boolean isStrict);
	private native boolean register_command(long obj, Object name, int isDirect);
	private native boolean register_transfer_protocol(long obj,int corresponding_protocol,String corresponding_file);
	private native boolean remove_pin(long obj, String name ,boolean iswildcard);
	private native int add_pin(long obj, Object[] array ,boolean iswildcard);
	private native void set_parameter(String filed, String value);
	private native Object[] get_files(String path, long timeout);
	private native boolean start_server(long obj);
	private native boolean stop_server(long obj);
	private native long current_node_id(long obj);
	private native int[] server_status(long obj);
	/**
	 * True only with a nonzero handle while still in client mode, so an attached instance fails
	 * this even though it holds a handle.
	 */
	private boolean isClientCando(){
		return 0 != m_handle && m_bclient_mode;
	}
	private long m_handle;
	private boolean m_bclient_mode;
	public NetServer(){
		m_handle = 0;
		m_bclient_mode = true;
	}
	@Override
	public int addPin(conf_pin param, boolean iswildcard) {
		int ret = 0;
		if(isClientCando())
			ret = add_pin(m_handle,info_pin.toArray(param), iswildcard);
		return ret;
	}

	@Override
	public long getCurrentNodeID() {
		return current_node_id(m_handle);
	}

	@Override
	public infoFileList getFileList(String path,long timeout) {
		infoFileList ret = null;
		Object[] obj = null;
		obj =  get_files(path, timeout);
		// A null or zero-length native result yields null rather than an empty list.
		if(null == obj || 0 == obj.length)
			return ret;
		ret =infoFileList.attach(obj); 
		return ret;
	}

	@Override
	public String getVersions() {
		String ret = null;
		if(0 != m_handle)
			ret = get_version();
		return ret == null ? "" : ret;
	}
	@Override
	public info_status_report netStatus() {
		info_status_report report = new info_status_report();
		Vector<conf_netstat> vecredirect = new Vector<conf_netstat>();
		Vector<conf_pointstat> vecnetsession = new Vector<conf_pointstat>();
		if(0 == m_handle)
			return report;
		// Layout: [0] process entry count, [1] session entry count, [2] CPU cores, [3] descriptor
		// limit, [4],[5] and [6],[7] the high and low halves of bytes received and sent, then 14
		// ints per process entry, then 11 per session entry. With 2 processes and 1 session the
		// array holds 8+28+11 = 47 ints, and the session entry starts at index 36.
		int[] values = server_status(m_handle);
		if(null == values)
			return report;
		int[] data = null;
		int process_num = values[0];
		int session_num = values[1];
		report.setCpuCores(values[2]);
		report.setFdLimits(values[3]);
		long temp = 0;
		temp = values[4];
		temp <<=32;
		// The mask stops sign extension of the low half: high 1 and low -1 give 0x1FFFFFFFF
		// (8589934591), whereas an unmasked -1 would set all 64 bits.
		temp |= values[5] & 0xFFFFFFFFL;
		report.setBytesRecv(temp);
		temp = values[6];
		temp <<=32;
		temp |= values[7] & 0xFFFFFFFFL;
		report.setBytesSend(temp);
		int index = 8;
		if(process_num > 0){
			data = new int[14];
			for(int i=0;i<process_num;++i){
				conf_netstat stat = new conf_netstat();
				System.arraycopy(values, index, data, 0, 14);
				index += 14;
				stat.attach(data);
				vecredirect.add(stat);
			}
			report.setStatusVecotr(vecredirect);
		}
		if(session_num > 0){
			data = new int[11];
			for(int i=0;i<session_num;++i){
				conf_pointstat stat = new conf_pointstat();
				System.arraycopy(values, index, data, 0, 11);
				index += 11;
				stat.attach(data);
				vecnetsession.add(stat);
			}
			report.setStatusPoint(vecnetsession);
		}
		return report;
	}
	@Override
	public boolean registerCommand(String command_name, int magic_long) {
		return isClientCando() && register_command(m_handle, command_name, magic_long);
	}
	@Override
	public boolean registerTransferProtocol(int corresponding_protocol,String corresponding_file) {
		// Dots become slashes before the native call, e.g. "com.a.B" becomes "com/a/B"; the
		// replace only runs when the client check passes, and only then does a null name throw
		// NullPointerException.
		return isClientCando() && register_transfer_protocol(m_handle,corresponding_protocol,corresponding_file.replace(".", "/"));
	}
	@Override
	public boolean removePin(String pin_name, boolean iswildcard) {
		return isClientCando() && remove_pin(m_handle,pin_name, iswildcard);
	}
	@Override
	public boolean sendCommand(long userid, short command, Object body) {
		return sendCommand(userid, command, body, null, false);
	}
	@Override
	public boolean sendCommand(long userid, short command, Object body, info_endpoint endpoint, boolean isStrict) {
		boolean ret = true;
		if(!isClientCando())
			return false;
		Object data = body;
		Object endpoints = null;
		// Each listed command code demands one body type, which is converted to its array form; a
		// body of any other type makes the call return false before anything is sent.
		switch(command){
		case 8228:
			if(body instanceof conf_user_register)
				data = info_user_register.toArray((conf_user_register)body);
			else
				ret = false;
			break;
		case 8197:
			if(body instanceof info_login_request)
				data = ((info_login_request) body).toArray();
			else
				ret = false;
			break;
		case 8230:
			if(body instanceof conf_changepwd)
				data = info_changepwd.toArray((conf_changepwd)body);
			else
				ret = false;
			break;
		case 8209:
			if(body instanceof info_services_entry)
				data = ((info_services_entry) body).toArray();
			else
				ret = false;
			break;
		case 8226:
			if(body instanceof info_connection_request)
				data = ((info_connection_request) body).toArray();
			else
				ret = false;
			break;
		case 8242:
			if(body instanceof info_expose_service)
				data = ((info_expose_service) body).toArray();
			else
				ret = false;
			break;
		case 8215:
			// This code sends no body, whatever was passed in.
			data = null;
			break;
		case 8264:
			if(body instanceof info_expose_service_operator)
				data = ((info_expose_service_operator) body).toArray();
			else
				ret = false;
			break;
		case 29699:
		case 29701:
			if(body instanceof conf_filelist_request)
				data = ((conf_filelist_request) body).toArray();
			else
				ret = false;
			break;
		case 29705:
		case 29709:
			if(body instanceof conf_file_trasfer_request)
				data = ((conf_file_trasfer_request) body).toArray();
			else
				ret = false;
			break;
		case 29715:
			if(body instanceof conf_license_cert)
				data = info_license_cert.toArray((conf_license_cert) body);
			else
				ret = false;
			break;
		default:
			// Unlisted codes send the body unchanged and accept only null or a byte[].
			if(null != body && !(body instanceof byte[]))
				ret = false;
			break;
		}
		if(!ret)
			return ret;
		if(null != endpoint)
			endpoints = endpoint.toArray();
		ret = send_command(m_handle,userid, command, data, endpoints, isStrict);
		return ret;
	}
	
	public boolean serverAttach(long pointer){
		// Attaching: with no handle and still in client mode, the pointer is adopted and client
		// mode is left; with no handle outside client mode the call fails.
		if(0 == m_handle){
			if(!m_bclient_mode)
				return false;
			m_handle = pointer;
			m_bclient_mode = false;
			return true;
		}else if(0 == pointer && !m_bclient_mode){
			m_bclient_mode = true;
			m_handle = 0;
			return true;
		}
		return false;
	}
	@Override
	public boolean serverControl(int cmd, long timeout, Object param, int param_len) {
		boolean ret = false;
		if(0 != m_handle)
			ret = server_control(m_handle,cmd, timeout, param, param_len);
		return ret;
	}
	@Override
	public boolean serverInint(conf_server plit) {
		// A conf_server that is not an info_server throws ClassCastException here; null passes the
		// cast and is rejected below.
		info_server param = (info_server)plit; 
		boolean ret = false;
		// The handle is stored before the checks, so it stays set even when validation fails and
		// server_inint is never called.
		m_handle = create();
		boolean isValid = false;
		do{
			if(0 == m_handle)
				break;
			if( null == param || null == param.getRouteClazz() )
				break;
			// getInterfaces lists only interfaces the route class declares itself, so IRouteInfo
			// inherited from a superclass or through a subinterface is rejected.
			Class<?>[] temp = param.getRouteClazz().getInterfaces();
			if(null == temp)
				break;
			for(Class<?> data : temp){
				if(data == IRouteInfo.class){
					isValid = true;
					break;
				}
			}
		}while(false);
		
		if(isValid)
			ret = server_inint(m_handle,param.toArray());
		return ret;
	}
	@Override
	public void setParameter(String field, String value) {
		set_parameter(field,value);
	}
	@Override
	public void setTimer(boolean bruning) {
		if(isClientCando())
			set_timer(m_handle,bruning);
	}
	/**
	 * Starting and stopping reach native code only in client mode with a handle; otherwise the
	 * result is false.
	 */
	public boolean startServer(){
		return isClientCando() && start_server(m_handle);
	}
	public boolean stopServer(){
		return isClientCando() && stop_server(m_handle);
	}
}
