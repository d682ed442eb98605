/*
 * Switches between a word-lookup fragment and a translation fragment with a two-button segmented
 * tab. Each fragment is tagged with the string form of its button id. It is created on its first
 * selection and afterwards only hidden or shown, so each tab's fragment and its state are reused.
 * checkedTabId holds the tab whose fragment is showing, so the next switch knows which one to
 * hide.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quaviza.fragment.FindWordFragment;
import com.quaviza.fragment.TranslateFragment;
import com.velviria.R;

public class TranslateFindActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    RadioGroup tabGroup;
    private int checkedTabId;

    public static void start(Context context) {
        context.startActivity(new Intent(context, TranslateFindActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        tabGroup = (RadioGroup) findViewById(R.id.segmented_tab);
        ((TextView) findViewById(R.id.tab_left)).setText("\t查词\t");
        ((TextView) findViewById(R.id.tab_right)).setText("\t翻译\t");
        tabGroup.setOnCheckedChangeListener(this);
        // Set to match the fragment shown next, so the first switch hides the right one.
        checkedTabId = R.id.tab_left;
        showFragment(FindWordFragment.class, R.id.tab_left);
        findViewById(R.id.title_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 显示标签对应的fragment，不存在时创建
     */
    public void showFragment(Class<?> cls, int id) {
        // Looking up by tag lets a fragment that the manager restored after recreation be shown
        // again instead of duplicated.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("" + id);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Zero resources mean no enter or exit animation.
        transaction.setCustomAnimations(0, 0);
        if (fragment == null) {
            fragment = Fragment.instantiate(this, cls.getName(), null);
            transaction.add(R.id.container, fragment, "" + id);
        } else {
            transaction.show(fragment);
        }
        // This commits even after state has been saved, at the cost that the change may be lost if
        // the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    public void hideFragment(int id) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("" + id);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // When no fragment has that tag, nothing is committed.
        if (fragment != null) {
            transaction.hide(fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reselecting the current tab does nothing. For example, going from tab_left to tab_right
        // hides the tab_left fragment and creates TranslateFragment. Going back hides it and shows
        // the existing FindWordFragment.
        if (checkedId != checkedTabId) {
            hideFragment(checkedTabId);
            if (checkedId == R.id.tab_left) {
                showFragment(FindWordFragment.class, R.id.tab_left);
            } else if (checkedId == R.id.tab_right) {
                showFragment(TranslateFragment.class, checkedId);
            }
            // Updated even for an id matching neither branch, in which case the old fragment is
            // hidden and nothing is shown.
            checkedTabId = checkedId;
        }
    }
}
