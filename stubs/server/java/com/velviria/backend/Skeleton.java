package com.velviria.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * The "empty success" for methods the stand-in has no data for, in the shape the caller parses: methods.tsv
 * (made from the app's callers: method, the type their callback reads, and for JsonElement readers the keys
 * they read) gives the type; lists answer [], objects an instance whose lists are empty and whose strings
 * are "" ("0" for ids and counts), so screens show nothing instead of failing.
 */
final class Skeleton {

    private final Map<String, String[]> table = new HashMap<>();

    Skeleton() {
        try (InputStream in = DataSet.open("methods.tsv")) {
            if (in == null) return;
            BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            while ((line = r.readLine()) != null) {
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] cols = line.split("\t", -1);
                table.put(cols[0], cols);
            }
        } catch (Exception e) {
            BackendServer.log("methods.tsv unreadable: " + e);
        }
    }

    boolean knows(String method) {
        return table.containsKey(method);
    }

    String typeOf(String method) {
        String[] cols = table.get(method);
        if (cols == null || cols.length < 2) return "";
        return cols[1].contains("|") ? cols[1].substring(0, cols[1].indexOf('|')) : cols[1];
    }

    JsonElement emptyFor(String method) {
        String[] cols = table.get(method);
        if (cols == null) return new JsonObject();
        if (cols.length > 2 && !cols[2].isEmpty()) {
            try {
                return JsonParser.parseString(cols[2]);
            } catch (Exception ignored) {
                // fall back to the type
            }
        }
        String type = cols.length > 1 ? cols[1] : "";
        if (type.contains("|")) type = type.substring(0, type.indexOf('|'));
        return forType(type);
    }

    static JsonElement forType(String type) {
        if (type == null || type.isEmpty()) return new JsonObject();
        type = type.trim();
        if (type.endsWith("[]")) return new JsonArray();
        String base = type.contains("<") ? type.substring(0, type.indexOf('<')) : type;
        switch (base) {
            case "java.util.List":
            case "java.util.ArrayList":
            case "java.util.Collection":
            case "java.util.Set":
            case "java.util.LinkedList":
            case "com.google.gson.JsonArray":
                return new JsonArray();
            case "java.lang.String":
            case "java.lang.CharSequence":
                return new JsonPrimitive("");
            case "java.lang.Integer":
            case "java.lang.Long":
            case "java.lang.Double":
            case "java.lang.Float":
            case "java.lang.Number":
                return new JsonPrimitive(0);
            case "java.lang.Boolean":
                return new JsonPrimitive(false);
            case "java.util.Map":
            case "java.util.HashMap":
            case "java.lang.Object":
            case "java.lang.Void":
            case "com.google.gson.JsonElement":
            case "com.google.gson.JsonObject":
                return new JsonObject();
            default:
                try {
                    Class<?> c = Class.forName(base, false, Skeleton.class.getClassLoader());
                    return forClass(c, new ArrayDeque<>());
                } catch (Throwable t) {
                    return new JsonObject();
                }
        }
    }

    private static JsonElement forClass(Class<?> c, Deque<Class<?>> path) {
        if (c.isArray() || Collection.class.isAssignableFrom(c) || c.getName().equals("com.google.gson.JsonArray")) return new JsonArray();
        JsonObject o = new JsonObject();
        if (path.contains(c) || path.size() > 3) return o;
        path.push(c);
        for (Class<?> k = c; k != null && k != Object.class && !k.getName().startsWith("java.") && !k.getName().startsWith("android."); k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                String name = serializedName(f);
                if (o.has(name)) continue;
                JsonElement v = forField(f, name, path);
                if (v != null) o.add(name, v);
            }
        }
        path.pop();
        return o;
    }

    private static JsonElement forField(Field f, String name, Deque<Class<?>> path) {
        Class<?> t = f.getType();
        if (t.isPrimitive() || t.isEnum()) return null;
        if (t == String.class || t == CharSequence.class) return new JsonPrimitive(idLike(name) ? "0" : "");
        if (Number.class.isAssignableFrom(t)) return new JsonPrimitive(0);
        if (t == Boolean.class) return new JsonPrimitive(false);
        if (t.isArray() || Collection.class.isAssignableFrom(t)) return new JsonArray();
        if (Map.class.isAssignableFrom(t)) return new JsonObject();
        String n = t.getName();
        if (n.equals("com.google.gson.JsonArray")) return new JsonArray();
        if (n.startsWith("com.google.gson.")) return new JsonObject();
        if (n.startsWith("java.") || n.startsWith("android.") || n.startsWith("kotlin.") || t.isInterface()
                || Modifier.isAbstract(t.getModifiers())) return null;
        return forClass(t, path);
    }

    private static String serializedName(Field f) {
        for (java.lang.annotation.Annotation a : f.getDeclaredAnnotations()) {
            if (a.annotationType().getName().equals("com.google.gson.annotations.SerializedName")) {
                try {
                    return (String) a.annotationType().getMethod("value").invoke(a);
                } catch (Exception ignored) {
                    // keep the field name
                }
            }
        }
        return f.getName();
    }

    static boolean idLike(String name) {
        String n = name.toLowerCase(java.util.Locale.ROOT);
        return n.equals("id") || n.endsWith("id") || n.endsWith("_id") || n.contains("count") || n.contains("num")
                || n.contains("total") || n.endsWith("time") || n.contains("level") || n.endsWith("type")
                || n.contains("status") || n.contains("price") || n.contains("cost") || n.contains("score")
                || n.equals("catid") || n.equals("hits");
    }
}
