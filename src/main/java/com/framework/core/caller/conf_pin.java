/*
 * Holds the configuration of one listening or connecting endpoint: flags, limits, protocol types,
 * TLS file names, a bind address and an opaque router object. The constructor sets defaults,
 * callers then adjust them through setters, and the getters return fields unchanged. Most flags
 * are bytes where 0 means off. Two setters do more than store their argument: the bind-address
 * setter also updates a matching boolean, and the port setter keeps only the low 16 bits.
 */
package com.framework.core.caller;

import java.net.InetAddress;

public class conf_pin {
    /**
     * OPTIONAL_NONE and OPTIONAL_ONESHORT are plain values. OPTION_IPV4 and OPTION_IPV6 occupy
     * distinct single bits (1 and 2), so both can be combined in one int.
     */
    public final static int OPTIONAL_NONE = 0;
    public final static int OPTIONAL_ONESHORT = 4;
    public final static int OPTION_IPV4 = 1;
    public final static int OPTION_IPV6 = 1 << 1;
    /**
     * Instance constant used only as the initial maxConnections. setMaxConnections can later
     * replace that value with any long.
     */
    private final int DEFAULT_MAX_CONNECTIONS = 20000;

    private byte isInput;
    private byte isRequirePath;
    private byte isBind;
    private byte isResPrivated;
    private byte linkType; // 链路结构类型
    private byte isFullRequest; // 是否以完整请求方式进行业务处理
    private byte isLocalService;
    private byte optionalType;
    /**
     * This flag has no setter of its own. It is derived in setAddressBind, so it stays true
     * exactly when addressBind is non-null.
     */
    private boolean isBindAddress;
    private byte isUDP;
    private byte optionalValue;
    private long maxConnections;
    private int maxWorks;
    private int sizeofRouteInfo;
    private int firstPackageSize;
    private long oneShortKey;
    private int transferProtocolType; // 传输协议类型
    private int appProtocolType; // 应用协议类型
    private int listenerPort;
    private String description;
    private String ruleClass;
    private Object router;// 自定义的协议处理器 或路由处理器
    private String key;
    private String sslVer;
    private String cacertFile;
    private String privkeyFile;
    private String validateFile;
    private InetAddress addressBind;

    /**
     * Defaults: isInput and linkType start at 1, every other byte flag and counter at 0, and
     * maxConnections at 20000. The TLS file fields start as empty strings rather than null.
     * description, ruleClass, key and listenerPort are not assigned here, so they stay null or 0.
     */
    public conf_pin() {
        super();
        this.isInput = 1;
        this.isRequirePath = 0;
        this.isBind = 0;
        this.isResPrivated = 0;
        this.linkType = 1;
        this.isFullRequest = 0;
        this.isLocalService = 0;
        this.optionalType = 0;
        this.isBindAddress = false;
        this.isUDP = 0;
        this.optionalValue = 0;
        this.maxConnections = DEFAULT_MAX_CONNECTIONS;
        this.maxWorks = 0;
        this.sizeofRouteInfo = 0;
        this.firstPackageSize = 0;
        this.oneShortKey = 0;
        this.transferProtocolType = 0;
        this.appProtocolType = 0;
        this.router = null;
        this.sslVer = "";
        this.cacertFile = "";
        this.privkeyFile = "";
        this.validateFile = "";
        this.addressBind = null;
    }

    public InetAddress getAddressBind() {
        return addressBind;
    }

    public int getAppProtocolType() {
        return appProtocolType;
    }

    public String getCacertFile() {
        return cacertFile;
    }

    public String getDescription() {
        return description;
    }

    public int getFirstPackageSize() {
        return firstPackageSize;
    }

    public byte getIsBind() {
        return isBind;
    }

    public byte getIsFullRequest() {
        return isFullRequest;
    }

    public byte getIsInput() {
        return isInput;
    }

    public byte getIsLocalService() {
        return isLocalService;
    }

    public byte getIsRequirePath() {
        return isRequirePath;
    }

    public byte getIsResPrivated() {
        return isResPrivated;
    }

    public byte getIsUDP() {
        return isUDP;
    }

    public String getKey() {
        return key;
    }

    public byte getLinkType() {
        return linkType;
    }

    public int getListenerPort() {
        return listenerPort;
    }

