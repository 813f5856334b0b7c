/*
 * Carries one event notification: its type, a control value, a user flag, a result, a parameter
 * and two connection properties. attach fills the object from a seven-element long array and
 * returns the array's last element. A handler can then set a reply with setResultControl and send
 * userFlag, result and parameter back through toArray. The INST constants name the event types
 * carried in notifyType.
 */
package com.framework.core.caller;

public class infoNotify {
    // event
    public static final int INST_NONE = 0;  
    public static final int INST_ANSYNC_RESPONSE = 1; // 保留仅供内部使用
    public static final int INST_ANSYNC_RESPONSE_WITHTASK = 2; // 保留仅供内部使用
    public static final int INST_BROKEN_NOTIFY = 3; // 断开通道
    public static final int INST_SSL_CREATE = 4; // 保留仅供内部使用
    public static final int INST_SSL_CREATE_WITH_BROKEN_NOTIFY = 5; // 保留仅供内部使用
    public static final int INST_RELEASE_POINT = 6; // 释放通道时调用
    public static final int INST_SSL_CREATE_FINALLY = 7; // 创建或者断开ssl状态 必定回调
    public static final int INST_SSL_CREATE_WITH_BROKEN_NOTIFY_FINALLY = 8; //保留仅供内部使用
    public static final int INST_BROKEN_REPLACE_NOTIFY = 9; //保留仅供内部使用
    private short control;  
    private short notifyType; 
    private long result; 
    private short userFlag=0;
    private short reserved_flag=0;
    private boolean isIpv6=false;
    private boolean isIncomeConnect=false;
    private long param=0;
    
    public infoNotify() {
    }
    
    /**
     * Only a long[] of exactly seven elements is accepted. Anything else, including null, returns
     * 0 and leaves every field unchanged. Elements stored as short keep only their low 16 bits. In
     * element 5, bit value 2 sets isIpv6 and 4 sets isIncomeConnect, so 6 sets both. Element 6 is
     * not stored; it is only returned.
     */
    public long attach( Object notify ){
        if( null!=notify && notify instanceof long[] ){
            long[] notify_tmp = (long[])notify;
            if( 7 != notify_tmp.length ){
                return 0;
            }
            setNotifyType((short)notify_tmp[0]);
            setControl((short)notify_tmp[1]);
            setUserFlag((short)notify_tmp[2]);
            setResult( notify_tmp[3]);
            this.setParameter(notify_tmp[4]);
            reserved_flag = (short)notify_tmp[5];
            isIpv6 = (reserved_flag&2)!=0;
            isIncomeConnect = (reserved_flag&4)!=0;
            return notify_tmp[6];
        }
        return 0;
    }
    
    /**
     * Copies every field into a new instance by hand; the class does not implement Cloneable.
     */
    public infoNotify clone(){
        infoNotify result = new infoNotify();
        result.control = this.control;
        result.notifyType = this.notifyType;
        result.result = this.result;
        result.userFlag = this.userFlag;
        result.reserved_flag = this.reserved_flag;
        result.isIpv6 = this.isIpv6;
        result.isIncomeConnect = this.isIncomeConnect;
        result.param = this.param;
        return result;
    }
    
    /**
     * An overload rather than an override of Object.equals, so collections still compare by
     * identity. It compares only userFlag, result and param, and ignores type, control and the
     * connection flags.
     */
    public boolean equals( infoNotify info ){
        return (getUserFlag()==info.getUserFlag() && getResult()==info.getResult()&& getParameter()==info.getParameter());
    }
    
    
    public short getControl() {
        return this.control;
    }
    
    public short getNotifyType() {
        return this.notifyType;
    }
    
    public long getParameter() {
        return this.param;
    }
    
    public long getResult() {
        return result;
    }
    
    public short getUserFlag() {
        return this.userFlag;
    }
    
    public boolean isIPV6() {
        return this.isIpv6;
    }
    
    public boolean isIncome(){
        return this.isIncomeConnect;
    }
    
    public void setControl(short control) {
        this.control = control;
    }
    
    public void setNotifyType(short notifyType) {
        this.notifyType = notifyType;
    }
    
    public void setParameter(long param) {
        this.param = param;
    }
    
    public void setResult(long result) {
        this.result = result;
    }
    
    /**
     * userFlag is always replaced. A zero result_code or param_code leaves the current value in
     * place, so this method cannot write 0 to either field.
     */
    public void setResultControl(short control_code,long result_code,long param_code){
        this.userFlag = control_code;
        if(0!=result_code){ this.result = result_code; }
        if(0!=param_code){ this.param = param_code; }
    }
    
    /**
     * Unlike the three-argument form, param is always reset to 0 here.
     */
    public void setResultControl(short control_code,long result_code){
        this.userFlag = control_code;
        if(0!=result_code){ this.result = result_code; }
        this.param = 0;
    }

    public void setUserFlag(short userFlag) {
        this.userFlag = userFlag;
    }

    /**
     * The order is userFlag, result, param, the same three fields that equals compares. userFlag
     * is sign-extended to long.
     */
    public long[] toArray(){
        return new long[]{this.userFlag,this.result,this.param};
    }

}
