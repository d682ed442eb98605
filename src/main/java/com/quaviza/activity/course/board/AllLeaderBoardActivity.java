/*
 * Shows several leaderboards in one screen: one AllLeaderBoardFragment page per child of the radio
 * group, and the checked radio button chooses which page the pager shows. Pages are built once in
 * onCreate, and each gets a board type derived from its button's index.
 */
package com.quaviza.activity.course.board;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quaviza.activity.BaseActivity;
import com.quaviza.adapter.SimpleBaseFragmentAdapter;
import com.quaviza.widget.Scroll_ViewPager;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;

public class AllLeaderBoardActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    public static void launch(Context context) {
        Intent intent = new Intent(context, AllLeaderBoardActivity.class);
        context.startActivity(intent);
    }

    TextView titleContent;
    RadioGroup radioGroup;
    Scroll_ViewPager mViewPager;

    SimpleBaseFragmentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_leader_board);
        titleContent = findViewById(R.id.title_content);
        radioGroup = findViewById(R.id.radioGroup);
        mViewPager = findViewById(R.id.viewPager);
        findViewById(R.id.title_goback).setOnClickListener(view -> onClick());

        adapter = new SimpleBaseFragmentAdapter(getSupportFragmentManager());
        mViewPager.setLocked(true);
        mViewPager.setAdapter(adapter);
        List<AllLeaderBoardFragment> fragments = new ArrayList<>();
        // Maps each radio child index to a board type: 0→0, 1→1, 2→3, 3→5, and any higher index
        // keeps its own value. These are the same values AllLeaderBoardAdapter turns into a period
        // label.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            int boardType;
            switch (i) {
                case 2:
                    boardType = 3;
                    break;
                case 3:
                    boardType = 5;
                    break;
                default:
                    boardType = i;
                    break;
            }
            AllLeaderBoardFragment fragment = AllLeaderBoardFragment.newInstance(boardType);
            fragments.add(fragment);
        }
        adapter.bindData(true, fragments);
        // The listener is registered before the first check() so that selecting type1 fires
        // onCheckedChanged and shows page 0 on the first frame.
        radioGroup.setOnCheckedChangeListener(this);
        radioGroup.check(R.id.type1);
    }


    public void onClick() {
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The page index follows the button order. The false argument switches pages without a
        // smooth-scroll animation.
        switch (checkedId) {
            case R.id.type1:
                mViewPager.setCurrentItem(0, false);
                break;
            case R.id.type2:
                mViewPager.setCurrentItem(1, false);
                break;
            case R.id.type3:
                mViewPager.setCurrentItem(2, false);
                break;
            case R.id.type4:
                mViewPager.setCurrentItem(3, false);
                break;
            default:
                break;
        }
    }
}
