/*
 * Shows a word-recitation ranking for one class as pages of a view pager. There is one
 * ReciteWordsRankFragment per child of a radio group, and a checked button selects its page. The
 * class number comes from the launching intent and is passed to every fragment.
 */
package com.quaviza.activity.classroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.classroom.fragment.ReciteWordsRankFragment;
import com.quaviza.adapter.SimpleBaseFragmentAdapter;
import com.quaviza.widget.Scroll_ViewPager;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;

public class ReciteWordsRankActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private SimpleBaseFragmentAdapter adapter;
    Scroll_ViewPager mViewPager;
    RadioGroup radioGroup;
    TextView titleContent;

    public static void launch(Context context, String classNum) {
        Intent intent = new Intent(context, ReciteWordsRankActivity.class);
        intent.putExtra("class_num", classNum);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recite_words_rank);
        titleContent = findViewById(R.id.title_content);
        mViewPager = findViewById(R.id.viewPager);
        radioGroup = findViewById(R.id.radioGroup);
        findViewById(R.id.title_goback).setOnClickListener(v -> finish());
        String class_num = getIntent().getStringExtra("class_num");
        titleContent.setText("背单词榜单");
        adapter = new SimpleBaseFragmentAdapter(getSupportFragmentManager());
        mViewPager.setLocked(true);
        mViewPager.setAdapter(adapter);
        List list = new ArrayList<>();

        // The number of pages follows the radio group's child count, with index i as each
        // fragment's type. onCheckedChanged maps four button ids to pages 0 to 3, so indices line
        // up only while the children are those buttons in that order.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            list.add(ReciteWordsRankFragment.newInstance(i, class_num));
        }
        adapter.bindData(true, list);
        // The listener is registered before check(R.id.type1), so the initial check fires it and
        // opens page 0.
        radioGroup.setOnCheckedChangeListener(this);
        radioGroup.check(R.id.type1);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids not listed leave the page unchanged. Passing false jumps to the page without a
        // scroll animation.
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
        }
    }
}
