/*
 * Describes a service entry: identity keys, owner and node, a list of services, domains, version
 * counters, connection state flags and a string-keyed map of caller data. P2P and proxy states are
 * each packed into an int, with bit 0 meaning enabled and bit 1 meaning SSL. setP2PFlag and
 * setUsrProxyFlag write these ints, and isP2PFlag, isUsrProxyFlag and isSSL(boolean) read them.
 * The SSL-require flag is computed from the current SSL flag, so setSSL must run before
 * setSslRequire. Collections are stored and returned by reference, and clone shares them with the
 * copy.
 */
package com.framework.core.caller;

import java.util.HashMap;
import java.util.Vector;

public class conf_service_entry implements Cloneable{
    private long  entryKey;
    private String  entryName;
    private String  descript;
    private long  srcKey;
    private long  owner;
    private long   nodePoint;
    private boolean  isLocal;
    private long    certKey=0;
    private long   refresh_timeout=0; // 刷新超时时间
    /**
     * Package-private map of arbitrary caller data, reached through setUserData and getUserData.
     * Keys compare by String equality, and a later put replaces the earlier value.
     */
    HashMap<String,Object> m_services_store =new HashMap<String,Object>();
    /**
     * Package-private list that addService appends to in call order. The same service may be added
     * more than once.
     */
    Vector<conf_service>      services = new Vector<conf_service>();
    private boolean  isIpv6Support = false;
    private boolean  isSSL = false;
    private boolean  isAvalabe = false;
    private boolean  isAudioOpen = false;
    private boolean  isSSLRequire=false;
    private boolean  isNoP2p=false;
    private boolean isTunProxy=false;
    private boolean isReservedFlag = false;
    // 服务域名
    private Vector<infoDomain> domains = new Vector<infoDomain>();
    
    /**
     * A non-static inner class, so every instance needs an enclosing conf_service_entry. newDomain
     * provides one for callers outside this class.
     */
    class infoDomain{
        private String  url=null;
        private int flag=0;
        
        public int getFlag() {
            return flag;
        }
        public String getUrl() {
            return url;
        }
        public void setFlag(int flag) {
            this.flag = flag;
        }
        public void setUrl(String  url) {
            this.url = url;
        }
    }
    
    
    public infoDomain newDomain(){
        return new infoDomain();
    }
    
    private int version = 0;
    private long token = 0;
    private long functions = 0;
    private long proxy_timestap=0;
    private long tunnel_timestap=0;
    
    // 状态
    private int isP2P = 0;
    private int isProxy = 0; 
    private int status = 0;
    private boolean isNeedUpgrade = false;
        
    public void addService( conf_service new_serv ){
        this.services.add(new_serv);
    }
    
    /**
     * Shallow copy: primitive fields are duplicated, but services, domains and the user-data map
     * are the same objects in both entries. Adding a service to the copy therefore also shows up
     * in the original.
     */
    public conf_service_entry clone(){
        try {
            return (conf_service_entry)super.clone();
        } catch (CloneNotSupportedException e) {
            System.out.println("exception happened");
            return null;
        }
    }
    
    public long getCertKey(){
        return this.certKey;
    }
    
    public String getDescript(){
        return this.descript;
    }
    
    public Vector<infoDomain> getDomains(){
        return this.domains;
    }
    
    public long getEntryKey(){
        return this.entryKey;
    }
    
    public String getEntryName(){
        return this.entryName;
    }
    
    public long getFunctions(){
        return this.functions;
    }
    
    
    public long getNodePoint(){
        return this.nodePoint;
    }
    
    public long getOwner(){
        return this.owner;
    }
    
    public long getProxyChangedVersion(){
        return this.proxy_timestap;
    }
    
    public long getRefreshTimeout() {
        return refresh_timeout;
    }
    
    public Vector<conf_service> getServices(){
        return this.services;
    }
    
    public long getSrcKey(){
        return this.srcKey;
    }
    
    public int getStatus() {
        return status;
    }
    
    public long getToken(){
        return this.token;
    }
    
    public long getTunnelChangedVersion(){
        return this.tunnel_timestap;
    }
    
    /**
     * Returns null both when the key was never set and when it was set to null.
     */
    public Object  getUserData( String key ){
        return this.m_services_store.get(key);
    }
    
    public int getVersion(){
        return this.version;
    }
    
    public boolean hasReservedFlag() {
        return isReservedFlag;
    }
    
    public boolean hasTunProxy(){
      return this.isTunProxy;
    }

    public boolean isAudioActive(){
        return this.isAudioOpen;
    }
    
    public boolean isAvalabe() {
        return this.isAvalabe;
    }
    
    public boolean isIpv6Support(){
        return this.isIpv6Support;
    }
    
    public boolean isLocal(){
        return this.isLocal;
    }
    
