package com.quaviza.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson conversions with one shared Gson instance. Parsing failures give null (a bean) or an empty
 * list instead of an exception.
 */
public class JsonUtils {
    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

    /** The object as JSON text. */
    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T GsonToBean(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GsonToBean(json, cls);
    }

    /** Parses json into the given type (e.g. a generic list from a TypeToken). */
    public static <T> T GsonToType(String json, Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Parses a JSON array into a list of cls, element by element. */
    public static <T> List<T> GsonToList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        try {
            JsonArray array = JsonParser.parseString(json).getAsJsonArray();
            for (JsonElement element : array) {
                list.add(gson.fromJson(element, cls));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static <T> List<T> parseList(String json, Class<T> cls) {
        return GsonToList(json, cls);
    }

    /** The list as a JSON array. */
    public static JsonElement List2JsonArray(List<?> list) {
        return gson.toJsonTree(list == null ? new ArrayList<>() : list);
    }
}
