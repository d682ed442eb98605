package com.velviria.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The small data set the stand-in ships (stubs/server/data/backend on the test class path): the catalogue
 * (programs, periodicals, articles with timed sentences), words, courses and questions, tab data, static
 * JSON under json/ and fixed answers under rpc/METHOD.json. Files are read once and handed out as copies.
 */
final class DataSet {

    static final String ROOT = "backend/";

    private final Map<String, JsonElement> cache = new HashMap<>();

    static InputStream open(String path) {
        return DataSet.class.getClassLoader().getResourceAsStream(ROOT + path);
    }

    static byte[] bytes(String path) {
        try (InputStream in = open(path)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    /** The parsed file (a copy), or null when the data set has no such file. */
    synchronized JsonElement json(String path) {
        if (!cache.containsKey(path)) {
            byte[] b = bytes(path);
            JsonElement e = null;
            if (b != null) {
                e = Rpc.lenient(new String(b, StandardCharsets.UTF_8));
                if (e == null) BackendServer.log("data file not JSON: " + path);
            }
            cache.put(path, e);
        }
        JsonElement e = cache.get(path);
        return e == null ? null : e.deepCopy();
    }

    JsonObject object(String path) {
        JsonElement e = json(path);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    JsonArray array(String path, String key) {
        JsonElement e = json(path);
        if (e != null && e.isJsonObject()) e = e.getAsJsonObject().get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The fixed answer rpc/METHOD.json, if the data set has one. */
    JsonElement rpc(String method) {
        return json("rpc/" + method + ".json");
    }
}