    public boolean isNeedUpgrade() {
        return isNeedUpgrade;
    }
    
    /**
     * True when bit 0 of the P2P state is set, which happens only after setP2PFlag(true, ...).
     */
    public boolean isP2PFlag(){
        return 1==(this.isP2P&1);
    }
    
    
    /**
     * Returns the negation of isNoP2p, which is the argument last passed to setP2pEnable. It
     * defaults to true.
     */
    public boolean isP2pEnable(){
        return !this.isNoP2p;
    }
    
    public boolean isSSL(){
        return this.isSSL;
    }
    
    /**
     * Picks the P2P state when isP2p is true and the proxy state otherwise, then tests bit 1. For
     * example, after setUsrProxyFlag(true, true) the proxy state is 3, so isSSL(false) returns
     * true.
     */
    public boolean isSSL( boolean isP2p ){
        return 0!=((isP2p?this.isP2P:this.isProxy)&2);
    }

    /**
     * SSL counts as supported whenever a non-zero certificate key has been set; the default key of
     * 0 means unsupported.
     */
    public boolean isSSLSupport(){
        return (0L!=this.certKey);
    }
    
    public boolean isSslRequire(){
        return this.isSSLRequire;
    }
    
    public boolean isUsrProxyFlag(){
        return 1==(this.isProxy&1);
    }
    
    public void setAudioActive( boolean active ){
        this.isAudioOpen = active;
    }

    
    public void setAvalabe(boolean is_avalable) {
        this.isAvalabe = is_avalable;
    }
    
    protected void setCertKey( long certKey ){
        this.certKey = certKey;
    }
    
    public void setDescript( String descript ){
        this.descript = descript;
    }
    
    public void setDomains(Vector<infoDomain> new_domain) {
        this.domains = new_domain;
    }
    
    public void setEntryKey(long entryKey) {
        this.entryKey = entryKey;
    }
    
    public void setEntryName(String entryName) {
        this.entryName = entryName;
    }
    public void setFunctions(long func){
        this.functions = func;
    }
    
    
    public void setIpv6Support( boolean ipv6_support ){
        this.isIpv6Support = ipv6_support;
    }
    
    public void setLocal(boolean is_local) {
        this.isLocal = is_local;
    }
    
    public void setNeedUpgrade(boolean isUpgrade) {
        this.isNeedUpgrade = isUpgrade;
    }
    
    
    public void setNodePoint(long nodePoint) {
        this.nodePoint = nodePoint;
    }
    
    public void setOwner(long owner) {
        this.owner = owner;
    }
    
    /**
     * Encodes 0 when state is false whatever ssl is, 1 when enabled without SSL, and 3 when
     * enabled with SSL. So ssl alone never sets bit 1.
     */
    public void setP2PFlag( boolean state, boolean ssl ){
        this.isP2P = state?(ssl?3:1):0;
    }
    
    /**
     * The inverse is stored, so passing true makes isP2pEnable return true.
     */
    protected void setP2pEnable( boolean ssl ){
        this.isNoP2p = !ssl;
    }
    
    public void setProxyChangedVersion( long version ){
        this.proxy_timestap = version;
    }
    
    public void setRefreshTimeout(long value) {
        this.refresh_timeout = value;
    }

    public void setReservedFlag(boolean isReservedFlag) {
        this.isReservedFlag = isReservedFlag;
    }

    protected void setSSL( boolean ssl ){
        this.isSSL = ssl;
    }
    
    public void setServices(Vector<conf_service> services) {
        this.services = services;
    }
    
    public void setSrcKey(long srcKey) {
        this.srcKey = srcKey;
    }
    
    public void setSslRequire( boolean ssl_require ){
        // The stored value is the AND with the current isSSL. A call made while isSSL is false
        // always stores false, and a later setSSL(true) does not change it.
        this.isSSLRequire = (this.isSSL&&ssl_require);
    }
    
    public void setStatus(int status) {
        this.status = status;
    }
    
    public void setToken( long token ){
        this.token = token;
    }
    
    public void setTunProxy(boolean isTunProxy) {
        this.isTunProxy = isTunProxy;
    }
    
    public void setTunnelChangedVersion( long version ){
        this.tunnel_timestap = version;
    }
    
    /**
     * Puts into the shared map, replacing any earlier value under the same key. Entries are never
     * removed by this class.
     */
    public void setUserData( String key, Object value ){
        this.m_services_store.put(key, value);
    }
    
    
    /**
     * Uses the same 0/1/3 encoding as setP2PFlag, applied to the proxy state.
     */
    public void setUsrProxyFlag( boolean state, boolean ssl){
        this.isProxy = state?(ssl?3:1):0;
    }
    public void setVersion(int version) {
        this.version = version;
    }
}
