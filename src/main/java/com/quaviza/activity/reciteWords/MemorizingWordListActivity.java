/*
 * Shows the words of one level of a vocabulary book, fetched from a local database helper, and
 * lets the user open a word's detail pages, start the level's challenge, hide part of each row, or
 * hear a word spoken. The list rows, the hide toggle and the play icons share the activity's
 * fields: showStatus drives how every row is drawn, and currentPlayPosition links a tapped play
 * icon to later playback broadcasts. The broadcast receiver exists only between onResume and
 * onPause, so icon animation is updated only while the screen is in front.
 */
package com.quaviza.activity.reciteWords;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.smssdk.R;

import com.quaviza.activity.BaseActivity;
import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.db.MemorizingWordDbHelper;
import com.quaviza.entity.BackWordEntity;
import com.quaviza.entity.Channel;
import com.quaviza.manager.PlayWordManager;
import com.velviria.databinding.ActivityMemorizeWordReviewListBinding;
import com.evbedor.lib.widget.AnimationImageView;

import java.util.ArrayList;
import java.util.Locale;

public class MemorizingWordListActivity extends BaseActivity implements View.OnClickListener {
    public static final String VOCAB_ID = "VOCAB_ID";
    public static final String STUDY_LEVEL = "STUDY_LEVEL";
    public static final String CURRENT_LEVEL = "CURRENT_LEVEL";
    private ActivityMemorizeWordReviewListBinding binding;
    private String vocabId;
    private int currentLevel;
    private ArrayList<BackWordEntity> studyList;
    private MusicPlayBroadcast musicPlayBroadcast;
    /**
     * Index of the row whose word was last sent to play, or -1 when none; set by the play icon's
     * click handler and reset by the receiver when playback stops.
     */
    private int currentPlayPosition = -1;
    /**
     * Display mode from 0 to 2, read by every row bind, so changing it needs a full
     * notifyDataSetChanged.
     */
    private int showStatus = 0;
    /**
     * Not used here except to be passed on unchanged to both activities this screen launches.
     */
    private int redo_num;

