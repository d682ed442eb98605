package com.quaviza.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

/**
 * View animations used around the app: an anim resource played on a view that ends in a given
 * visibility, the staggered slide-in of share buttons, and the "heart flies up" of a collect tap.
 */
public class AnimationUtilsJK {

    /** Callbacks of {@link #startAnimationWithListener}, after the view got its end visibility. */
    public interface OnAnimationListener {
        void onStart(Animation animation);

        void onEnd(Animation animation);

        void onRepeat(Animation animation);
    }

    /** Plays the anim resource animId on view; the view gets visibility when it ends. */
    public static void startAnimation(Context context, int animId, View view, int visibility) {
        startAnimationWithListener(context, animId, view, visibility, null);
    }

    /** As startAnimation, and reports the animation's start, end and repeats to listener. */
    public static void startAnimationWithListener(Context context, int animId, final View view,
                                                  final int visibility, final OnAnimationListener listener) {
        if (view == null) {
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(context, animId);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (listener != null) listener.onStart(animation);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(visibility);
                if (listener != null) listener.onEnd(animation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (listener != null) listener.onRepeat(animation);
            }
        });
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }

    /** Slides view up into place from below while fading in. */
    public static void setEnterTranslate(View view) {
        setDelayEnterTranslate(view, 0);
    }

    /** As setEnterTranslate, starting after delay milliseconds. */
    public static void setDelayEnterTranslate(View view, long delay) {
        if (view == null) {
            return;
        }
        float distance = view.getResources().getDisplayMetrics().density * 80;
        view.setTranslationY(distance);
        view.setAlpha(0f);
        view.animate().translationY(0f).alpha(1f).setStartDelay(delay).setDuration(400)
                .setInterpolator(new OvershootInterpolator(1.2f)).start();
    }

    /** Shows view (a heart image), lets it rise, grow and fade out, then hides it again. */
    public static void startFlyingHeartAnimation(final View view) {
        if (view == null) {
            return;
        }
        float rise = view.getResources().getDisplayMetrics().density * 60;
        view.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, -rise),
                ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.5f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.5f),
                ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f));
        set.setDuration(800);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                view.setVisibility(View.INVISIBLE);
                view.setTranslationY(0f);
                view.setScaleX(1f);
                view.setScaleY(1f);
                view.setAlpha(1f);
            }
        });
        set.start();
    }
}
