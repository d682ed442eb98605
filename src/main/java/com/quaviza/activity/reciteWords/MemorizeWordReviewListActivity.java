/*
 * Shows one level's words for review and lets the user hide or show meanings, open a word's detail
 * pager, start a review pass, or play a word's pronunciation. The words come from the
 * memorizing-word database for the vocab id and level passed in the launch intent. When a play
 * icon is tapped, the inner adapter records that row in currentPlayPosition. The broadcast
 * receiver, registered in onResume and unregistered in onPause, then reads that position to
 * animate or stop the row's play icon as playback-state broadcasts arrive.
 */
package com.quaviza.activity.reciteWords;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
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

public class MemorizeWordReviewListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read by the adapter's bindView to decide whether each row's meaning is visible; true means
     * meanings are shown.
     */
    private boolean showCn = true;




    /**
     * The three values travel as intent extras under the same keys that onCreate reads back; level
     * is zero-based.
     */
    public static void launch(Context context, String vocabId, int level, int redo_num) {
        Intent intent = new Intent(context, MemorizeWordReviewListActivity.class);
        intent.putExtra("vocabId", vocabId);
        intent.putExtra("level", level);
        intent.putExtra("redo_num", redo_num);
        context.startActivity(intent);
    }

    private int level, redo_num;
    private String vocabId;
    private ArrayList<BackWordEntity> studyList;

    private WordListAdapter wordListAdapter;
    private MusicPlayBroadcast musicPlayBroadcast;

    private ActivityMemorizeWordReviewListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMemorizeWordReviewListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        vocabId = getIntent().getStringExtra("vocabId");
        level = getIntent().getIntExtra("level", 0);
        redo_num = getIntent().getIntExtra("redo_num", 0);


        binding.review.setText("复习一遍");
        // Level is zero-based for display, so level 0 shows as 第1关.
        binding.titleContent.setText(String.format(Locale.getDefault(), "第%d关", level + 1));

        binding.review.setOnClickListener(this);
        binding.backBtn.setOnClickListener(this);
        // This one list object is handed to the adapter, the item-click pager and the review
        // detail launch, so all three work on the same entries.
        studyList = MemorizingWordDbHelper.getInstance(vocabId).findList(level, 15);

        wordListAdapter = new WordListAdapter(this, studyList);
        binding.listView.setAdapter(wordListAdapter);


        // The clicked position is passed as the index into studyList, so the pager opens at the
        // tapped word.
        binding.listView.setOnItemClickListener((parent, view, position, id) -> MemorizingWordInfoPagerActivity.launch(this, studyList, position, level, vocabId, redo_num));
        binding.hide.setOnClickListener(view -> {
            showCn = !showCn;
            // Rebinding the rows makes bindView re-apply the meaning visibility from the flipped
            // showCn.
            wordListAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onClick(View v) {
        if (v == binding.backBtn) {
            finish();
        } else if (v == binding.review) {
            MemorizeWordReviewDetailActivity.launch(this, studyList, vocabId, level, redo_num);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The receiver reads wordListAdapter.currentPlayPosition, so it is registered only once
        // onCreate has built the adapter.
        if (wordListAdapter != null) {
            // Each resume creates a new receiver, and onPause unregisters the one from the most
            // recent resume.
            musicPlayBroadcast = new MusicPlayBroadcast();
            IntentFilter filter = new IntentFilter("com.quaviza.media.voice.broadcast");
            registerReceiver(musicPlayBroadcast, filter);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (musicPlayBroadcast != null) {
            unregisterReceiver(musicPlayBroadcast);
        }
    }

    /**
     * Binds each BackWordEntity into the shared item layout. currentPlayPosition holds the row
     * whose word was last played, or -1 when none is playing.
     */
    public class WordListAdapter extends MyBaseAdapter<BackWordEntity> implements View.OnClickListener {
        private int currentPlayPosition = -1;

        public WordListAdapter(Context context, ArrayList<BackWordEntity> data) {
            super(context, data);
        }

        @Override
        protected int getLayoutId() {
            return com.velviria.R.layout.item_new_word_super;
        }

        @Override
        protected void bindView(View convertView, BackWordEntity data, int position) {
            TextView title = ViewHolder.get(convertView, R.id.title);
            View show_all = ViewHolder.get(convertView, com.velviria.R.id.show_all);
            View show_word = ViewHolder.get(convertView, com.velviria.R.id.show_word);

            TextView word = ViewHolder.get(convertView, com.velviria.R.id.word);
            TextView spell = ViewHolder.get(convertView, com.velviria.R.id.spell);
            TextView desc = ViewHolder.get(convertView, com.velviria.R.id.desc);
            AnimationImageView icPlay = ViewHolder.get(convertView, com.velviria.R.id.ic_play);

            // The layout also holds a title and a word-only section; both are hidden so that only
            // the full word, spell and meaning section shows.
            title.setVisibility(View.GONE);
            show_word.setVisibility(View.GONE);
            show_all.setVisibility(View.VISIBLE);

            word.setText(data.word);
            spell.setText(data.getDefaultSpell());
            desc.setText(data.meaning);

            if (showCn)
                desc.setVisibility(View.VISIBLE);
            else
                desc.setVisibility(View.GONE);

            // The position is stored as a tag so the single shared onClick can tell which row was
            // tapped. stop() clears any animation left on a recycled row.
            icPlay.setTag(position);
            icPlay.setOnClickListener(this);
            icPlay.stop();
        }

        @Override
        public void onClick(View v) {
            try {
                // A missing tag or a position no longer in the data throws here; the exception is
                // only printed and nothing plays.
                int position = (int) v.getTag();
                BackWordEntity entity = getData().get(position);
                // The row is recorded before playback starts, so the receiver can match later
                // state broadcasts to this row.
                this.currentPlayPosition = position;
                PlayWordManager.playByReciteWord(entity.word);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public class MusicPlayBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.quaviza.media.voice.broadcast".equals(intent.getAction())) {
                int playState = intent.getIntExtra("PLAY_STATE_NAME", -1);
                // A broadcast carrying a channel bundle without a channel parcelable is ignored;
                // one with no bundle at all is still handled.
                Bundle bc = intent.getBundleExtra("channel");
                if (bc != null) {
                    Channel channel = bc.getParcelable("channel");
                    if (channel == null) return;
                }
                if (wordListAdapter.currentPlayPosition == -1) return;
                int firstVisiblePosition = binding.listView.getFirstVisiblePosition();

                // getChildAt takes an index among the visible children. For example, playing row 7
                // with first visible row 5 gives child 2. If the row has scrolled off screen, the
                // result is null and the broadcast is dropped.
                View view = binding.listView.getChildAt(wordListAdapter.currentPlayPosition - firstVisiblePosition);
                if (view == null) return;
                AnimationImageView playIcon = view.findViewById(com.velviria.R.id.ic_play);
                // 2: playing; 3 and 6: playback ended
                switch (playState) {
                    case 2:
                        playIcon.start();
                        break;
                    case 3:
                    case 6:
                        playIcon.stop();
                        // Resetting to -1 makes later broadcasts be ignored until another play
                        // icon is tapped.
                        wordListAdapter.currentPlayPosition = -1;
                        break;
                }
            }
        }
    }
}
