/*
 * Abstract holder for the values passed between the lower layer and business code when a route is
 * switched. It carries protocol types, a target node, a server key, a path of node ids, option
 * flags, a result and a switch object. Subclasses inherit the protected fields. The no-argument
 * command getter consults the option flags before returning the stored command.
 */
package com.framework.core.caller;

import java.util.Vector;

/**
 * 路由转接信息 作为底层与上层业务交互各个参数的临时存储
 */

public abstract class conf_point_route {
  protected int app_protocol_type; // 应用协议
  /**
   * The option, result, path and switcher objects are created per instance. Their getters return
   * them directly, so callers modify them in place.
   */
  protected infoRouteOptional option = new infoRouteOptional();
  protected infoRouteResult result = new infoRouteResult();
  protected long to_node_id = 0;
  protected long server_key_or_ID = 0;
  protected Vector<Long> path = new Vector<Long>();
  protected infoSwitch switcher = new infoSwitch();
  protected int transfer_protocol_type; // 传输层协议
  protected int if_command = 0;
  
  public int getApp_protocol_type() {
    return app_protocol_type;
  }
  
  public int getCommand() {
    return this.getCommand(true);
  }
  
  /**
   * With no_option_force true, the stored command is returned only when option.is_command() is
   * set, and 0 otherwise. Passing false returns the stored command unconditionally.
   */
  public int getCommand( boolean no_option_force ){
    return (no_option_force && !this.option.is_command() )?0:this.if_command;
  }
  
  public infoRouteOptional getOption() {
    return option;
  }
  
  public Vector<Long> getPath() {
    return path;
  }

  public infoRouteResult getResult() {
    return result;
  }

  public long getServer_key_or_ID() {
    return server_key_or_ID;
  }

  public infoSwitch getSwitcher() {
    return switcher;
  }

  public long getTo_node_id() {
    return to_node_id;
  }

  public int getTransfer_protocol_type() {
    return transfer_protocol_type;
  }

  public void setApp_protocol_type(int appProtocolType) {
    this.app_protocol_type = appProtocolType;
  }
  
  public void setCommand(int command){
    // Only the low 16 bits are kept, so 0x12345 is stored as 0x2345.
    this.if_command = command & 0xFFFF;
  }

  public void setServer_key_or_ID(long server_key_or_ID) {
    this.server_key_or_ID = server_key_or_ID;
  }

  public void setSwitcher(infoSwitch switcher) {
    this.switcher = switcher;
  }

  public void setTo_node_id(long to_node_id) {
    this.to_node_id = to_node_id;
  }

  public void setTransfer_protocol_type(int transferProtocolType) {
    this.transfer_protocol_type = transferProtocolType;
  }
  
}
