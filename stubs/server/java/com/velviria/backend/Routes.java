package com.velviria.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sends each HTTP request to what answers it: the RPC endpoint, static JSON, article JSON, word audio, OSS
 * (PUT/POST of objects to BUCKET.oss-*.aliyuncs.com, then GET back), the pages of shared articles and of a user's
 * weekly report, and for any other host the server is a
 * proxy for: images and audio made on request, data-set files by path, else 404 (logged).
 */
final class Routes {

    private final Rpc rpc;
    private final Store store;
    private final DataSet data;
    private final Catalogue content;
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    Routes(Store store, DataSet data) {
        this.data = data;
        this.store = store;
        this.rpc = new Rpc(store, data);
        this.content = new Catalogue(data);
        Apis.register(rpc, store, data, content);
    }

    String direct(String method, String paramsJson) {
        HttpCore.Request r = new HttpCore.Request();
        r.method = "POST";
        JsonObject entity = new JsonObject();
        entity.addProperty("Method", method);
        JsonElement p = paramsJson == null ? null : Rpc.lenient(paramsJson);
        entity.add("Params", p == null ? new JsonObject() : p);
        r.body = entity.toString().getBytes(StandardCharsets.UTF_8);
        HttpCore.Response response = rpc.handle(r);
        return new String(response.body, StandardCharsets.UTF_8);
    }

    HttpCore.Response handle(HttpCore.Request r) {
        HttpCore.Response response = route(r);
        String type = response.headers.getOrDefault("Content-Type", "");
        if (type.startsWith("application/json") && response.body.length > 0) {
            String text = new String(response.body, StandardCharsets.UTF_8);
            if (text.contains("{base}")) response.body = text.replace("{base}", BackendServer.baseUrl()).getBytes(StandardCharsets.UTF_8);
        }
        return response;
    }

