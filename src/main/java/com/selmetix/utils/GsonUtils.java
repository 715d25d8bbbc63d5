package com.selmetix.utils;

import com.google.gson.Gson;

/**
 * JSON text to bean.
 */
public class GsonUtils {

    private static final Gson gson = new Gson();

    public static <T> T fromToJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
