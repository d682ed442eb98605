/*
 * Lets the user pick what an alarm plays, shows which of three kinds is currently chosen, and
 * hands the choice back to the screen that opened it. The starting type, catId and title come from
 * the launching intent, and `initData` turns type into exactly one visible check image. Type 1 is
 * the article check, 2 the audio check and 3 the program check; any other value shows none. Each
 * select handler opens a chooser screen with request code 20. A successful result replaces all
 * three fields, and pressing back always returns the current three values with RESULT_OK.
 */
package com.quaviza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velviria.R;

public class SelectAlarmTypeActivity extends BaseActivity {
    TextView mTitleContent;
    ImageView mArticleSelect;
    ImageView mAudioSelect;
    ImageView mProgramSelect;
    private String catId;
    private String title;
    /**
     * 1：文章 2：电台 3：节目
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_type);
        mTitleContent = (TextView) findViewById(R.id.title_content);
        mArticleSelect = (ImageView) findViewById(R.id.article_select);
        mAudioSelect = (ImageView) findViewById(R.id.audio_select);
        mProgramSelect = (ImageView) findViewById(R.id.program_select);
        Intent data = getIntent();
        // A missing extra defaults to 0, which leaves every indicator hidden.
        type = data.getIntExtra("type", 0);
        catId = data.getStringExtra("catId");
        title = data.getStringExtra("title");
        initData();
    }

    /**
     * All three images are hidden first, so a type change (for example from 1 to 3) never leaves
     * two indicators visible.
     */
    private void initData() {
        mArticleSelect.setVisibility(View.GONE);
        mProgramSelect.setVisibility(View.GONE);
        mAudioSelect.setVisibility(View.GONE);
        switch (type) {
            case 1:
                mArticleSelect.setVisibility(View.VISIBLE);
                break;
            case 2:
                mAudioSelect.setVisibility(View.VISIBLE);
                break;
            case 3:
                mProgramSelect.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * catId is forwarded only when it is non-empty, so the chooser can tell "no prior choice" from
     * an empty id.
     */
    public void selectArticle(View view) {
        Intent intent = new Intent(this, SelectArticleActivity.class);
        if (!TextUtils.isEmpty(catId))
            intent.putExtra("catId", catId);
        startActivityForResult(intent, 20);
    }

    public void selectAudio(View view) {
        Intent intent = new Intent(this, SelectAudioActivity.class);
        if (!TextUtils.isEmpty(catId))
            intent.putExtra("catId", catId);
        startActivityForResult(intent, 20);
    }


    public void selectProgram(View view) {
        Intent intent = new Intent(this, SelectMusicActivity.class);
        if (!TextUtils.isEmpty(catId))
            intent.putExtra("catId", catId);
        startActivityForResult(intent, 20);
    }


    public void goBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three choosers share request code 20, so the returned "type" extra (1, 2 or 3) is
        // what says which kind was picked. A cancelled chooser leaves the current selection
        // untouched.
        if (requestCode == 20 && resultCode == RESULT_OK) {
            type = data.getIntExtra("type", 0);
            catId = data.getStringExtra("catId");
            title = data.getStringExtra("title");
            initData();
        }
    }

    @Override
    public void onBackPressed() {
        // The result is RESULT_OK even when nothing was ever picked, in which case type is 0 and
        // catId and title may be null.
        Intent intent = new Intent();
        intent.putExtra("catId", catId);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        // The result must be set before the superclass finishes the activity, or the caller would
        // not receive it.
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }
}
