/*
 * Wraps Gson to serialise any object to JSON and to turn a JSON array string into a typed list,
 * one element at a time.
 */
package com.eltarex.youle.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class JsonUtil {

    private static Gson gson = null;

    static {
        if (gson == null) {
            gson = new Gson();
        }
    }

    /**
     * 将对象转成json格式
     */
    public static String toJson(Object object) {
        String gsonString = null;
        if (gson != null) {
            gsonString = gson.toJson(object);
        }
        return gsonString;
    }

    //json数组转列表
    public static <T> List<T> fromJsonArray(String json, Class<T> clazz) {
        // A fresh Gson is built here instead of using the static one; both use default settings.
        Gson gson = new Gson();
        List<T> list = new ArrayList<>();
        // The input must be a JSON array: malformed text makes the parser throw, and an object or
        // primitive makes getAsJsonArray throw. Each element becomes one T, so a two-element array
        // gives a two-item list and "[]" gives an empty list.
        JsonArray jsonArray = new JsonParser().parse(json).getAsJsonArray();
        for (JsonElement element : jsonArray) {
            list.add(gson.fromJson(element, clazz));
        }
        return list;
    }

}
