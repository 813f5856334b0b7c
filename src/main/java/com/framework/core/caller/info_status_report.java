package com.framework.core.caller;

import java.util.Vector;

/**
 * The engine's status: machine limits, byte counters, one record per process and per session.
 */
public class info_status_report {
	private int cpuCores;
	private int fdLimits;
	private long bytesRecv;
	private long bytesSend;
	private Vector<conf_netstat> statusVecotr = new Vector<conf_netstat>();
	private Vector<conf_pointstat> statusPoint = new Vector<conf_pointstat>();
	public long getBytesRecv() {
		return bytesRecv;
	}
	public long getBytesSend() {
		return bytesSend;
	}
	public int getCpuCores() {
		return cpuCores;
	}
	public int getFdLimits() {
		return fdLimits;
	}
	public Vector<conf_pointstat> getStatusPoint() {
		return statusPoint;
	}
	public Vector<conf_netstat> getStatusVecotr() {
		return statusVecotr;
	}
	public void setBytesRecv(long bytesRecv) {
		this.bytesRecv = bytesRecv;
	}
	public void setBytesSend(long bytesSend) {
		this.bytesSend = bytesSend;
	}
	public void setCpuCores(int cpuCores) {
		this.cpuCores = cpuCores;
	}
	public void setFdLimits(int fdLimits) {
		this.fdLimits = fdLimits;
	}
	public void setStatusPoint(Vector<conf_pointstat> statusPoint) {
		this.statusPoint = statusPoint;
	}
	public void setStatusVecotr(Vector<conf_netstat> statusVecotr) {
		this.statusVecotr = statusVecotr;
	}
}
