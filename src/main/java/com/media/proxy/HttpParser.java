package com.media.proxy;

/**
 * Reads the media player's HTTP request to the local proxy and rewrites it for the remote server.
 */
public class HttpParser {
    private static final String RANGE_PARAMS = "Range: bytes=";
    private final String remoteHost;
    private final int remotePort;
    private final String localHost;
    private final int localPort;

    public HttpParser(String remoteHost, int remotePort, String localHost, int localPort) {
        this.remoteHost = remoteHost;
        this.remotePort = remotePort;
        this.localHost = localHost;
        this.localPort = localPort;
    }

    /**
     * @return the request with the remote host in place of the proxy, or null when the bytes hold
     * no GET request.
     */
    public Config.ProxyRequest getProxyRequest(byte[] bodyBytes) {
        if (bodyBytes == null) return null;
        String body = new String(bodyBytes).trim();
        if (!body.startsWith("GET")) return null;
        String remote = remotePort == -1 ? remoteHost : remoteHost + ":" + remotePort;
        body = body.replace(localHost + ":" + localPort, remote);
        Config.ProxyRequest request = new Config.ProxyRequest();
        request._body = body + "\r\n\r\n";
        String range = Utils.getSubString(body, RANGE_PARAMS, "-");
        try {
            request._rangePosition = range.isEmpty() ? 0 : Integer.parseInt(range.trim());
        } catch (NumberFormatException e) {
            request._rangePosition = 0;
        }
        return request;
    }

    /**
     * The request asking from rangePosition to the end.
     */
    public String modifyRequestRange(String requestBody, int rangePosition) {
        String newRange = RANGE_PARAMS + rangePosition + "-";
        int start = requestBody.indexOf(RANGE_PARAMS);
        if (start < 0) {
            int headerEnd = requestBody.indexOf("\r\n\r\n");
            if (headerEnd < 0) headerEnd = requestBody.length();
            return requestBody.substring(0, headerEnd) + "\r\n" + newRange + requestBody.substring(headerEnd);
        }
        int end = requestBody.indexOf("\r\n", start);
        if (end < 0) end = requestBody.length();
        return requestBody.substring(0, start) + newRange + requestBody.substring(end);
    }
}
