/*
 * Provides the right-hand panel for landscape mode, which slides in and out and hosts one shown
 * fragment at a time in its fragment container, plus a loading indicator. Fragments are tagged
 * with their class name: switching hides the fragment under currentFragmentTag, then shows an
 * existing fragment with the new tag or adds a new one, all in a single transaction.
 * currentFragmentTag also turns a repeat request for the class already shown into a no-op.
 * initialize must run before any show or add, since it fetches the FragmentManager from the
 * controller's activity.
 */
package com.media.video.jplayer.plugin.landscape;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quaroria.kmedia.assist.AnimationHelper;
import com.velviria.R;
import com.media.video.jplayer.plugin.group.LandscapePG;
import com.media.video.jplayer.widget.JDropletLoadView;

/**
 * 横屏互动层控制栏视图（右面视图）
 */
public class RightView extends LinearLayout {

    private FragmentManager fragManager;
    private FragmentActivity act;
    /**
     * Class name of the last fragment shown; null until the first showFragment call.
     */
    private String currentFragmentTag;
    private LinearLayout fragmentContainer;
    private JDropletLoadView loadingView;

    public RightView(Context context) {
        super(context);
        init(context);
    }

    public RightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.jv_plugin_land_right_view, this);
        fragmentContainer = (LinearLayout) findViewById(R.id.fragment_container);
        loadingView = (JDropletLoadView) findViewById(R.id.loading_view);
        loadingView.initialize("示例播放器", 8f);
    }

    public void initialize(LandscapePG pluginPlayerLandscape) {
        // Needs the landscape group's controller to be set already, since its activity supplies
        // the FragmentManager.
        act = pluginPlayerLandscape.jController.act;
        fragManager = act.getSupportFragmentManager();
        initData();
    }

    public void initData() {
        // Removes the container's child views directly, not through a fragment transaction.
        if (fragmentContainer != null)
            fragmentContainer.removeAllViews();
    }

    /**
     * The bundle becomes the arguments only when the fragment is first created. Later calls for
     * the same class reuse the tagged instance and ignore the new bundle.
     */
    public void showFragment(Class<?> clazz, Bundle bundle) {
        FragmentTransaction transaction = null;
        if (!TextUtils.isEmpty(currentFragmentTag)) {
            if (currentFragmentTag.equals(clazz.getName()))
                return;
            // The previous fragment is hidden only if the manager still holds it under its tag.
            Fragment fragment = fragManager.findFragmentByTag(currentFragmentTag);
            if (fragment != null) {
                transaction = fragManager.beginTransaction();
                transaction.hide(fragment);
            }
        }

        if (transaction == null)
            transaction = fragManager.beginTransaction();

        Fragment crntFrag = fragManager.findFragmentByTag(clazz.getName());
        if (crntFrag == null) {
            crntFrag = Fragment.instantiate(act, clazz.getName());
            crntFrag.setArguments(bundle);
            transaction.add(R.id.fragment_container, crntFrag, clazz.getName());
        } else {
            transaction.show(crntFrag);
        }

        // commit runs asynchronously, so currentFragmentTag changes before the transaction has
        // executed.
        transaction.commit();
        currentFragmentTag = clazz.getName();
    }

    /**
     * If a fragment with the same class tag already exists, that one is shown and the passed
     * instance is never added.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = null;
        if (!TextUtils.isEmpty(currentFragmentTag)) {
            if (currentFragmentTag.equals(fragment.getClass().getName()))
                return;
            Fragment fg = fragManager.findFragmentByTag(currentFragmentTag);
            if (fg != null) {
                transaction = fragManager.beginTransaction();
                transaction.hide(fg);
            }
        }
        if (transaction == null)
            transaction = fragManager.beginTransaction();

        Fragment pFragment = fragManager.findFragmentByTag(fragment.getClass().getName());
        if (pFragment == null) {
            transaction.add(R.id.fragment_container, fragment, fragment.getClass().getName());
        } else {
            transaction.show(pFragment);
        }
        transaction.commit();
        currentFragmentTag = fragment.getClass().getName();
    }

    /**
     * Adds the fragment hidden without changing currentFragmentTag, so a later showFragment for
     * its class finds it by tag and shows it. Any exception from the transaction is caught and
     * ignored.
     */
    public void addFragment(Fragment fragment) {
        try {
            FragmentTransaction transaction = fragManager.beginTransaction();
            transaction.add(R.id.fragment_container, fragment, fragment.getClass().getName());
            transaction.hide(fragment);
            transaction.commit();
        } catch (Exception e) {
        }
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Switches the fragment first, then slides the panel in only if it is not already visible.
     */
    public void show(Class<?> clazz, Bundle bundle) {
        showFragment(clazz, bundle);
        if (!isShowing()) {
            setVisibility(VISIBLE);
            AnimationHelper.showRight(this, null);
        }
    }

    public void show(Fragment pFragment) {
        showFragment(pFragment);
        if (!isShowing()) {
            setVisibility(VISIBLE);
            AnimationHelper.showRight(this, null);
        }
    }

    /**
     * GONE is set only when the animation ends, so isShowing stays true while the panel slides
     * out, and a show call during that time will not animate it in again.
     */
    public void hide() {
        if (isShowing()) {
            AnimationHelper.hideRight(this, new AnimationHelper.AnimationActionListener() {
                @Override
                public void onAnimationEnd() {
                    setVisibility(GONE);
                }
            });
        }
    }

    public void showOrHideLoadingView(int showOrHide) {
        // 1 shows the loading view and 2 hides it; any other value is ignored.
        switch (showOrHide) {
            case 1:
                if (!loadingView.isVisible()) {
                    loadingView.setVisibility(VISIBLE);
                }
                break;
            case 2:
                if (loadingView.isVisible()) {
                    loadingView.setVisibility(GONE);
                }
                break;
        }
    }

}
