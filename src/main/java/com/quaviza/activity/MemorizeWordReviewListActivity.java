/*
 * Lists the words stored for one level of a vocabulary and launches the review for them. onCreate
 * reads the vocabulary id and level from the Intent, loads the words from MemorizingWordDbHelper,
 * and shows each one with its spelling and meaning. Tapping a row opens that word's detail screen.
 * The review button passes the same list on to MemorizeWordReviewDetailActivity.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.db.MemorizingWordDbHelper;
import com.quaviza.entity.BackWordEntity;
import com.quaviza.manager.PlayWordManager;
import com.velviria.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 功能：复习列表
 */
public class MemorizeWordReviewListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Loaded once in onCreate and shared by the adapter, the row clicks and the review button, so
     * all three see the same entries.
     */
    ArrayList<BackWordEntity> wordList;
    private String vocabularyId;
    private int level;//大关

    /**
     * level is zero-based: the title shows level + 1, so level 0 displays as 1.
     */
    public static void start(Context context, String vocabularyId, int level) {
        Intent intent = new Intent(context, MemorizeWordReviewListActivity.class);
        intent.putExtra("vocabId", vocabularyId);
        intent.putExtra("level",level);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memorize_word_review_list);
        vocabularyId = getIntent().getStringExtra("vocabId");
        level = getIntent().getIntExtra("level", 0);
        // Views must be injected before the title and listeners below are set, or those fields are
        // still null.
        ButterKnife.inject(this);

        mTitleContent.setText(String.format(Locale.getDefault(),"已背单词(第%d关)",1+level));
        mReview.setOnClickListener(this);
        mTitleGoback.setOnClickListener(this);

        // findList is given the level and 15. An empty result leaves the review button without
        // effect, because MemorizeWordReviewDetailActivity.start ignores an empty list.
        wordList = MemorizingWordDbHelper.getInstance(vocabularyId).findList(level, 15);

        WordListAdapter adapter = new WordListAdapter(this, wordList);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id){
                MemorizingWordInfoActivity.start(MemorizeWordReviewListActivity.this, wordList.get(position));
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == mTitleGoback) {
            finish();
        } else if (v == mReview) {
            MemorizeWordReviewDetailActivity.start(MemorizeWordReviewListActivity.this,wordList,vocabularyId,level);
        }
    }

    @InjectView(R.id.listView)
    ListView     mListView;
    @InjectView(R.id.title_goback)
    ImageView    mTitleGoback;
    @InjectView(R.id.title_content)
    TextView     mTitleContent;
    @InjectView(R.id.review)
    Button       mReview;


    /**
     * One click listener serves every row's play button. Each bind stores the row's word in the
     * button's tag, so recycled rows play the word they currently show.
     */
    public class WordListAdapter extends MyBaseAdapter<BackWordEntity> implements View.OnClickListener {

        public WordListAdapter(@NonNull Context context, ArrayList<BackWordEntity> list) {
            super(context, list);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_new_word_super;
        }

        @Override
        protected void bindView(View convertView, BackWordEntity entity, int position) {

            TextView tvTitle = (TextView) ViewHolder.get(convertView, R.id.title);
            View showAll = ViewHolder.get(convertView, R.id.show_all);
            View showWord = ViewHolder.get(convertView, R.id.show_word);
            TextView tvWord = (TextView) ViewHolder.get(convertView, R.id.word);
            TextView spell = (TextView) ViewHolder.get(convertView, R.id.spell);
            TextView desc = (TextView) ViewHolder.get(convertView, R.id.desc);
            ImageView play = (ImageView) ViewHolder.get(convertView, R.id.play);

            // Only the show_all section is displayed in this list; the title and show_word
            // sections are hidden.
            tvTitle.setVisibility(View.GONE);
            showWord.setVisibility(View.GONE);
            showAll.setVisibility(View.VISIBLE);

            tvWord.setText(entity.word);
            spell.setText(entity.spell);
            desc.setText(entity.meaning);
            play.setTag(entity.word);
            play.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            try {
                // The tag holds the word text, which is passed to PlayWordManager.play. Any
                // exception is only printed, so a failed playback leaves the list usable.
                String url = (String) v.getTag();
                PlayWordManager.play(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
