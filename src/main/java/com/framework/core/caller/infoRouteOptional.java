/*
 * Unpacks a 32-bit route control word into six small fields exposed through getters. attachInt
 * must be called first; until then every field reads 0.
 */
package com.framework.core.caller;

// 路由转接的控制标识说明

public class infoRouteOptional {
    // 路由类型 
    public static final  int REQUIRE_TYPE_NORMAL_ROUTE=0; // 服务路由
    public static final  int REQUIRE_TYPE_NODE_ROUTE=1; // 节点设备路由
    public static final  int REQUIRE_TYPE_PROXY_ROUTE=2; // 代理路由 message USRP
    public static final  int REQUIRE_TYPE_TUNNEL_ROUTE=3; // 隧道路由 TUNNEL
    private short type_route; 
    private short is_command;
    private short reserved;
    private short protocol_limited;
    private short node_type;
    private short tunnel_flag;
    /**
     * From the top byte down: byte 3 is type_route; byte 2 holds is_command in its high nibble and
     * reserved in its low nibble; byte 1 is protocol_limited; byte 0 holds node_type high and
     * tunnel_flag low. For 0x03100121 this gives type 3, command 1, reserved 0, protocol 1, node
     * type 2 and tunnel flag 1. type_route, protocol_limited and node_type come from signed
     * shifts, so a set top bit makes them negative.
     */
    public void attachInt( int info ){
        int low_short = (short)info;
        int high_short = (short)(info>>16);
        type_route = (short)(high_short>>8);
        byte high_byte = (byte)high_short;
        is_command = (short)((high_byte&0XF0)>>4);
        reserved = (short)(high_byte&0X0F);
        protocol_limited = (short)(low_short>>8);
        byte low_byte = (byte)low_short;
        node_type = (short)(low_byte>>4);
        tunnel_flag = (short)(low_byte&0X0F);
    }
    
    public short getNode_type() {
        return node_type;
    }

    public short getProtocol_limited() {
        return protocol_limited;
    }
    
    public short getReserved() {
        return reserved;
    }
    
    public short getTunnel_flag() {
        return tunnel_flag;
    }
    
    public short getType_route() {
        return type_route;
    }
   
    public boolean is_command(){
        return 0!=this.is_command;
    }
    
}
