/*
 * Parses a JSON array into a list with Gson; the TypeToken supplies the element type that generics
 * erase.
 */
package com.torvalio.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class JsonUtil {

    public static <T> List<T> json2List(String json, TypeToken<List<T>> typeToken) {
        return new Gson().fromJson(json, typeToken.getType());
    }
}
