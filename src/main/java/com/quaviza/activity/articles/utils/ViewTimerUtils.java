/*
 * Slides one view horizontally out and back, and hides it automatically five seconds after it
 * appears. A single shared instance holds the current ViewController; getInstance swaps in a new
 * controller and starts the hide timer. A main-looper Handler delivers the delayed hide message,
 * and show and hide both cancel pending messages before acting. The view counts as shown when
 * translationX is 0, and startAnimation toggles between the two positions while ignoring calls
 * made during a running animation.
 */
package com.quaviza.activity.articles.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

public class ViewTimerUtils {


    private static final int type_hide = 1;

    private static class Inner{
        static ViewTimerUtils viewTimerUtils = new ViewTimerUtils();
    }

    private ValueAnimator menuLayoutAnimator;
    private ViewController viewController;
    /**
     * Bound to the main looper, so the delayed hide and its animation run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == type_hide){
                hide();
            }
        }
    };


    private ViewTimerUtils(){

    }

    /**
     * Each call replaces the controller on the shared instance and schedules a hide for the new
     * view.
     */
    public static ViewTimerUtils getInstance(ViewController viewController){
        Inner.viewTimerUtils.setView(viewController);
        return Inner.viewTimerUtils;
    }

    public void setView(ViewController viewController){
        this.viewController = viewController;
        showAndHideInDelayed();
    }

    /**
     * Queues a hide 5000 ms out without removing earlier ones; show calls clearMessage first to
     * get a fresh countdown.
     */
    public void showAndHideInDelayed() {
        Message obtain = handler.obtainMessage();
        obtain.what = type_hide;
        handler.sendMessageDelayed(obtain,5000);
    }

    /**
     * Returns true only when the view was slid aside and is now animating back, which also
     * restarts the five-second timer; it returns false if the view is already in place.
     */
    public boolean show() {
        clearMessage();
        if (viewController.getView().getTranslationX() != 0){
            startAnimation();
            showAndHideInDelayed();
            return true;
        }
        return false;
    }

    /**
     * Slides the view out only when it is fully in place; a view that is already aside is left
     * alone.
     */
    public void hide() {
        clearMessage();
        if (viewController.getView().getTranslationX() == 0){
            startAnimation();
        }
    }

    public void clearMessage(){
        handler.removeMessages(type_hide);
    }

    private void startAnimation() {
        // Set only while an animation runs and reset when it ends or is cancelled, so overlapping
        // toggles are dropped.
        if (menuLayoutAnimator != null){
            return;
        }
        float curValue = viewController.getView().getTranslationX();
        int start = 0;
        int end = 0;

        // If the view is in place with a width of 300, it animates from 0 to 150; if it is aside
        // at 150, it animates from 150 back to 0.
        if (curValue == 0){
            end = viewController.getView().getWidth()/2;
        }else {
            start = (int) curValue;
        }

        // Resolves to the inherited ValueAnimator.ofInt, so there is no target object; the update
        // listener applies each value to translationX.
        menuLayoutAnimator = ObjectAnimator.ofInt(new int[]{start,end});
        menuLayoutAnimator.addUpdateListener( animation ->
                viewController.getView().setTranslationX((int)animation.getAnimatedValue())
        );
        menuLayoutAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                menuLayoutAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                menuLayoutAnimator = null;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        menuLayoutAnimator.start();
    }

    /**
     * getView is called on every animation step and check, so it must keep returning the live
     * view.
     */
    public interface ViewController{
        View getView();
    }




}
