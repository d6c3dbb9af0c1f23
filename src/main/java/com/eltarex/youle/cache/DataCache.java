/*
 * Process-wide key-value store that passes lists between screens without putting them into
 * intents. getDataList and getCommentDataList are typed reads of the "datalist" and
 * "commentdatalist" keys.
 */
package com.eltarex.youle.cache;

import com.eltarex.youle.bean.CommentsEntity;
import com.eltarex.youle.bean.DataListEntity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 说明: 预存内部数据
 */
public class DataCache {

    private static DataCache instance = null;


    final HashMap<String, Object> cache = new HashMap<>();

    private DataCache() {
    }

    /**
     * Created lazily on the first call; synchronization makes concurrent first calls share one
     * instance.
     */
    public synchronized static DataCache getInstance() {
        if (instance == null) {
            instance = new DataCache();
        }
        return instance;
    }


    public Object get(String key) {
        return cache.get(key);
    }

    public void put(String key, Object value) {
        cache.put(key, value);
    }

    public ArrayList<DataListEntity> getDataList() {
        // Returns null when nothing is stored under the key. The cast is unchecked, so a wrong
        // element type only fails when elements are read.
        return (ArrayList<DataListEntity>) get("datalist");
    }

    public ArrayList<CommentsEntity> getCommentDataList() {
        return (ArrayList<CommentsEntity>) get("commentdatalist");
    }
}
