/*
 * Pages through a list of words, one MemorizingWordInfoFragment per word, starting at a given
 * index. start packs the list and the index into the intent. onCreate reads them back and sizes
 * the progress bar to the list length. As the user swipes, it keeps the bar position, the current
 * page and the spoken word in step. Tapping the back view finishes the screen.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quaviza.entity.BackWordEntity;
import com.quaviza.fragment.MemorizingWordInfoFragment;
import com.quaviza.manager.DictManager;
import com.quaviza.manager.PlayWordManager;
import com.quaviza.utils.SPUtil;
import com.quaviza.widget.NumberProgressBar;
import com.velviria.R;

import java.util.ArrayList;

public class MemorizingWordInfoPagerActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.number_progress_bar)
    NumberProgressBar mNumberProgressBar;
    @InjectView(R.id.viewPager)
    ViewPager mViewPager;
    private WordInfoPagerAdapter pagerAdapter;
    @InjectView(R.id.title_goback)
    View mTitleGoBack;

    /**
     * The "studyList" and "index" keys must match the ones read in onCreate.
     */
    public static void start(Context context, ArrayList<BackWordEntity> studyList, int index) {
        Intent intent = new Intent(context, MemorizingWordInfoPagerActivity.class);
        intent.putExtra("studyList", studyList);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memorizing_word_info_pager);
        ButterKnife.inject(this);
        ArrayList<BackWordEntity> studyList = getIntent().getParcelableArrayListExtra("studyList");
        // The index is 0, the first page, when the extra is absent.
        int index = getIntent().getIntExtra("index", 0);
        mTitleGoBack.setOnClickListener(this);
        // Progress uses the same zero-based index as the pager. The first page of a 15-word list
        // therefore shows 0 against a maximum of 15.
        mNumberProgressBar.setMax(studyList.size());
        mNumberProgressBar.setProgress(index);
        pagerAdapter = new WordInfoPagerAdapter(getSupportFragmentManager(), studyList);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(index);
        // The listener is attached after setCurrentItem, so the initial page is not reported
        // through onPageSelected. The word for that page is played here directly.
        playWordAt(index);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mNumberProgressBar.setProgress(position);
                playWordAt(position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    /**
     * The catch absorbs an index outside the word list or any failure in playback, so a bad page
     * does not end the screen.
     */
    public void playWordAt(int index) {
        try {
            if (SPUtil.get("is_auto_play_word", true))
                PlayWordManager.play(pagerAdapter.getWords().get(index).word);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static, so it holds no reference to the activity. It keeps the same list object the activity
     * passed in.
     */
    private static class WordInfoPagerAdapter extends FragmentPagerAdapter {

        private final ArrayList<BackWordEntity> words;

        public WordInfoPagerAdapter(FragmentManager fm, ArrayList<BackWordEntity> studyList) {
            super(fm);
            this.words = studyList;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when no fragment exists yet for this
            // position. Each new fragment gets its word and the current Collins flag from
            // DictManager.
            return MemorizingWordInfoFragment.getInstance(words.get(position), DictManager.getInstance().getCollinsExits());
        }

        @Override
        public int getCount() {
            return words.size();
        }

        /**
         * Ids equal positions, so the cached fragment for a page is found by its index.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        public ArrayList<BackWordEntity> getWords() {
            return words;
        }
    }
}