    private HttpCore.Response route(HttpCore.Request r) {
        String host = r.host;
        String path = r.path;
        String lower = path.toLowerCase(Locale.ROOT);

        if (host.endsWith(".aliyuncs.com") || lower.startsWith("/oss/")) return oss(r);

        if (lower.matches("/(keke|exploitation|keketest)/mobile/(index\\.php)?")) {
            if ("GET".equals(r.method) && r.body.length == 0 && r.query.isEmpty()) {
                return HttpCore.Response.text(200, "backend stand-in");
            }
            return rpc.handle(r);
        }
        if (lower.endsWith("/mobile/wordmp3.php")) {
            String word = query(r.query, "params");
            return HttpCore.Response.of(200, "audio/wav", Media.wav("word:" + word, 0.8));
        }
        if (lower.matches("/(keke|exploitation)/json/.+")) {
            String rel = path.substring(path.indexOf("/json/") + 1);
            byte[] b = DataSet.bytes(rel);
            if (b == null && rel.matches("json/word/(dic_)?[0-9]+\\.7z")) b = WordPack.sevenZip(content, rel.replaceAll("^json/word/(dic_)?|\\.7z$", ""));
            if (b != null) return HttpCore.Response.of(200, Media.contentType(rel), b);
            BackendServer.log("no static file " + path + " (data/backend/" + rel + ")");
            return HttpCore.Response.text(404, "no such file in the stand-in's data set: " + path);
        }
        if (lower.matches(".*/keke/content/[^/]+/[^/]+\\.json")) {
            String[] parts = path.split("/");
            String id = parts[parts.length - 1].replace(".json", "");
            JsonElement article = content.articleJson(id);
            if (article != null) return HttpCore.Response.json(Rpc.GSON.toJson(article));
            BackendServer.log("no article " + id + " for " + path);
            return HttpCore.Response.text(404, "no article " + id);
        }
        if (lower.startsWith("/share/article/") || lower.equals("/keke/weekreport")) {
            String page = ReadingApis.page(store, content, path, query(r.query, "ktoken"));
            if (page != null) return HttpCore.Response.of(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
        if (lower.startsWith("/ai/stream/")) {
            HttpCore.Response sse = HttpCore.Response.of(200, "text/event-stream; charset=utf-8",
                    Apis.aiStream(path.substring(path.lastIndexOf('/') + 1)).getBytes(StandardCharsets.UTF_8));
            sse.headers.put("Cache-Control", "no-cache");
            return sse;
        }
        byte[] uploaded = uploaded(path);
        if (uploaded != null) return HttpCore.Response.of(200, Media.contentType(path), uploaded);
        if (lower.startsWith("/media/article/")) {
            String id = path.substring(path.lastIndexOf('/') + 1).replaceAll("\\..*", "");
            return HttpCore.Response.of(200, "audio/wav", Media.wav(path, content.duration(id) / 1000.0));
        }
        if (lower.matches("/media/(video|dubbing)/[0-9]+\\.mp4")) {
            return HttpCore.Response.of(200, "audio/wav", Media.wav(path, clipSeconds(Integer.parseInt(lower.replaceAll(".*/|\\.mp4", "")))));
        }
        if (lower.startsWith("/media/") || Media.isAudio(lower)) {
            return HttpCore.Response.of(200, "audio/wav", Media.wav(path, lower.contains("/word/") ? 0.8 : 6.0));
        }
        if (lower.startsWith("/img/") || Media.isImage(lower)) {
            return HttpCore.Response.of(200, "image/png", Media.png(path, 64, 64));
        }
        byte[] file = DataSet.bytes("www" + path);
        if (file != null) return HttpCore.Response.of(200, Media.contentType(path), file);
        if (!r.proxied && lower.equals("/")) return HttpCore.Response.text(200, "backend stand-in");
        BackendServer.log("404 " + r);
        return HttpCore.Response.text(404, "not served by the back-end stand-in: " + r);
    }

    /** A listening video or dubbing clip lasts a second past its last timed line (study/videos.json), else 6 s. */
    private double clipSeconds(int vid) {
        int end = 5000;
        for (JsonElement v : data.array("study/videos.json", "videos")) {
            if (v.getAsJsonObject().get("vid").getAsInt() != vid) continue;
            for (JsonElement line : v.getAsJsonObject().getAsJsonArray("sentences")) end = Math.max(end, line.getAsJsonObject().get("end").getAsInt());
        }
        return (end + 1000) / 1000.0;
    }

    /** OSS: objects are kept by bucket and key; PUT answers ETag and the CRC-64 the SDK checks. */
    private HttpCore.Response oss(HttpCore.Request r) {
        String bucket;
        String key;
        if (r.host.endsWith(".aliyuncs.com") && r.host.split("\\.").length > 3) {
            bucket = r.host.substring(0, r.host.indexOf('.'));
            key = r.path.substring(1);
        } else {
            String rest = r.path.startsWith("/oss/") ? r.path.substring(5) : r.path.substring(1);
            int slash = rest.indexOf('/');
            bucket = slash < 0 ? rest : rest.substring(0, slash);
            key = slash < 0 ? "" : rest.substring(slash + 1);
        }
        key = BackendServer.decode(key);
        String id = bucket + "/" + key;
        switch (r.method) {
            case "PUT":
            case "POST": {
                // For POST, Alibaba Cloud OSS expects a multipart form upload and keeps only its
                // file field as the object, but here the whole request body, form fields included,
                // is stored as the object.
                objects.put(id, r.body);
                // an avatar's key (data/avatar/000/01/23/45_avatar_big.jpg for uid 12345) is its user's icon from then on
                String uid = key.matches("data/avatar/[0-9]{3}/[0-9]{2}/[0-9]{2}/[0-9]{2}_avatar_big\\.jpg") ? String.valueOf(Integer.parseInt(key.replaceAll("[^0-9]", ""))) : "";
                if (store.known(uid)) store.user(uid).icon = "{base}/" + key;
                BackendServer.log("oss stored " + id + " (" + r.body.length + " bytes)");
                HttpCore.Response ok = HttpCore.Response.of(200, "application/xml", new byte[0]);
                // OSS gives a simple upload's ETag as the MD5 of the content in upper-case hex,
                // but here it is the hex of the Java array hash, so it matches no MD5 a client
                // computes.
                ok.headers.put("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(r.body)).toUpperCase(Locale.ROOT) + "\"");
                // OSS gives each request its own request id, but here the id is the same for every
                // request on one bucket and key.
                ok.headers.put("x-oss-request-id", Integer.toHexString(id.hashCode()));
                ok.headers.put("x-oss-hash-crc64ecma", Media.crc64(r.body));
                return ok;
            }
            case "DELETE":
                objects.remove(id);
                return HttpCore.Response.of(204, "application/xml", new byte[0]);
            default: {
                byte[] b = objects.get(id);
                if (b == null) {
                    // OSS answers any missing key with 404 NoSuchKey, but here a missing key that
                    // looks like an image gets a generated 64×64 PNG with status 200.
                    if (Media.isImage(key)) return HttpCore.Response.of(200, "image/png", Media.png(id, 64, 64));
                    return HttpCore.Response.of(404, "application/xml",
                            ("<Error><Code>NoSuchKey</Code><Key>" + key + "</Key></Error>").getBytes(StandardCharsets.UTF_8));
                }
                HttpCore.Response ok = HttpCore.Response.of(200, Media.contentType(key), b);
                ok.headers.put("x-oss-hash-crc64ecma", Media.crc64(b));
                return ok;
            }
        }
    }

    /** An object uploaded to OSS, fetched by its key from whatever host names it (e.g. the picture CDN). */
    private byte[] uploaded(String path) {
        if (path.length() < 2) return null;
        String key = BackendServer.decode(path.substring(1));
        for (Map.Entry<String, byte[]> e : objects.entrySet()) {
            if (e.getKey().endsWith("/" + key)) return e.getValue();
        }
        return null;
    }

    static String query(String query, String name) {
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) return BackendServer.decode(pair.substring(eq + 1));
        }
        return "";
    }
}
