/*
 * Callback that SentenceHomeActivity invokes on each attached fragment implementing it, after the
 * level menu changes.
 */
package com.quaviza.activity.sentence;

public interface IRefresh {
    void onRefresh();
}
