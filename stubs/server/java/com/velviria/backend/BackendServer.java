package com.velviria.backend;

import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's back-end server: an HTTP server on 127.0.0.1 that answers the RPC endpoint
 * /keke/mobile/index.php (Volley and Retrofit request entities, by method name), static JSON under
 * /keke/json/..., article JSON /keke/content/CAT/ID.json, word audio /keke/mobile/wordmp3.php, generated
 * images and audio for media URLs, and OSS uploads, from the small data set in stubs/server/data/backend.
 * What the app posts is kept in memory and listed back. Sign-in accepts any account; VIP, purchases and
 * coins answer "not VIP / unpaid" unless a test changes that with {@link #setVip}, {@link #setPlatinum} or
 * {@link #setCoins}.
 *
 * <p>Use from tests (Robolectric job tests):
 * <pre>
 *   String url = BackendServer.start();          // once per JVM (per class loader), on a free port
 *   BackendServer.pointApp(context);             // keke_sp HTTP_URL = url, before JVolleyUtils/ServerUrl load
 *   BackendServer.routeHttpThroughServer();      // optional: hosts the code names (images, CDN, OSS) reach it
 *   BackendServer.setVip(uid, true);             // only tests may make a user VIP
 *   BackendServer.setPlatinum(uid, true);        // or platinum VIP
 * </pre>
 * On its own (exec-maven-plugin cannot resolve offline here; the dependency plugin can):
 * <pre>
 *   mvn -o -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-classpath.txt
 *   java -cp target/test-classes:target/classes:$(cat target/test-classpath.txt) com.velviria.backend.BackendServer [PORT]
 * </pre>
 * -Dbackend.port=N fixes the port {@link #start()} uses (default: a free one), -Dbackend.quiet=true stops the
 * log ("[backend] ..." lines on stdout: every call, and each method answered without data).
 */
public final class BackendServer {

    private static HttpCore core;
    private static Store store;
    private static Routes routes;

    private BackendServer() {
    }

    /** Starts the server once (later calls return the same URL): "http://127.0.0.1:PORT". */
    public static synchronized String start() {
        if (core == null) {
            start(Integer.getInteger("backend.port", 0));
        }
        return baseUrl();
    }

    /** Starts the server on this port (0 = a free one) unless it already runs; returns its URL. */
    public static synchronized String start(int port) {
        if (core != null) return baseUrl();
        try {
            store = new Store();
            DataSet data = new DataSet();
            routes = new Routes(store, data);
            core = new HttpCore(port, routes::handle, tls());
            log("listening on " + baseUrl());
            return baseUrl();
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    public static synchronized void stop() {
        if (core != null) core.stop();
        core = null;
    }

    public static synchronized boolean isRunning() {
        return core != null;
    }

    /** The URL the app stores as HTTP_URL; starts the server if needed. */
    public static String baseUrl() {
        if (core == null) start();
        return "http://127.0.0.1:" + core.port();
    }

    public static int port() {
        if (core == null) start();
        return core.port();
    }

    /**
     * Points the app at this server: SharedPreferences "keke_sp" key HTTP_URL. JVolleyUtils and ServerUrl read
     * it once when they load, so call this before they do (e.g. from the test Application before onCreate).
     */
    public static void pointApp(android.content.Context context) {
        context.getSharedPreferences("keke_sp", android.content.Context.MODE_PRIVATE).edit()
                .putString("HTTP_URL", start()).commit();
    }

    /**
     * Makes this JVM reach this server for hosts the code names outright: http.proxyHost/https.proxyHost point
     * at it (it serves plain http for any host, and ends TLS of https hosts with its own certificate), and
     * the trust store becomes the one that certificate is in (JSSE reads it once: call this before anything
     * in the JVM opens a TLS connection). Calls to 127.0.0.1 stay direct.
     */
    public static void routeHttpThroughServer() {
        String port = String.valueOf(port());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
        System.setProperty("http.nonProxyHosts", "localhost|127.*|[::1]");
        String trust = trustStorePath();
        if (trust != null) {
            System.setProperty("javax.net.ssl.trustStore", trust);
            System.setProperty("javax.net.ssl.trustStorePassword", TLS_PASSWORD);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        }
    }

    /** Makes this user VIP (or not); the app learns it from customer_isvip. For tests only. */
    public static void setVip(String uid, boolean vip) {
        start();
        store.setVip(uid, vip);
    }

    /** Makes this user platinum VIP (or not); the app learns it from customer_isvip (is_platinum). For tests only. */
    public static void setPlatinum(String uid, boolean platinum) {
        start();
        store.setPlatinum(uid, platinum);
    }

    /** Sets this user's coin balance (0 = none, the default). For tests only. */
    public static void setCoins(String uid, int coins) {
        start();
        store.setCoins(uid, coins);
    }

    /** The uid the server gave this account at sign-in, or null if it never signed in. */
    public static String uidOf(String account) {
        start();
        Store.User u = store.findByName(account);
        return u == null ? null : u.uid;
    }

    /** Forgets users and everything posted. */
    public static void reset() {
        start();
        store.clear();
    }

    /** Methods the app called that the server had no data for (answered with an empty success). */
    public static List<String> unknownMethods() {
        start();
        return store.unknownMethods();
    }

    /** The data the server would answer for this method with these params (JSON text), as the app gets it. */
    public static String answer(String method, String paramsJson) {
        start();
        return routes.direct(method, paramsJson);
    }

    static void log(String message) {
        if (!Boolean.getBoolean("backend.quiet")) System.out.println("[backend] " + message);
    }

    static final String TLS_PASSWORD = "standin";

    private static SSLContext tls() {
        try (InputStream in = DataSet.open("tls/standin.p12")) {
            if (in == null) return null;
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, TLS_PASSWORD.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, TLS_PASSWORD.toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (Exception e) {
            log("no TLS for proxied https hosts: " + e);
            return null;
        }
    }

    /** The trust store holding the stand-in's certificate, as a file (copied out of the class path). */
    static String trustStorePath() {
        try (InputStream in = DataSet.open("tls/standin-trust.p12")) {
            if (in == null) return null;
            java.io.File f = java.io.File.createTempFile("backend-standin-trust", ".p12");
            f.deleteOnExit();
            java.nio.file.Files.write(f.toPath(), in.readAllBytes());
            return f.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    /** Runs the server in the foreground: args[0] = port (default -Dbackend.port or 8090). */
    public static void main(String[] args) throws Exception {
        System.setProperty("backend.foreground", "true");
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8090);
        start(port);
        log("stand-in back-end ready: set keke_sp HTTP_URL=" + baseUrl() + " (Ctrl-C stops it)");
        Thread.currentThread().join();
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
