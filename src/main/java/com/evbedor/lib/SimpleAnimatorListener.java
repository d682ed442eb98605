/*
 * Gives all four Animator.AnimatorListener callbacks empty default bodies, so an implementer
 * overrides only the callbacks it needs.
 */
package com.evbedor.lib;

import android.animation.Animator;

/**
 * 简单动画监听器
 */
public interface SimpleAnimatorListener extends Animator.AnimatorListener {
    @Override
    default void onAnimationStart(Animator animator) {

    }

    @Override
    default void onAnimationEnd(Animator animator) {

    }

    @Override
    default void onAnimationCancel(Animator animator) {

    }

    @Override
    default void onAnimationRepeat(Animator animator) {

    }
}
