/*
 * Pages through a list of studied words, one MemorizingWordInfoFragment per entry, starting at the
 * index passed to launch. All fragments are built up front and kept alive, and the error-recovery
 * and note buttons act on the fragment of the current page. Moving to a page updates the bottom
 * buttons and may auto-play that word. On the last page the next button opens either the level
 * challenge or the review screen, chosen by comparing currentLevel with the vocabulary's
 * studyProgress, and then closes this screen.
 */
package com.quaviza.activity.reciteWords;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quaviza.activity.BaseActivity;
import com.quaviza.db.VocabDbAdapter;
import com.quaviza.entity.BackWordEntity;
import com.quaviza.entity.WordContent;
import com.quaviza.fragment.MemorizingWordInfoFragment;
import com.quaviza.manager.DictManager;
import com.quaviza.manager.PlayWordManager;
import com.quaviza.utils.SPUtil;
import com.velviria.R;
import com.velviria.databinding.ActivityMemorizingWordInfoPagerBinding;

import java.util.ArrayList;
import java.util.List;

public class MemorizingWordInfoPagerActivity extends BaseActivity
{

    private ArrayList<BackWordEntity> studyList;
    private ActivityMemorizingWordInfoPagerBinding binding;
    private WordInfoPagerAdapter wordInfoPagerAdapter;
    private int currentLevel;
    private String vocabId = "";
    private int redo_num;
    /**
     * Vocabulary record loaded from vocabId; its studyProgress decides which screen follows the
     * last word.
     */
    private WordContent currentWord;

    public static void launch(Context context, ArrayList<BackWordEntity> studyList, int position, int currentLevel, String vocabId, int redo_num)
    {
        Intent intent = new Intent(context, MemorizingWordInfoPagerActivity.class);
        intent.putExtra("studyList", studyList);
        intent.putExtra("index", position);
        intent.putExtra("currentLevel", currentLevel);
        intent.putExtra("vocabId", vocabId);
        intent.putExtra("redo_num", redo_num);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_memorizing_word_info_pager);

        studyList = getIntent().getParcelableArrayListExtra("studyList");
        // With no index extra the pager starts on the first word.
        int index = getIntent().getIntExtra("index", 0);
        this.currentLevel = getIntent().getIntExtra("currentLevel", 0);
        this.vocabId = getIntent().getStringExtra("vocabId");
        currentWord = VocabDbAdapter.getInstance().getItemById(this.vocabId);
        this.redo_num = getIntent().getIntExtra("redo_num", 0);

        binding.backBtn.setOnClickListener(view ->
        {
            finish();
        });
        wordInfoPagerAdapter = new WordInfoPagerAdapter(getSupportFragmentManager(), studyList);
        binding.viewPager.setAdapter(wordInfoPagerAdapter);
        binding.viewPager.setCurrentItem(index);
        // The limit equals the list size, so with 5 words every page stays attached and no
        // fragment is destroyed while swiping.
        binding.viewPager.setOffscreenPageLimit(studyList.size());
        binding.errorRecovery.setOnClickListener(view ->
        {
            ((MemorizingWordInfoFragment) wordInfoPagerAdapter.instantiateItem(binding.viewPager, binding.viewPager.getCurrentItem())).errorRecovery(this);
        });
        binding.note.setOnClickListener(view ->
        {
            ((MemorizingWordInfoFragment) wordInfoPagerAdapter.instantiateItem(binding.viewPager, binding.viewPager.getCurrentItem())).note(this);
        });
        binding.preBtn.setOnClickListener(view ->
        {
            finish();
        });
        binding.nextBtn.setOnClickListener(view ->
        {
            // Example with 3 words: on pages 0 and 1 the pager moves forward, and on page 2 the
            // next screen is launched and this activity finishes.
            if (binding.viewPager.getCurrentItem() == studyList.size() - 1)
            {
                // When the level being studied equals the vocabulary's progress, the detail screen
                // opens; otherwise the review screen gets the same study list.
                if (this.currentLevel == currentWord.studyProgress)
                {
                    MemorizingWordDetailActivity.launch(this, this.vocabId, this.currentLevel, false, redo_num);
                }
                else
                {
                    MemorizeWordReviewDetailActivity.launch(this, this.studyList, this.vocabId, this.currentLevel, this.redo_num);
                }
                finish();
            }
            else
            {
                binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
            }
        });
        // The listener is added after setCurrentItem, so the starting page is played and styled by
        // these direct calls rather than through onPageSelected.
        playWord(index);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
        {
            @Override
            public void onPageSelected(int position)
            {
                refreshBtnStatus(position);
                playWord(position);
            }
        });
        refreshBtnStatus(index);
    }

    /**
     * On the last page the previous button appears and the next label reads start-challenge or
     * start-review by the same level check as the click handler; on other pages the previous
     * button is hidden and the label reads next-word.
     */
    private void refreshBtnStatus(int position)
    {
        if (position == studyList.size() - 1)
        {
            binding.preBtn.setVisibility(View.VISIBLE);
            if (this.currentLevel == currentWord.studyProgress)
            {
                binding.nextBtn.setText("开始闯关");
            }
            else
            {
                binding.nextBtn.setText("开始复习");
            }
        }
        else
        {
            binding.preBtn.setVisibility(View.GONE);
            binding.nextBtn.setText("下一词");
        }
    }

    /**
     * Auto-play is on unless the preference is false; any exception from the list lookup or the
     * playback call is logged and ignored.
     */
    public void playWord(int position)
    {
        try
        {
            if (SPUtil.get("is_auto_play_word", true))
                PlayWordManager.playByReciteWord(wordInfoPagerAdapter.getData().get(position).word);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * getItem returns fragments prebuilt in the constructor, one for each entry of the study list
     * in the same order, so page positions match list indexes.
     */
    private static class WordInfoPagerAdapter extends FragmentPagerAdapter
    {
        private final List<MemorizingWordInfoFragment> fragments = new ArrayList<>();
        private final ArrayList<BackWordEntity> studyList;
        private boolean collinsExits;

        public WordInfoPagerAdapter(FragmentManager fragmentManager, ArrayList<BackWordEntity> studyList)
        {
            super(fragmentManager);
            this.studyList = studyList;
            // Whether the Collins dictionary is present is read once and passed to every fragment.
            collinsExits = DictManager.getInstance().getCollinsExits();
            for (BackWordEntity studyInfo : studyList)
            {
                fragments.add(MemorizingWordInfoFragment.getInstance(studyInfo, collinsExits));
            }
        }

        public ArrayList<BackWordEntity> getData()
        {
            return studyList;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            return super.instantiateItem(container, position);
        }

        @Override
        public Fragment getItem(int position)
        {
            return fragments.get(position);
        }

        @Override
        public int getCount()
        {
            return studyList.size();
        }

        @Override
        public long getItemId(int position)
        {
            // Item ids equal positions, so the fragment stored for a page is found again by its
            // index.
            return position;
        }
    }

}
