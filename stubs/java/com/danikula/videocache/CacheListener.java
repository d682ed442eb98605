// Stand-in for AndroidVideoCache (com.danikula.videocache), which no registry serves.
package com.danikula.videocache;

import java.io.File;

/**
 * How much of a URL is cached, in percent, as it grows.
 */
public interface CacheListener {
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