    public long getMaxConnections() {
        return maxConnections;
    }

    public int getMaxWorks() {
        return maxWorks;
    }

    public long getOneShortKey() {
        return oneShortKey;
    }

    public byte getOptionalType() {
        return optionalType;
    }

    public byte getOptionalValue() {
        return optionalValue;
    }

    public String getPrivkeyFile() {
        return privkeyFile;
    }

    public Object getRouter() {
        return router;
    }

    public String getRuleClass() {
        return ruleClass;
    }

    public int getSizeofRouteInfo() {
        return sizeofRouteInfo;
    }

    public String getSslVer() {
        return sslVer;
    }

    public int getTransferProtocolType() {
        return transferProtocolType;
    }

    public String getValidateFile() {
        return validateFile;
    }

    public boolean isBindAddress() {
        return isBindAddress;
    }

    /**
     * Passing null clears both the address and isBindAddress in one call. This is the only way to
     * change that flag.
     */
    public void setAddressBind(InetAddress addressBind) { // 绑定的侦听与发起地址
        this.isBindAddress = (null != addressBind); // 表示是否需要绑定侦听地址，若没有绑定侦听地址则表示侦听所有地址
        this.addressBind = addressBind;
    }

    public void setAppProtocolType(int appProtocolType) { // 应用协议类型
        this.appProtocolType = appProtocolType;
    }

    public void setCacertFile(String cacertFile) {
        this.cacertFile = cacertFile;
    }

    public void setDescription(String description) { // 相关描述
        this.description = description;
    }

    public void setFirstPackageSize(int firstPackageSize) {
        this.firstPackageSize = firstPackageSize;
    }

    public void setIsBind(byte is_bind) {
        this.isBind = is_bind;
    }

    public void setIsFullRequest(byte isFullRequest) { // 是否完整包请求
        this.isFullRequest = isFullRequest;
    }

    public void setIsInput(byte is_input) {
        this.isInput = is_input;
    }

    public void setIsLocalService(byte isLocalService) { // 是否本地服务
        this.isLocalService = isLocalService;
    }

    public void setIsRequirePath(byte is_require_path) { // 是否需要调用路由
        this.isRequirePath = is_require_path;
    }

    public void setIsResPrivated(byte is_res_privated) {
        this.isResPrivated = is_res_privated;
    }

    public void setIsUDP(byte is_udp) {
        this.isUDP = is_udp;
    }

    public void setKey(String key) { // 绑定密钥
        this.key = key;
    }

    public void setLinkType(byte link_type) {
        this.linkType = link_type;
    }

    public void setListenerPort(int listenerPort) {
        // The mask keeps the stored port within 0..65535. For example, 70000 is stored as 4464 and
        // -1 as 65535.
        this.listenerPort = 0xffff & listenerPort;
    }

    /**
     * No range check is made, so zero or negative limits are stored as given.
     */
    public void setMaxConnections(long maxConnectins) {
        this.maxConnections = maxConnectins;
    }

    public void setMaxWorks(int maxWorks) {
        this.maxWorks = maxWorks;
    }

    public void setOneShortKey(long oneShortKey) {
        this.oneShortKey = oneShortKey;
    }

    public void setOptionalType(byte optionalType) {
        this.optionalType = optionalType;
    }

    public void setOptionalValue(byte optionalValue) {
        this.optionalValue = optionalValue;
    }

    public void setPrivkeyFile(String privkeyFile) {
        this.privkeyFile = privkeyFile;
    }

    /**
     * The object is stored by reference with no type check, and getRouter returns that same
     * object, so callers must cast it themselves.
     */
    public void setRouter(Object router) { // 自定义的协议处理器 或路由处理器
        this.router = router;
    }

    public void setRuleClass(String ruleClass) { // 规则实现类
        this.ruleClass = ruleClass;
    }

    public void setSizeofRouteInfo(int sizeofRouteInfo) {
        this.sizeofRouteInfo = sizeofRouteInfo;
    }

    public void setSslVer(String sslVer) {
        this.sslVer = sslVer;
    }

    public void setTransferProtocolType(int transferProtocolType) { // 传输层协议
        this.transferProtocolType = transferProtocolType;
    }

    public void setValidateFile(String validateFile) {
        this.validateFile = validateFile;
    }
}
