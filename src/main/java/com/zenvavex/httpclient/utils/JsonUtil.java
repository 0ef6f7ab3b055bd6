package com.zenvavex.httpclient.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON through Gson, field by field (a bean needs no getters; null fields are left out).
 */
public class JsonUtil {

    private static JsonUtil instance;

    /**
     * One Gson is shared by all callers; Gson instances are thread-safe.
     */
    private final Gson gson = new Gson();

    /**
     * Synchronized so that two threads on first use never make two instances.
     */
    public static synchronized JsonUtil getInstance() {
        if (instance == null) {
            instance = new JsonUtil();
        }
        return instance;
    }

    public String converData2String(Object data) {
        return gson.toJson(data);
    }

    /**
     * Null for null or empty text and for text that is not JSON of that shape.
     */
    public <T> T convertString2Bean(String json, Class<T> clazz) {
        // A body that does not parse gives null rather than a crash, so callers must check for
        // null.
        try {
            return gson.fromJson(json, clazz);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The items of a JSON array; null when the text is not a JSON array.
     */
    public <T> List<T> convertJson2Array(String json, Class<T> clazz) {
        try {
            List<T> list = new ArrayList<>();
            // getAsJsonArray throws for an object or a primitive, and that becomes null. One
            // element that does not fit the class voids the whole list.
            for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
                list.add(gson.fromJson(element, clazz));
            }
            return list;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }
}
