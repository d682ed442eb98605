/*
 * Search screen whose segmented radio tabs each place one fragment in the shared container:
 * program search, word lookup, friend add, or translate. Each fragment is tagged with its radio
 * button id, added the first time its tab is checked, and afterwards hidden and shown, not
 * recreated. The speech SDK is set up before the first tab is checked.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.iflytek.cloud.SpeechUtility;
import com.quaviza.fragment.FindWordFragment;
import com.quaviza.fragment.FriendAddFragment;
import com.quaviza.fragment.SearchFragment;
import com.quaviza.fragment.TranslateFragment;
import com.velviria.R;

public class SearchGroupActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener{
    /**
     * Holds the radio button id of the checked tab, not a position. It starts at 0, so the first
     * check always proceeds.
     */
    private int currentFragmentIndex;//当前选中 tab 的 id
	RadioGroup mSegmentedTab;
    public static void launch(Context context) {
        launch(context, R.id.tab_program);
    }

    public static void launch(Context context, int id) {
        Intent intent = new Intent(context, SearchGroupActivity.class);
        intent.putExtra("checkId", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_group);
        // 初始化语音 SDK，设置应用 appid
        SpeechUtility.createUtility(SearchGroupActivity.this.getApplication(), "appid=YOUR_APP_ID");
        mSegmentedTab = (RadioGroup) findViewById(R.id.segmented_tab);
        mSegmentedTab.setOnCheckedChangeListener(this);
        // The listener is attached before check, so checking the tab from the intent adds its
        // fragment at once. The program tab is used when no id is passed.
        mSegmentedTab.check(getIntent().getIntExtra("checkId", R.id.tab_program));
        findViewById(R.id.title_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * @param cls            fragment
     * @param currentviewtag
     */
    public void setTabSelection(Class<?> cls, int currentviewtag) {
        // 1.获取一个FragmentManager
        String targetFragmentTag = currentviewtag + "";
        FragmentManager manager = getSupportFragmentManager();
        // The tag is the radio button id as text, which lets a later selection find the same
        // fragment instance and keep its state.
        Fragment targetFragment = manager.findFragmentByTag(targetFragmentTag);

        // 2.获取一个FragmentTransaction

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // 设置切换动画、
        transaction.setCustomAnimations(0, 0);
        if (targetFragment == null) {
            // Created with no arguments the first time only, and every later selection just shows
            // it.
            transaction.add(R.id.container, Fragment.instantiate(SearchGroupActivity.this, cls.getName(), null), targetFragmentTag);

        } else {
            transaction.show(targetFragment);
        }

        // 4.提交
        transaction.commitAllowingStateLoss();
    }

    public void setTabUnSelection(int currentviewtag) {
        // 1.获取一个FragmentManager
        String targetFragmentTag = currentviewtag + "";
        FragmentManager manager = getSupportFragmentManager();
        Fragment targetFragment = manager.findFragmentByTag(targetFragmentTag);

        // 2.获取一个FragmentTransaction
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Nothing is hidden when no fragment carries the tag, for example on the very first
        // selection with id 0.
        if (targetFragment != null) {
            transaction.hide(targetFragment);
            transaction.commitAllowingStateLoss();
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Re-checking the current tab is a no-op, which avoids hiding and re-showing the same
        // fragment.
        if (checkedId == currentFragmentIndex)
            return;
        setTabUnSelection(currentFragmentIndex);
        Class<? extends Fragment> cls = null;
        switch (checkedId) {
            case R.id.tab_program:
                cls = SearchFragment.class;
                break;
            case R.id.tab_word:
                cls = FindWordFragment.class;
                break;
            case R.id.tab_friend:
                cls = FriendAddFragment.class;
                break;
            // Any id other than the program, word and friend tabs maps to the translate fragment.
            default:
                cls = TranslateFragment.class;
                break;
        }
        setTabSelection(cls, checkedId);
        currentFragmentIndex = checkedId;
    }
}
