/*
 * Receives a batch's result: decoded file names mapped to public URLs, plus the failed local
 * paths.
 */
package com.quaroria.libalioss;

import java.util.List;
import java.util.Map;

public interface UploadListener {
    void onUploadComplete(Map<String, Object> map, List<String> failPaths);
}
