package com.quaroria.kmedia.assist;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Slide-in and slide-out animations for the bars of the control layers.
 */
public class AnimationHelper {
    private static final long DURATION = 250;
    /**
     * The hide animation still running on each bar. Until it ends the bar reads VISIBLE.
     */
    private static final Map<View, Animation> hiding = new WeakHashMap<>();

    /**
     * Told when a show or hide animation has ended.
     */
    public interface AnimationActionListener {
        void onAnimationEnd();
    }

    public static void showTop(View view, AnimationActionListener listener) {
        slide(view, 0, 0, -1, 0, false, listener);
    }

    public static void hideTop(View view, AnimationActionListener listener) {
        slide(view, 0, 0, 0, -1, true, listener);
    }

    public static void showBottom(View view, AnimationActionListener listener) {
        slide(view, 0, 0, 1, 0, false, listener);
    }

    public static void hideBottom(View view, AnimationActionListener listener) {
        slide(view, 0, 0, 0, 1, true, listener);
    }

    public static void showLeft(View view, AnimationActionListener listener) {
        slide(view, -1, 0, 0, 0, false, listener);
    }

    public static void hideLeft(View view, AnimationActionListener listener) {
        slide(view, 0, -1, 0, 0, true, listener);
    }

    public static void showRight(View view, AnimationActionListener listener) {
        slide(view, 1, 0, 0, 0, false, listener);
    }

    public static void hideRight(View view, AnimationActionListener listener) {
        slide(view, 0, 1, 0, 0, true, listener);
    }

    /**
     * Whether a hide animation is still running on the view, which then still reads VISIBLE.
     */
    public static boolean isHiding(View view) {
        return hiding.containsKey(view);
    }

    /**
     * Called when a bar is shown again: a hide still running on it no longer tells its listener,
     * so the bar is not set GONE when that animation ends. Returns whether one was running.
     */
    public static boolean stopHiding(View view) {
        return hiding.remove(view) != null;
    }

    /**
     * Moves the view by fractions of its own size.
     */
    private static void slide(final View view, float fromX, float toX, float fromY, float toY, final boolean hide, final AnimationActionListener listener) {
        if (view == null) return;
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A hide that a later show or hide took over ends without telling its listener.
                if (hide && hiding.get(view) != animation) return;
                if (hide) hiding.remove(view);
                if (listener != null) listener.onAnimationEnd();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Set before the running animation is cleared, so the end that clearing it reports finds
        // itself taken over.
        if (hide) hiding.put(view, animation);
        else hiding.remove(view);
        view.clearAnimation();
        view.startAnimation(animation);
    }
}
