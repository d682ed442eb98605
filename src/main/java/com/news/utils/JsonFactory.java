package com.news.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * The app's shared Gson: objects to JSON text or trees and back. Parsing does not throw: text that
 * is no JSON of the wanted type gives null.
 */
public class JsonFactory {
    private static final Gson gson = new Gson();
    /** Writes only the fields marked with Gson's @Expose. */
    private static final Gson exposeGson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static JsonElement toJsonTree(Object object) {
        return gson.toJsonTree(object);
    }

    /** The object as a JSON tree of only its @Expose fields. */
    public static JsonElement toJsonExposeTree(Object object) {
        return exposeGson.toJsonTree(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Parses json into type (a generic type from a TypeToken). */
    public static <T> T fromJson(String json, Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T fromJson(JsonElement json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T fromJson(JsonElement json, Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Parameters of the request for the download address of the app with this id: {"id": id}. */
    public static String buildDownloadParams(String id) {
        JsonObject params = new JsonObject();
        params.addProperty("id", id);
        return params.toString();
    }
}
