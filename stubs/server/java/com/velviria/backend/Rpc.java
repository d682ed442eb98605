package com.velviria.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The RPC endpoint (/keke/mobile/index.php): reads the request entity both clients send (Volley's gzipped
 * RequestEntity and Retrofit's ReqEntity: Method, Params, UID, Token, Sign ...; form fields are read too),
 * decrypts Params the app encrypted with key "1", runs the method's handler and wraps the result in the
 * envelope ResEntity/ResponseEntity parse (Code, Msg, Data, IsDecode 0, Token, Key, PageIndex/Size/Count,
 * ServerTimestamp). A method without a handler answers data/rpc/METHOD.json if there is one, else the empty
 * value of the type its callers read (see {@link Skeleton}), and is logged.
 */
final class Rpc {

    interface Fn {
        JsonElement apply(Call c) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Map<String, Fn> handlers = new HashMap<>();
    private final Store store;
    private final DataSet data;
    private static Skeleton skeleton;
    private java.util.function.BiFunction<Call, JsonElement, JsonElement> fallback = (c, empty) -> empty;

    Rpc(Store store, DataSet data) {
        this.store = store;
        this.data = data;
        synchronized (Rpc.class) {
            if (skeleton == null) skeleton = new Skeleton();
        }
    }

    /** What answers methods without a handler or data file, given the call and its empty answer. */
    void fallback(java.util.function.BiFunction<Call, JsonElement, JsonElement> fn) {
        fallback = fn;
    }

    /** The type the app's callers read for this method (from methods.tsv), "" when unknown. */
    static String typeOf(String method) {
        return skeleton == null ? "" : skeleton.typeOf(method);
    }

    void on(String method, Fn fn) {
        handlers.put(method, fn);
    }

    void on(String[] methods, Fn fn) {
        for (String m : methods) handlers.put(m, fn);
    }

    /** The handler a method has now (null: none), for a later handler that answers some of its calls. */
    Fn handler(String method) {
        return handlers.get(method);
    }

    boolean handles(String method) {
        return handlers.containsKey(method);
    }

    HttpCore.Response handle(HttpCore.Request request) {
        JsonObject entity = readEntity(request);
        String method = field(entity, "method");
        if (method == null || method.isEmpty()) {
            BackendServer.log("rpc without a method: " + abbreviate(request.bodyText()));
            return HttpCore.Response.json(GSON.toJson(envelope(new Call("", new JsonObject(), "", null, store), 400, "no method", JsonNull.INSTANCE)));
        }
        JsonObject params = readParams(entity);
        Call call = new Call(method, params, field(entity, "uid"), field(entity, "token"), store);
        JsonElement result;
        int code = 200;
        String msg;
        Fn fn = handlers.get(method);
        try {
            if (fn != null) {
                result = fn.apply(call);
                BackendServer.log("rpc " + method + " uid=" + call.uid + " " + abbreviate(params.toString()));
            } else {
                result = data.rpc(method);
                // a list asked for page by page is answered page by page (a later page of a short list is empty)
                if (result != null && result.isJsonArray() && call.anyNum(0, "PageIndex", "pageIndex", "pageindex", "page_index") > 0) {
                    result = call.page(result.getAsJsonArray());
                }
                if (result == null) {
                    JsonElement empty = skeleton.emptyFor(method);
                    result = fallback.apply(call, empty);
                    if (result == empty) {
                        store.unknown(method);
                        BackendServer.log("rpc " + method + " (no data: empty answer" + (Apis.isWrite(method) ? ", posted params kept" : "")
                                + (skeleton.knows(method) ? "" : ", method unknown to methods.tsv")
                                + ") " + abbreviate(params.toString()));
                    } else {
                        BackendServer.log("rpc " + method + " (by type) " + abbreviate(params.toString()));
                    }
                } else {
                    BackendServer.log("rpc " + method + " (data/rpc) " + abbreviate(params.toString()));
                }
            }
            code = call.code;
            msg = call.msg;
        } catch (Call.Failure f) {
            code = f.code;
            msg = f.getMessage();
            result = f.data == null ? JsonNull.INSTANCE : f.data;
            BackendServer.log("rpc " + method + " -> " + code + " " + msg);
        } catch (Exception e) {
            code = 500;
            msg = "stand-in error: " + e;
            result = JsonNull.INSTANCE;
            BackendServer.log("rpc " + method + " failed: " + e);
            e.printStackTrace();
        }
        return HttpCore.Response.json(GSON.toJson(envelope(call, code, msg, result == null ? JsonNull.INSTANCE : result)));
    }

    private static JsonObject envelope(Call call, int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", code);
        o.addProperty("Msg", msg == null ? "" : msg);
        o.addProperty("Error", code == 200 ? "" : msg);
        o.add("Data", data);
        o.addProperty("Token", call.responseToken);
        o.addProperty("PageIndex", call.pageIndex);
        o.addProperty("PageSize", call.pageSize);
        o.addProperty("PageCount", call.pageCount);
        o.addProperty("IsDecode", 0);
        o.add("Key", JsonNull.INSTANCE);
        o.addProperty("ServerTimestamp", System.currentTimeMillis() / 1000);
        return o;
    }

    private static JsonObject readEntity(HttpCore.Request request) {
        String body = request.bodyText().trim();
        String type = request.header("content-type");
        JsonObject o = new JsonObject();
        if (!body.startsWith("{") && (body.contains("=") || (type != null && type.contains("x-www-form-urlencoded")))) {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq <= 0) continue;
                o.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        } else if (!body.isEmpty()) {
            JsonElement e = lenient(body);
            if (e != null && e.isJsonObject()) o = e.getAsJsonObject();
        }
        if (!request.query.isEmpty()) {
            for (String pair : request.query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && field(o, pair.substring(0, eq)) == null) {
                    o.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return o;
    }

    /** Params as an object: encrypted text is decrypted, JSON text parsed, anything else kept under "value". */
    private static JsonObject readParams(JsonObject entity) {
        JsonElement p = null;
        for (Map.Entry<String, JsonElement> e : entity.entrySet()) {
            if (e.getKey().equalsIgnoreCase("params")) p = e.getValue();
        }
        if (p == null || p.isJsonNull()) return new JsonObject();
        if (p.isJsonObject()) return p.getAsJsonObject();
        JsonObject o = new JsonObject();
        if (p.isJsonArray()) {
            o.add("list", p);
            return o;
        }
        String text = p.getAsString();
        if (AppCrypto.looksEncrypted(text)) {
            String plain = AppCrypto.decrypt(text, AppCrypto.APP_KEY);
            if (plain != null) text = plain;
        }
        JsonElement parsed = lenient(text);
        if (parsed != null && parsed.isJsonObject()) return parsed.getAsJsonObject();
        if (parsed != null && parsed.isJsonArray()) {
            o.add("list", parsed);
            return o;
        }
        o.addProperty("value", text);
        return o;
    }

    static JsonElement lenient(String text) {
        try {
            JsonReader r = new JsonReader(new StringReader(text));
            r.setLenient(true);
            return JsonParser.parseReader(r);
        } catch (Exception e) {
            return null;
        }
    }

    private static String field(JsonObject o, String name) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name) && e.getValue().isJsonPrimitive()) return e.getValue().getAsString();
        }
        return null;
    }

    private static String abbreviate(String s) {
        return s.length() > 300 ? s.substring(0, 300) + "..." : s;
    }
}
