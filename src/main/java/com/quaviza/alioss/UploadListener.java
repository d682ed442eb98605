/*
 * Receives a batch's results: file names mapped to URLs, and failed paths.
 */
package com.quaviza.alioss;

import java.util.List;
import java.util.Map;

/**
 * 描述：上传简单监听器
 */

public interface UploadListener {
    void onUploadComplete(Map<String, Object> success, List<String> failure);
}
