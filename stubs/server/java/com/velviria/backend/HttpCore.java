package com.velviria.backend;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * A small HTTP/1.1 server on 127.0.0.1: keep-alive, Content-Length and chunked bodies, gzip request bodies,
 * byte ranges, and proxy use (absolute request URIs, CONNECT tunnels whose TLS it ends with the bundled
 * certificate). Every request, whatever its host, goes to one {@link Handler}.
 */
final class HttpCore {

    interface Handler {
        Response handle(Request request) throws Exception;
    }

    /** One parsed request; host is the Host header (or the CONNECT target) without the port. */
    static final class Request {
        String method;
        String target;
        String host = "";
        String path = "/";
        String query = "";
        boolean tls;
        boolean proxied;
        final Map<String, String> headers = new LinkedHashMap<>();
        byte[] body = new byte[0];

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }

        @Override
        public String toString() {
            return method + " " + (tls ? "https://" : proxied ? "http://" : "") + (proxied ? host : "") + path
                    + (query.isEmpty() ? "" : "?" + query);
        }
    }

    static final class Response {
        int status = 200;
        final Map<String, String> headers = new LinkedHashMap<>();
        byte[] body = new byte[0];

        static Response of(int status, String contentType, byte[] body) {
            Response r = new Response();
            r.status = status;
            r.headers.put("Content-Type", contentType);
            r.body = body;
            return r;
        }

        static Response json(String json) {
            return of(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }

        static Response text(int status, String text) {
            return of(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private final Handler handler;
    private final SSLContext tlsContext;
    private final ServerSocket serverSocket;
    private final ExecutorService pool;
    private volatile boolean running = true;

    HttpCore(int port, Handler handler, SSLContext tlsContext) throws IOException {
        this.handler = handler;
        this.tlsContext = tlsContext;
        this.serverSocket = new ServerSocket(port, 64, InetAddress.getByName("127.0.0.1"));
        this.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-standin");
            t.setDaemon(true);
            return t;
        });
        Thread acceptor = new Thread(this::acceptLoop, "backend-standin-accept");
        acceptor.setDaemon(!Boolean.getBoolean("backend.foreground"));
        acceptor.start();
    }

    int port() {
        return serverSocket.getLocalPort();
    }

    void stop() {
        running = false;
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        pool.shutdownNow();
    }

    private void acceptLoop() {
        while (running) {
            try {
                Socket socket = serverSocket.accept();
                pool.execute(() -> serve(socket, false, null));
            } catch (IOException e) {
                if (running) BackendServer.log("accept failed: " + e);
            }
        }
    }

    private void serve(Socket socket, boolean tls, String tunnelHost) {
        try (Socket s = socket) {
            s.setSoTimeout(60000);
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            while (running) {
                Request request = readRequest(in, out);
                if (request == null) return;
                request.tls = tls;
                if (tunnelHost != null) {
                    request.proxied = true;
                    if (request.host.isEmpty()) request.host = tunnelHost;
                }
                if ("CONNECT".equals(request.method)) {
                    connect(s, out, request);
                    return;
                }
                Response response;
                try {
                    response = handler.handle(request);
                } catch (Exception e) {
                    BackendServer.log("error in " + request + ": " + e);
                    e.printStackTrace();
                    response = Response.text(500, "stand-in error: " + e);
                }
                boolean close = "close".equalsIgnoreCase(request.header("connection"));
                write(out, request, response, close);
                if (close) return;
            }
        } catch (SocketTimeoutException | EOFException | SocketException e) {
            // the client went away or idled out
        } catch (IOException e) {
            BackendServer.log("connection error: " + e);
        }
    }

    /** CONNECT host:port: answer 200, then end the TLS ourselves and serve the requests inside. */
    private void connect(Socket socket, OutputStream out, Request request) throws IOException {
        String target = request.target;
        String host = target.contains(":") ? target.substring(0, target.lastIndexOf(':')) : target;
        if (tlsContext == null) {
            write(out, request, Response.text(502, "no TLS certificate for " + host), true);
            return;
        }
        out.write("HTTP/1.1 200 Connection Established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        SSLSocket ssl = (SSLSocket) tlsContext.getSocketFactory().createSocket(socket, host, socket.getPort(), false);
        ssl.setUseClientMode(false);
        ssl.startHandshake();
        serve(ssl, true, host);
    }

    private static Request readRequest(InputStream in, OutputStream out) throws IOException {
        String line;
        do {
            line = readLine(in);
            if (line == null) return null;
        } while (line.isEmpty());
        String[] parts = line.split(" ");
        // A request line with fewer than two words throws EOFException, so serve drops the
        // connection without a 400 answer.
        if (parts.length < 2) throw new EOFException("bad request line: " + line);
        Request r = new Request();
        r.method = parts[0].toUpperCase(Locale.ROOT);
        r.target = parts[1];
        String h;
        while ((h = readLine(in)) != null && !h.isEmpty()) {
            int colon = h.indexOf(':');
            if (colon > 0) r.headers.put(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
        }
        String target = r.target;
        if (target.startsWith("http://") || target.startsWith("https://")) {
            r.proxied = true;
            String rest = target.substring(target.indexOf("//") + 2);
            int slash = rest.indexOf('/');
            r.headers.putIfAbsent("host", slash < 0 ? rest : rest.substring(0, slash));
            target = slash < 0 ? "/" : rest.substring(slash);
        }
        String host = r.header("host") == null ? "" : r.header("host");
        if (host.startsWith("[")) host = host.substring(0, host.indexOf(']') + 1);
        else if (host.contains(":")) host = host.substring(0, host.indexOf(':'));
        r.host = host.toLowerCase(Locale.ROOT);
        int q = target.indexOf('?');
        r.path = q < 0 ? target : target.substring(0, q);
        r.query = q < 0 ? "" : target.substring(q + 1);
        if ("100-continue".equalsIgnoreCase(r.header("expect"))) {
            out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
        }
        byte[] body;
        String te = r.header("transfer-encoding");
        if (te != null && te.toLowerCase(Locale.ROOT).contains("chunked")) {
            body = readChunked(in);
        } else if (r.header("content-length") != null) {
            body = readFully(in, Integer.parseInt(r.header("content-length").trim()));
        } else {
            body = new byte[0];
        }
        if ("gzip".equalsIgnoreCase(r.header("content-encoding")) && body.length > 0) {
            try (GZIPInputStream gz = new GZIPInputStream(new java.io.ByteArrayInputStream(body))) {
                body = gz.readAllBytes();
            }
        }
        r.body = body;
        return r;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') break;
            if (c != '\r') buf.write(c);
        }
        if (c == -1 && buf.size() == 0) return null;
        return buf.toString(StandardCharsets.ISO_8859_1);
    }

    private static byte[] readFully(InputStream in, int n) throws IOException {
        byte[] b = new byte[n];
        int off = 0;
        while (off < n) {
            int k = in.read(b, off, n - off);
            if (k < 0) throw new EOFException();
            off += k;
        }
        return b;
    }

    private static byte[] readChunked(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (true) {
            String sizeLine = readLine(in);
            if (sizeLine == null) throw new EOFException();
            int semi = sizeLine.indexOf(';');
            int size = Integer.parseInt((semi < 0 ? sizeLine : sizeLine.substring(0, semi)).trim(), 16);
            if (size == 0) {
                String trailer;
                while ((trailer = readLine(in)) != null && !trailer.isEmpty()) {
                    // trailers are ignored
                }
                return out.toByteArray();
            }
            out.write(readFully(in, size));
            readLine(in);
        }
    }

    private static void write(OutputStream out, Request request, Response response, boolean close) throws IOException {
        byte[] body = response.body == null ? new byte[0] : response.body;
        int status = response.status;
        String range = request.header("range");
        String contentRange = null;
        if (range != null && status == 200 && range.startsWith("bytes=") && body.length > 0) {
            try {
                // Only the first range of a comma list is served, as one 206 body. An HTTP server
                // may instead answer several ranges as multipart/byteranges. A range that cannot
                // be met here, for example bytes=500- on a 100-byte body, sends the whole body
                // with 200 rather than 416.
                String spec = range.substring(6).split(",")[0].trim();
                int dash = spec.indexOf('-');
                long start, end;
                if (dash == 0) {
                    start = Math.max(0, body.length - Long.parseLong(spec.substring(1)));
                    end = body.length - 1;
                } else {
                    start = Long.parseLong(spec.substring(0, dash));
                    end = dash == spec.length() - 1 ? body.length - 1 : Math.min(body.length - 1, Long.parseLong(spec.substring(dash + 1)));
                }
                if (start < body.length && start <= end) {
                    byte[] part = new byte[(int) (end - start + 1)];
                    System.arraycopy(body, (int) start, part, 0, part.length);
                    contentRange = "bytes " + start + "-" + end + "/" + body.length;
                    body = part;
                    status = 206;
                }
            } catch (NumberFormatException ignored) {
                // a range we cannot read: send the whole body
            }
        }
        StringBuilder head = new StringBuilder();
        head.append("HTTP/1.1 ").append(status).append(' ').append(reason(status)).append("\r\n");
        SimpleDateFormat date = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        date.setTimeZone(TimeZone.getTimeZone("GMT"));
        head.append("Date: ").append(date.format(new Date())).append("\r\n");
        head.append("Server: backend-standin\r\n");
        for (Map.Entry<String, String> e : response.headers.entrySet()) {
            head.append(e.getKey()).append(": ").append(e.getValue()).append("\r\n");
        }
        if (contentRange != null) head.append("Content-Range: ").append(contentRange).append("\r\n");
        if (!response.headers.containsKey("Accept-Ranges")) head.append("Accept-Ranges: bytes\r\n");
        head.append("Content-Length: ").append(body.length).append("\r\n");
        head.append("Connection: ").append(close ? "close" : "keep-alive").append("\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.UTF_8));
        if (!"HEAD".equals(request.method)) out.write(body);
        out.flush();
    }

    private static String reason(int status) {
        switch (status) {
            case 200: return "OK";
            case 204: return "No Content";
            case 206: return "Partial Content";
            case 400: return "Bad Request";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            case 500: return "Internal Server Error";
            case 502: return "Bad Gateway";
            // Any status not listed gets the reason phrase "Status". HTTP/1.1 clients go by the
            // number and not the phrase.
            default: return "Status";
        }
    }
}
