/*
 * Builds a directory listing from an Object array produced by a lower layer. The array holds a
 * long array of status, key and per-file numbers, a String array of file names that ends with the
 * directory path, and optionally a String array of volume names. attach checks the lengths and
 * returns null when they don't fit; otherwise it returns a filled instance. The caller then reads
 * the list, path and volumes through getters.
 */
package com.framework.core.caller;

import java.util.Vector;

public class infoFileList {
    private int status;
    private long key;
    private String path;
    private Vector<conf_file_information> list= new Vector<conf_file_information>();
    private Vector<String> volumes = new Vector<String>();

    /**
     * Returns null when info is null or has fewer than two elements. It also returns null when
     * values is null or too short for the number of names given.
     */
    public static infoFileList attach( Object[] info ){
        infoFileList result = null;
        if( null==info || info.length < 2 ){
            return result;
        }
        long[]   values = (long[])info[0];
        String[] names = (String []) info[1];
        // The last name is the path, not a file, so the file count is one less than names.length,
        // and values must hold status, key and three longs per file.
        int FILE_COUNT = names.length-1;
        if( null==values || values.length < FILE_COUNT*3+2 ){
            return result;
        }
        result = new infoFileList();
        result.setStatus((int)values[0]);
        result.setKey(values[1]);
        // Each file takes three consecutive longs after the two header values, and any extra longs
        // are ignored. With names {"a","b","/dir"}, FILE_COUNT is 2 and values needs at least 8
        // entries. File a reads values[2..4] and file b reads values[5..7].
        for( int i=0;i<FILE_COUNT;i++ ){
            conf_file_information info_tmp = new conf_file_information();
            int offset=i*3+2;
            info_tmp.setSize( values[offset+0]);
            info_tmp.setLastModifyTime(values[offset+1]);
            info_tmp.setMode((int)values[offset+2]);
            info_tmp.setName(names[i] );
            result.list.add( info_tmp );
        }
        result.setPath( names[FILE_COUNT] );
        // Volumes are read only when info has exactly three elements. A null third element leaves
        // the volume list empty.
        if( 3==info.length ){
            String[] list_vol = (String[])info[2];
            if( null != list_vol ){
                for(String vol:list_vol ){
                    result.volumes.add(vol);
                }
            }
        }
        return result;
    }
    
    public long getKey() {
        return key;
    }
    
    public Vector<conf_file_information> getList() {
        return list;
    }
    
    public String getPath() {
        return path;
    }
    
    public int getStatus() {
        return status;
    }
    
    public Vector<String> getVolumes() {
        return volumes;
    }
    
    public void setKey(long key) {
        this.key = key;
    }
    
    public void setList(Vector<conf_file_information> list) {
        this.list = list;
    }
    
    public void setPath(String path) {
        this.path = path;
    }
    
    public void setStatus(int status) {
        this.status = status;
    }
    
    public void setVolumes(Vector<String> volumes) {
        this.volumes = volumes;
    }
    
}