    /**
     * An empty or null vocabId starts nothing; the "redo_num" key is a literal that must match the
     * one read back in onCreate.
     */
    public static void launch(Context context, String vocabId, int currentLevel, int reBackCurLeWord) {
        if (TextUtils.isEmpty(vocabId)) return;
        Intent intent = new Intent(context, MemorizingWordListActivity.class);
        intent.putExtra(VOCAB_ID, vocabId);
        intent.putExtra(CURRENT_LEVEL, currentLevel);
        intent.putExtra("redo_num", reBackCurLeWord);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMemorizeWordReviewListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        vocabId = getIntent().getStringExtra(VOCAB_ID);
        currentLevel = getIntent().getIntExtra(CURRENT_LEVEL, 0);
        redo_num = getIntent().getIntExtra("redo_num", 0);
        // The title is one-based while the stored level is zero-based: currentLevel 0 shows level
        // 1.
        binding.titleContent.setText(String.format(Locale.CHINA, "第%d关", currentLevel + 1));
        binding.review.setText("开始闯关");
        binding.review.setOnClickListener(this);
        binding.backBtn.setOnClickListener(this);
        // Asks the helper with the current level and 15; a null result is handled the same as a
        // short list below.
        studyList = MemorizingWordDbHelper.getInstance(vocabId).findList(currentLevel, 15);
        // With fewer than 4 words the screen tells the user everything is learned and closes
        // before any adapter or listener is set up.
        if (studyList == null || studyList.size() < 4) {
            showToast("全部单词已经学完");
            finish();
            return;
        }
        final WordListAdapter wordListAdapter = new WordListAdapter(this, studyList);
        binding.listView.setAdapter(wordListAdapter);
        binding.listView.setOnItemClickListener((adapterView, view, i, l) -> {
            // The whole list plus the tapped index are handed over, so the pager can start at that
            // word.
            MemorizingWordInfoPagerActivity.launch(this, studyList, i, currentLevel, vocabId, redo_num);
        });
        // cycles through: all shown, meaning hidden, word hidden
        binding.hide.setOnClickListener(v -> {
            showStatus++;
            // Wraps the mode back to 0 after 2, e.g. 2 becomes 3 and then 0.
            showStatus %= 3;
            wordListAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new receiver is made on each resume and unregistered in onPause, keeping registration
        // paired with the visible period.
        musicPlayBroadcast = new MusicPlayBroadcast();
        IntentFilter filter = new IntentFilter("com.quaviza.media.voice.broadcast");
        registerReceiver(musicPlayBroadcast, filter);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (musicPlayBroadcast != null)
            unregisterReceiver(musicPlayBroadcast);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.backBtn) {
            finish();
        } else if (v == binding.review) {
            // Starts the challenge for this book and level, passing false and the redo count
            // through.
            MemorizingWordDetailActivity.launch(this, vocabId, currentLevel, false, redo_num);
        }
    }

    public class WordListAdapter extends MyBaseAdapter<BackWordEntity> implements View.OnClickListener {


        WordListAdapter(Context context, ArrayList<BackWordEntity> mData) {
            super(context, mData);
        }

        /**
         * Fills one row; the title is always hidden and the three modes only differ in which of
         * word, spelling and meaning are visible.
         */
        @Override
        protected void bindView(View view, BackWordEntity item, int i) {
            TextView title = ViewHolder.get(view, R.id.title);
            View showAll = ViewHolder.get(view, com.velviria.R.id.show_all);
            View showWord = ViewHolder.get(view, com.velviria.R.id.show_word);
            TextView word = ViewHolder.get(view, com.velviria.R.id.word);
            TextView spell = ViewHolder.get(view, com.velviria.R.id.spell);
            TextView desc = ViewHolder.get(view, com.velviria.R.id.desc);
            AnimationImageView icPlay = ViewHolder.get(view, com.velviria.R.id.ic_play);
            title.setVisibility(View.GONE);
            word.setText(item.word);
            spell.setText(item.getDefaultSpell());
            desc.setText(item.meaning);

            if (showStatus == 0) {
                showAll.setVisibility(View.VISIBLE);
                showWord.setVisibility(View.GONE);

                word.setVisibility(View.VISIBLE);
                spell.setVisibility(View.VISIBLE);
                desc.setVisibility(View.VISIBLE);
            } else if (showStatus == 1) {
                showAll.setVisibility(View.VISIBLE);
                showWord.setVisibility(View.GONE);

                word.setVisibility(View.VISIBLE);
                desc.setVisibility(View.GONE);
            } else {
                showWord.setVisibility(View.GONE);
                showAll.setVisibility(View.VISIBLE);

                word.setVisibility(View.GONE);
                spell.setVisibility(View.GONE);
                desc.setVisibility(View.VISIBLE);
            }

            // The row position is stored on the icon so the shared click handler knows which word
            // to play; stop() clears an animation a recycled row may still carry.
            icPlay.setTag(i);
            icPlay.setOnClickListener(this);
            icPlay.stop();
        }


        @Override
        protected int getLayoutId() {
            return com.velviria.R.layout.item_new_word_super;
        }

        /**
         * Icon of the previous play request, stopped before a new word plays so only one icon
         * animates from a click.
         */
        AnimationImageView lastPlayImage;

        @Override
        public void onClick(View v) {
            try {
                if (lastPlayImage != null) {
                    lastPlayImage.stop();
                }
                // Reads back the position stored in bindView; any exception in this sequence is
                // printed and the click is dropped.
                final int i = (int) v.getTag();
                final BackWordEntity task1 = getItem(i);
                currentPlayPosition = i;
                PlayWordManager.playByReciteWord(task1.word);
                lastPlayImage = (AnimationImageView) v;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Turns playback state broadcasts into starting or stopping the play icon of the row in
     * currentPlayPosition.
     */
    public class MusicPlayBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.quaviza.media.voice.broadcast".equals(intent.getAction())) {
                int state = intent.getIntExtra("PLAY_STATE_NAME", -1);
                Bundle bundle = intent.getBundleExtra("channel");
                // A broadcast carrying a channel bundle without a parcelable channel is ignored;
                // one with no bundle at all is still handled.
                if (bundle != null) {
                    Channel channel = bundle.getParcelable("channel");
                    if (channel == null) return;
                }
                if (currentPlayPosition == -1) return;
                int firstPosition = binding.listView.getFirstVisiblePosition();

                // List children are indexed from the first visible row, so adapter position 7 with
                // first visible 5 is child 2; a row scrolled off screen gives null and is skipped.
                View view = binding.listView.getChildAt(currentPlayPosition - firstPosition);
                if (view == null) return;
                AnimationImageView icPlay = MyBaseAdapter.ViewHolder.get(view, com.velviria.R.id.ic_play);
                // State 2 starts the animation; 3 and 6 stop it and clear the tracked row; any
                // other state changes nothing.
                switch (state) {
                    case 2:
                        icPlay.start();
                        break;
                    case 3:
                    case 6://结束
                        icPlay.stop();
                        currentPlayPosition = -1;
                        break;
                }
            }
        }


    }
}
