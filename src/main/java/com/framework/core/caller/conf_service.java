/*
 * Describes one service by numeric id, name, description and a JSON protocol string, and can
 * produce copies of itself through clone.
 */
package com.framework.core.caller;

public class conf_service implements Cloneable{
    private long serviceId;
    private String serviceName;
    private String descript;
    private String jsonProtocol;
    
    /**
     * Object.clone copies field by field. Every field is a long or an immutable String, so the
     * copy is independent of the original. Because the class implements Cloneable, the catch
     * branch that prints a message and returns null is not reached.
     */
    public conf_service clone(){
        try {
            return (conf_service)super.clone();
        } catch (CloneNotSupportedException e) {
            System.out.println("exception happened");
            return null;
        }
    }
    
    public String getDescript(){
        return this.descript;
    }
    
    public String getJsonProtocol(){
        return this.jsonProtocol;
    }
    
    public long getServiceId(){
        return this.serviceId;
    }
    
    public String getServiceName(){
        return this.serviceName;
    }
    
    public void setDescript(String descript){
        this.descript = descript;
    }
    
    public void setJsonProtocol(String jsonProtocol){
        this.jsonProtocol = jsonProtocol;
    }
    
    public void setServiceId(long serviceId){
        this.serviceId = serviceId;
    }
    
    public void setServiceName(String serviceName){
        this.serviceName = serviceName;
    }
}
