/*
 * Holds application settings: a plugin path, a file extension, a filter list, named thread pools,
 * name/value parameters and modules. get_filed_by_id exports any one of them as an Object array
 * selected by numeric id. The constructor creates the collections empty, and the getters return
 * the live instances, so callers can fill them in place.
 */
package com.framework.core.caller;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class conf_application {
	private String file_ext;
	private String plusin_path;
	private Vector<String> filter;
	private Map<String,conf_thread_pool> threadpool;
	private Map<String,String> para_app;
	private conf_module modules;
	public conf_application(){
		this.filter = new Vector<String>();
		this.threadpool = new HashMap<String,conf_thread_pool>();
		this.para_app = new HashMap<String, String>();
		this.modules = new conf_module();
	}
	public String getFile_ext() {
		return file_ext;
	}
	public Vector<String> getFilter() {
		return filter;
	}
	public conf_module getModules() {
		return modules;
	}
	public Map<String, String> getPara_app() {
		return para_app;
	}
	public String getPlusin_path() {
		return plusin_path;
	}
	public Map<String, conf_thread_pool> getThreadpool() {
		return threadpool;
	}
	/**
	 * Ids 0 and 1 give a one-element String[], 2 the filter entries, 3 one {name, pool.toArray()}
	 * pair per pool, 4 one {key, value} String[] per parameter, and 5 modules.toArray(). An unset
	 * value, empty collection or unknown id gives null, and entry order for 3 and 4 follows the
	 * map's iteration order.
	 */
	public Object[] get_filed_by_id(int filed_id) {
		Object[] ret = null;
		switch(filed_id){
		case 0:
			if(null != this.plusin_path){
				ret = new String[]{plusin_path};
			}
			break;
		case 1:
			if(null != this.file_ext){
				ret = new String[]{file_ext};
			}
			break;
		case 2:
			if(this.filter.size() > 0)
				ret = filter.toArray();
			break;
		case 3:
			if(!this.threadpool.isEmpty()){
				ret = new Object[this.threadpool.size()];
				int index = 0;
				for(String fileds : this.threadpool.keySet()){
					ret[index++] = new Object[]{fileds,this.threadpool.get(fileds).toArray()};
				}
			}
			break;
		case 4:
			if(!this.para_app.isEmpty()){
				ret = new Object[this.para_app.size()];
				int index = 0;
				for(String fileds : this.para_app.keySet()){
					ret[index++] = new String[]{fileds,this.para_app.get(fileds)};
				}
			}
			break;
		case 5:
			ret = this.modules.toArray();
			break;
		default:
			break;
		}
		return ret;
	}
	public void setFile_ext(String file_ext) {
		this.file_ext = file_ext;
	}
	/**
	 * Setters keep the collection passed in; get_filed_by_id dereferences filter, threadpool and
	 * para_app, so none of them may be set to null.
	 */
	public void setFilter(Vector<String> filter) {
		this.filter = filter;
	}
	public void setModules(conf_module modules) {
		this.modules = modules;
	}
	public void setPara_app(Map<String, String> para_app) {
		this.para_app = para_app;
	}
	public void setPlusin_path(String plusin_path) {
		this.plusin_path = plusin_path;
	}
	public void setThreadpool(Map<String, conf_thread_pool> threadpool) {
		this.threadpool = threadpool;
	}
}
