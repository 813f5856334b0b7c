/*
 * Plain record of a registration result, pairing an entry key and a result key with a remote
 * address, a port and a flags word. Fields are set one at a time and read back unchanged; only the
 * port setter alters its input.
 */
package com.framework.core.caller;

import java.net.InetAddress;

public class conf_register_result {
    private long entryKey;
    private long resultKey;
    private int port;
    private InetAddress addrRemote;
    private short flags = 0; // 目前仅保留
    
    public InetAddress getAddrRemote() {
        return addrRemote;
    }
    
    public long getEntryKey() {
        return entryKey;
    }
    
    public short getFlags() {
        return flags;
    }
    
    public int getPort() {
        return port;
    }
    
    public long getResultKey() {
        return resultKey;
    }
    
    public void setAddrRemote(InetAddress addrRemote) {
        this.addrRemote = addrRemote;
    }
    
    public void setEntryKey(long entryKey) {
        this.entryKey = entryKey;
    }
    
    public void setFlags(short flags) {
        this.flags = flags;
    }
    
    public void setPort(int port) {
        // The port is masked to 16 bits, so values outside 0..65535 wrap; for example, 65537 is
        // stored as 1.
        this.port = 0xffff & port;
    }
    
    public void setResultKey(long resultKey) {
        this.resultKey = resultKey;
    }
    
}
