/*
 * Gives the touch slop used to separate drags from taps. The platform getter is picked once, by
 * API level, in a static initializer.
 */
package com.media.desklyric;

import android.os.Build;
import android.view.ViewConfiguration;

public class ViewConfigurationUtil {
    static SlopStrategy strategy;

    public static int getTouchSlop(ViewConfiguration configuration) {
        return strategy.getSlop(configuration);
    }

    interface SlopStrategy {
        int getSlop(ViewConfiguration configuration);
    }

    static {
        // API 11 and above use the larger paging touch slop; earlier levels use the standard
        // scaled touch slop.
        strategy = (Build.VERSION.SDK_INT >= 11 ? new PagingTouchSlopStrategy() : new TouchSlopStrategy());
    }

    static class PagingTouchSlopStrategy implements SlopStrategy {
        @Override
        public int getSlop(ViewConfiguration configuration) {
            return configuration.getScaledPagingTouchSlop();
        }
    }

    static class TouchSlopStrategy implements SlopStrategy {
        @Override
        public int getSlop(ViewConfiguration configuration) {
            return configuration.getScaledTouchSlop();
        }
    }
}
