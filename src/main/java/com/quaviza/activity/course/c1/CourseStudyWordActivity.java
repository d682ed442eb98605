/*
 * Runs a word-study screen for one course item. It takes the item from the launching intent, asks
 * the server for that item's new-word list, and shows the words one at a time, each in a fresh
 * spelling fragment, while a progress bar tracks the position. initDataKeyWords stores the list
 * and resets the cursor to -1. Its first nextWord call then moves the cursor to 0. Each later
 * nextWord call steps the cursor forward until the list runs out. The other WordEvent callbacks
 * and the base-class hooks do nothing here.
 */
package com.quaviza.activity.course.c1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.JsonObject;
import com.quaviza.activity.course.CourseBaseActivity;
import com.quaviza.activity.reciteWords.WordEvent;
import com.quaviza.entity.AbsWord;
import com.quaviza.entity.NewWordEntity;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.fragment.MemorizingWordInSpellingFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.widget.NumberProgressBar;
import com.velviria.R;

import java.util.ArrayList;

public class CourseStudyWordActivity extends CourseBaseActivity implements WordEvent {
    /**
     * Stores the item under the "item" key, which onCreate reads back with getParcelableExtra, so
     * the two keys must match.
     */
    public static void launch(Context context, ProgramDetailItem item) {
        Intent intent = new Intent(context, CourseStudyWordActivity.class);
        intent.putExtra("item", item);
        context.startActivity(intent);
    }

    private ProgramDetailItem programItem;
    NumberProgressBar mNumberProgressBar;
    private Fragment currentFragment;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_study_word);
        mNumberProgressBar = findViewById(R.id.number_progress_bar);
        programItem = getIntent().getParcelableExtra("item");
        // Finishing here is required because initDataKeyWords reads programItem.id and would throw
        // on a null item.
        if (programItem == null) {
            finish();
            return;
        }
        initDataKeyWords();
    }

    @Override
    public void setPosition(int position) {

    }

    @Override
    public void nextType() {

    }

    @Override
    protected int getCourseType() {
        return 0;
    }

    @Override
    protected void loadArticleSuccess() {

    }

    @Override
    public void setBottomTitle(int currentType) {

    }

    @Override
    public int getCurrentType() {
        return 3;
    }


    public void initDataKeyWords() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", programItem.id);
        // The request body is the JSON object {"id": <item id>}, and the callback is typed so that
        // responseInfo.result arrives as the word list.
        JVolleyUtils.getInstance().send("word_getnewswordlist", jsonObject, new RequestCallBack<ArrayList<NewWordEntity>>() {
            @Override
            public void onFinish(boolean fromSuccess) {

            }

            @Override
            public void onSuccess(ResponseInfo<ArrayList<NewWordEntity>> responseInfo) {
                mNewWordEntities = responseInfo.result;
                // The cursor is set to -1 because nextWord increments before it reads, so this
                // first call shows index 0.
                currentPosition = -1;
                nextWord();
            }
        });
    }

    ArrayList<NewWordEntity> mNewWordEntities;
    private int currentPosition = 0;

    private void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        // commitAllowingStateLoss lets the swap run even if the network reply arrives after the
        // activity has saved its state. In that case the swap may not survive a restore.
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
    }

    @Override
    public void nextWord() {
        // With 5 words, calls show indexes 0 to 4 and set progress 0 to 4 out of 5. A sixth call
        // gives 5, which fails the bounds check, so the last fragment stays on screen and the bar
        // stays at 4. A null list also fails the check.
        currentPosition++;
        if (currentPosition >= 0 && mNewWordEntities != null && currentPosition < mNewWordEntities.size()) {
            mNumberProgressBar.setMax(mNewWordEntities.size());
            mNumberProgressBar.setProgress(currentPosition);
            replaceFragment(MemorizingWordInSpellingFragment.getInstance(mNewWordEntities.get(currentPosition)));
        }
    }

    @Override
    public void correctlyWord(AbsWord wordEntity) {

    }

    @Override
    public void errorWord(AbsWord wordEntity) {

    }
}
