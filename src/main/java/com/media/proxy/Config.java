package com.media.proxy;

/**
 * Data passed between the parts of the local HTTP proxy.
 */
public class Config {

    /**
     * A request of the media player, rewritten for the remote server.
     */
    public static class ProxyRequest {
        /** The request text with the proxy's address replaced by the remote host. */
        public String _body;
        /** Start of the requested byte range, 0 without a Range header. */
        public int _rangePosition;
    }
}
