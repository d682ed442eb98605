/*
 * Lists the words of one level of a vocabulary and leads on to two other screens. start does
 * nothing for an empty vocabulary id. onCreate reads the id and level, titles the page with the
 * level number counted from one, and asks the database chosen by the id for that level's words.
 * Tapping a row opens the pager at that word, and the review button opens the test screen for the
 * same vocabulary and level.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;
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

public class MemorizingWordListActivity extends BaseActivity implements View.OnClickListener {


    /**
     * vocab_id
     */
    public static final String EXTRA_VOCAB_ID = "VOCAB_ID";
    /**
     * Picks the database that supplies the words, and is passed on to the test screen.
     */
    private String vocabId;
    /**
     * 当前关卡
     */
    public static final String EXTRA_CURRENT_LEVEL = "CURRENT_LEVEL";
    /**
     * Zero-based level index; the title adds one to it.
     */
    private int currentLevel;
    /**
     * 单词
     */
    ArrayList<BackWordEntity> words;
    @InjectView(R.id.listView)
    ListView mListView;
    @InjectView(R.id.title_goback)
    ImageView mTitleGoback;
    @InjectView(R.id.title_content)
    TextView mTitleContent;
    @InjectView(R.id.review)
    Button mReview;

    /**
     * An empty or null id starts nothing, so the caller gets no screen and no error.
     */
    public static void start(Context context, String vocabId, int level) {
        if (!TextUtils.isEmpty(vocabId)) {
            Intent intent = new Intent(context, MemorizingWordListActivity.class);
            intent.putExtra(EXTRA_VOCAB_ID, vocabId);
            intent.putExtra(EXTRA_CURRENT_LEVEL, level);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memorize_word_review_list);
        vocabId = getIntent().getStringExtra(EXTRA_VOCAB_ID);
        currentLevel = getIntent().getIntExtra(EXTRA_CURRENT_LEVEL, 0);
        // Injection comes after the extras are read but before any view is used, which the
        // following lines need.
        ButterKnife.inject(this);
        mReview.setText("开始测试");
        // For level 0 the title reads 第1关.
        mTitleContent.setText(String.format(Locale.getDefault(), "第%d关", currentLevel + 1));
        mReview.setOnClickListener(this);
        mTitleGoback.setOnClickListener(this);
        MemorizingWordDbHelper sqLiteOpenHelper = MemorizingWordDbHelper.getInstance(vocabId);
        // The level and 15 are passed to the helper; how many rows come back is decided by
        // findList.
        words = sqLiteOpenHelper.findList(currentLevel, 15);
        // With a null result or fewer than four words, the list gets no adapter and stays empty,
        // while the test button still works.
        if (words != null && words.size() >= 4) {
            WordListAdapter wordListAdapter = new WordListAdapter(this, words);
            mListView.setAdapter(wordListAdapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Hands over the whole list with the tapped position, so the pager opens on
                    // that word and can swipe to its neighbors.
                    MemorizingWordInfoPagerActivity.start(MemorizingWordListActivity.this, words, position);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mTitleGoback) {
            finish();
        } else if (v==mReview){
            // Launches the test screen with the same vocabulary id and level as this list.
            MemorizingWordDetailActivity.launch(this, vocabId, currentLevel);
        }
    }

    /**
     * One adapter instance is the click listener for every play icon, and each icon carries its
     * word in its tag.
     */
    public class WordListAdapter extends MyBaseAdapter<BackWordEntity> implements View.OnClickListener {

        @Override
        protected int getLayoutId() {
            return R.layout.item_new_word_super;
        }

        @Override
        protected void bindView(View view, BackWordEntity backWordEntity, int position) {
            TextView title = (TextView) MyBaseAdapter.ViewHolder.get(view, R.id.title);
            View showAll = MyBaseAdapter.ViewHolder.get(view, R.id.show_all);
            View showWord = MyBaseAdapter.ViewHolder.get(view, R.id.show_word);
            TextView word = (TextView) MyBaseAdapter.ViewHolder.get(view, R.id.word);
            TextView spell = (TextView) MyBaseAdapter.ViewHolder.get(view, R.id.spell);
            TextView desc = (TextView) MyBaseAdapter.ViewHolder.get(view, R.id.desc);
            ImageView play = (ImageView) MyBaseAdapter.ViewHolder.get(view, R.id.play);
            // The shared row layout has several sections. Only the block with the full word,
            // phonetic and meaning is shown here.
            title.setVisibility(View.GONE);
            showWord.setVisibility(View.GONE);
            showAll.setVisibility(View.VISIBLE);
            word.setText(backWordEntity.word);
            spell.setText(backWordEntity.spell);
            desc.setText(backWordEntity.meaning);
            play.setTag(backWordEntity.word);
            play.setOnClickListener(this);
        }


        public WordListAdapter(@NonNull Context context, ArrayList<BackWordEntity> data) {
            super(context, data);
        }

        /**
         * Reads the word back from the tag set in bindView. The catch keeps a failed playback from
         * crashing the list.
         */
        @Override
        public void onClick(View v) {
            try {
                PlayWordManager.play((String) v.getTag());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
