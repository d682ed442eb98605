package com.velviria.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * One RPC call as the handlers see it: method, plain params (decrypted where the app encrypted them), the
 * caller's uid, and the envelope extras a handler may set (message, page numbers, token).
 */
final class Call {

    /** An answer with a code other than 200 (the app shows msg or acts on the code). */
    static final class Failure extends RuntimeException {
        final int code;
        final JsonElement data;

        Failure(int code, String msg) {
            this(code, msg, null);
        }

        Failure(int code, String msg, JsonElement data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    final String method;
    final JsonObject params;
    final String uid;
    final String token;
    final Store store;

    int code = 200;
    String msg = "";
    String responseToken;
    int pageIndex;
    int pageSize;
    int pageCount;

    Call(String method, JsonObject params, String uid, String token, Store store) {
        this.method = method;
        this.params = params;
        this.uid = uid == null ? "" : uid;
        this.token = token;
        this.store = store;
    }

    boolean signedIn() {
        return !uid.isEmpty() && !"0".equals(uid);
    }

    /** The caller's user record; a record is made for any uid the app presents. */
    Store.User user() {
        return signedIn() ? store.user(uid) : null;
    }

    boolean has(String key) {
        JsonElement e = params.get(key);
        return e != null && !e.isJsonNull() && !(e.isJsonPrimitive() && e.getAsString().isEmpty());
    }

    JsonElement raw(String key) {
        return params.get(key);
    }

    /** A param as text (numbers and booleans too); decrypted when the app sent it encrypted. */
    String str(String key, String def) {
        JsonElement e = params.get(key);
        if (e == null || e.isJsonNull()) return def;
        if (e.isJsonPrimitive()) return AppCrypto.plain(e.getAsString());
        return e.toString();
    }

    String str(String key) {
        return str(key, "");
    }

    /** The first of several names the callers use for one param. */
    String any(String... keys) {
        for (String k : keys) if (has(k)) return str(k);
        return "";
    }

    int num(String key, int def) {
        String s = str(key, null);
        if (s == null) return def;
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    int anyNum(int def, String... keys) {
        for (String k : keys) if (has(k)) return num(k, def);
        return def;
    }

    int page() {
        return Math.max(1, anyNum(1, "PageIndex", "pageIndex", "pageindex", "page", "Page", "page_index", "p"));
    }

    int size() {
        int s = anyNum(10, "PageSize", "pageSize", "pagesize", "page_size", "size", "limit", "num");
        return s <= 0 ? 10 : s;
    }

    /** The slice of all for this call's page; sets PageIndex, PageSize and PageCount of the answer. */
    JsonArray page(JsonArray all) {
        int page = page();
        int size = size();
        pageIndex = page;
        pageSize = size;
        pageCount = Math.max(1, (all.size() + size - 1) / size);
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) out.add(all.get(i));
        return out;
    }
}
