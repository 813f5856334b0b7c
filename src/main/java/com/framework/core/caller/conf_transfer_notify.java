/*
 * Decodes a transfer progress notice from a three-element long array into a session id, a
 * confirmed position, and completion and error flags.
 */
package com.framework.core.caller;

public class conf_transfer_notify {
    private long sessionID=0;
    private long confirmPos=0;
    private boolean isError=false;
    private boolean isCompleted=false;
    
    /**
     * Returns null unless the array has exactly three elements. The third element is a bit set
     * where bit 0 means completed and bit 1 means error. So 3 sets both flags and 2 sets only the
     * error flag.
     */
    public static conf_transfer_notify attach( long[] notify ){
        conf_transfer_notify cfm = null;
        if( 3 == notify.length){
            cfm = new conf_transfer_notify();
            cfm.sessionID = notify[0];
            cfm.confirmPos = notify[1];
            cfm.isCompleted = (1L==(notify[2]&1));
            cfm.isError = (2L==(notify[2]&2));
        }
        return cfm;
    }
     
    public long getConfirmPos() {
        return confirmPos;
    }
    
    public long getSessionID() {
        return sessionID;
    }
    
    public boolean isCompleted() {
        return isCompleted;
    }
    
    public boolean isError() {
        return isError;
    }
    
}
