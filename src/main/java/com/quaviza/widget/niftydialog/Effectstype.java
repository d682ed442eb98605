/*
 * Each constant builds its own set of property animators on the given view and starts them
 * together. animate is package-private, so only code in this package can run the effects.
 */
package com.quaviza.widget.niftydialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Entrance animations of a {@link NiftyDialogBuilder}.
 */
public enum Effectstype {
    /** Slides up from below while fading in. */
    SlideBottom {
        @Override
        void animate(View view, long duration) {
            AnimatorSet set = new AnimatorSet();
            // The rise starts 300 dp below. The fade is given one and a half times the duration,
            // but set.setDuration afterwards overrides every child's duration.
            set.playTogether(
                    ObjectAnimator.ofFloat(view, "translationY", 300 * view.getResources().getDisplayMetrics().density, 0),
                    ObjectAnimator.ofFloat(view, "alpha", 0, 1).setDuration(duration * 3 / 2));
            set.setDuration(duration);
            set.start();
        }
    },
    /** Swings up about its bottom edge while fading in. */
    RotateBottom {
        @Override
        void animate(View view, long duration) {
            // A pivot at the bottom edge makes rotationX swing the panel up about it; before
            // layout the height is 0 and the pivot falls to the top.
            view.setPivotY(view.getHeight() > 0 ? view.getHeight() : 0);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(
                    ObjectAnimator.ofFloat(view, "rotationX", 90, 0),
                    ObjectAnimator.ofFloat(view, "translationY", 300 * view.getResources().getDisplayMetrics().density, 0),
                    ObjectAnimator.ofFloat(view, "alpha", 0, 1));
            set.setDuration(duration);
            set.start();
        }
    };

    abstract void animate(View view, long duration);
}
