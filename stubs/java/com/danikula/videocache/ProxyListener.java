// Stand-in for AndroidVideoCache (com.danikula.videocache), which no registry serves.
package com.danikula.videocache;

/**
 * Told when the proxy fails to fetch a URL it serves.
 */
public interface ProxyListener {
    void onProxyError(Throwable e);
}
