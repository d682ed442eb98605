/*
 * Measures how many seconds a page stays visible and reports the count to subclasses through
 * updateTime when the page is hidden. A redo started by reExamTest is remembered until the next
 * hide, when setFirstUserChoose runs once and the flag is cleared.
 */
package com.quaviza.activity.course.listener.fragment;

import com.quaviza.fragment.BaseFragment;

public abstract class BaseTimeFragment extends BaseFragment {
    long startTime;
    private boolean isReplied;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            startCTime();
        } else {
            endCTime();
            if (isReplied) {
                setFirstUserChoose();
                isReplied = false;
            }
        }
    }

    protected void startCTime() {
        // Starts only when the timer is not already running, the page is visible and the item is
        // not over. Any other call resets startTime to 0, so nothing is reported for that stretch.
        if (startTime == 0 && getUserVisibleHint() && !isOver()) {
            startTime = System.currentTimeMillis();
        } else {
            startTime = 0;
        }
    }

    public void endCTime() {
        if (startTime > 0) {
            // Integer division drops partial seconds: a page shown at 10,000 ms and hidden at
            // 25,500 ms reports 15.
            updateTime((int) ((System.currentTimeMillis() - startTime) / 1000));
            startTime = 0;
        }
    }

    public final void reExamTest() {
        isReplied = true;
        replyExamTest();
    }

    protected abstract void replyExamTest();

    protected abstract void updateTime(int currentTime);

    protected abstract boolean isOver();

    protected abstract void setFirstUserChoose();

}
