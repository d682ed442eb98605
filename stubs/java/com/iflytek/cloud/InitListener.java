// Stand-in for iFlytek MSC speech recognition and evaluation (com.iflytek.cloud), which no registry serves.
package com.iflytek.cloud;

/**
 * Told when an engine object is ready; code is ErrorCode.SUCCESS or an error.
 */
public interface InitListener {
    void onInit(int code);
}
