/*
 * Leaderboard screen for one article, with one SingleLeaderBoardFragment page per visible radio
 * button. The isVideo extra decides whether the type1 button and its page exist. Selecting a
 * button moves the pager to that button's page, shifted down by one when type1 is hidden.
 */
package com.quaviza.activity.course.board;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quaviza.activity.BaseActivity;
import com.quaviza.adapter.SimpleBaseFragmentAdapter;
import com.quaviza.widget.Scroll_ViewPager;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;

public class SingleLeaderBoardActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Passes isVideo 0, so type1 stays visible and is selected first.
     */
    public static void launch(Context context, String articleId) {
        launch(context, articleId, 0);
    }

    public static void launch(Context context, String articleId, int isVideo) {
        Intent intent = new Intent(context, SingleLeaderBoardActivity.class);
        intent.putExtra("articleId", articleId);
        intent.putExtra("isVideo", isVideo);
        context.startActivity(intent);
    }
    ImageView titleGoback;
    TextView titleContent;
    ImageView menuSearch;
    RadioButton type1;
    RadioGroup radioGroup;
    Scroll_ViewPager mViewPager;


    SimpleBaseFragmentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String articleId = getIntent().getStringExtra("articleId");
        // Defaults to 1 when the extra is missing, which hides type1.
        int isVideo = getIntent().getIntExtra("isVideo", 1);
        setContentView(R.layout.activity_single_leader_board);
        titleGoback = findViewById(R.id.title_goback);
        titleContent = findViewById(R.id.title_content);
        menuSearch = findViewById(R.id.menu_search);
        type1 = findViewById(R.id.type1);
        radioGroup = findViewById(R.id.radioGroup);
        mViewPager = findViewById(R.id.viewPager);
        titleGoback.setOnClickListener(view -> onClick());
        adapter = new SimpleBaseFragmentAdapter(getSupportFragmentManager());
        mViewPager.setLocked(true);
        mViewPager.setAdapter(adapter);
        // type1 must be hidden before the loop below so that it is skipped and gets no page.
        if (isVideo == 1) {
            type1.setVisibility(View.GONE);
        }
        List<SingleLeaderBoardFragment> singleLeaderBoardFragments = new ArrayList<>();
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            if (radioGroup.getChildAt(i).getVisibility() == View.GONE)
                continue;
            // The type sent to each fragment comes from the child index, not the page index. Child
            // 1 always gets type 3, whether or not child 0 is hidden.
            singleLeaderBoardFragments.add(SingleLeaderBoardFragment.newInstance(articleId, i + 2));
        }
        adapter.bindData(true, singleLeaderBoardFragments);
        // The listener is set before check() so the initial selection moves the pager. type2 is
        // chosen for video because type1 is hidden.
        radioGroup.setOnCheckedChangeListener(this);
        if (isVideo == 1) {
            radioGroup.check(R.id.type2);
        } else {
            radioGroup.check(R.id.type1);
        }

    }


    public void onClick() {
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // When type1 is hidden it has no page, so later pages shift down by one.
        int offset = type1.getVisibility() == View.GONE ? 1 : 0;
        // Worked case with type1 hidden: the offset is 1, so type3 maps to page 1.
        switch (checkedId) {
            case R.id.type1:
                mViewPager.setCurrentItem(0, false);
                break;
            case R.id.type2:
                mViewPager.setCurrentItem(1 - offset, false);
                break;
            case R.id.type3:
                mViewPager.setCurrentItem(2 - offset, false);
                break;
            case R.id.type4:
                mViewPager.setCurrentItem(3 - offset, false);
                break;
            default:
                break;
        }
    }
}
