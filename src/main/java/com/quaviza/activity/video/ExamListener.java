/*
 * Callbacks an exam view uses to move on or submit its current sentence.
 */
package com.quaviza.activity.video;

public interface ExamListener {
    void onNext();
    /**
     * 提交当前考试句
     */
    void commitCurrent();
}
