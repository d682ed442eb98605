/*
 * Plays a list of word entries one after another in a fragment. A repeating timer drives playback,
 * and each tick is handed to a main-thread handler. Each tick either replays the word on screen or
 * shows the next one; when the list runs out, playback stops and rewinds. The order (given or
 * shuffled), tick interval, replays per word and play type are read from saved preferences, and a
 * settings dialog can change them and save them back. Buttons, horizontal flings and a replay
 * toggle move, pause or loop playback by adjusting the shared position and replay counters and
 * restarting the timer.
 */
package com.quaviza.book;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentTransaction;

import com.quaviza.activity.BaseActivity;
import com.quaviza.dialog.SetWordConfigDialog;
import com.quaviza.entity.BackWordEntity;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.SPUtil;
import com.velviria.R;
import com.velviria.databinding.ActivityWordReviewBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class WordStudyActivity extends BaseActivity
        implements View.OnClickListener, PopupMenu.OnMenuItemClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Holds the play mode group, spacing group and auto-play check box, each looked up by id in
     * the view it is given.
     */
    static class ViewHolder {
        RadioGroup mPlayMode;
        RadioGroup mSpacingTime;
        CheckBox mAutoPlay;

        ViewHolder(View view) {
            mPlayMode = view.findViewById(R.id.play_mode);
            mSpacingTime = view.findViewById(R.id.spacing_time);
            mAutoPlay = view.findViewById(R.id.auto_play);
        }
    }

    private ActivityWordReviewBinding binding;

    /**
     * A null or empty list returns at once, so the activity never starts without words; the list
     * travels as a parcelable extra under "data", which onCreate reads back.
     */
    public static void launch(Context context, ArrayList<BackWordEntity> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        Intent intent = new Intent(context, WordStudyActivity.class);
        intent.putParcelableArrayListExtra("data", data);
        context.startActivity(intent);
    }

    private WordPlayStudyFragment wrFragment;
    /**
     * Set to 1 while playback advances normally and to 0 while the current word is looped on every
     * tick; fullClick toggles it.
     */
    private int singlePlayCount = 1;
    /**
     * Number of ticks each word gets: it is shown once, then replayed rePlayCount - 1 times.
     */
    private int rePlayCount = 0;
    // Remaining replays of the current word before moving on
    private int currentReplayCount = 0;
    private ArrayList<BackWordEntity> queueData = new ArrayList<>();
    private final ArrayList<BackWordEntity> randomData = new ArrayList<>();
    private GestureDetector gd;
    private ArrayList<BackWordEntity> mData;
    /**
     * Index of the next word to show, so the word on screen is at current_position - 1.
     */
    private int current_position = 0;
    private boolean isPlayIng = false;
    /**
     * Seconds between timer ticks.
     */
    private int spacingTime;
    private boolean isQueue;
    public int playType;
    private SetWordConfigDialog setWordConfigDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWordReviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        queueData = getIntent().getParcelableArrayListExtra("data");
        init();
    }

    private void init() {
        // Both orders are prepared up front, and isQueue only chooses which list mData points at.
        randomData.addAll(queueData);
        Collections.shuffle(randomData);
        isQueue = SPUtil.get("WORD_STUDY_PLAY_IS_QUEUE", true);
        spacingTime = SPUtil.get("WORD_STUDY_SPACING_TIME", 5);
        playType = SPUtil.get("WORD_STUDY_play_type", 1);
        rePlayCount = SPUtil.get("word_study_replay_count", 1);
        currentReplayCount = rePlayCount - 1;
        if (isQueue) {
            mData = queueData;
        } else {
            mData = randomData;
        }
        gesture();
        setListener();
        play();
        // This runs before the first tick is handled, because the tick is only posted to the main
        // thread, which is still busy here; so that tick already sees singlePlayCount set to 1.
        cancelReplay();
    }

    private void play() {
        // Cancelling the old task first keeps a single task scheduled. The new task fires at once,
        // then every spacingTime seconds; for example, 5 gives a 5000 ms period.
        if (task != null) {
            task.cancel();
        }
        binding.play.setImageResource(R.drawable.ad_player_mp3_selector);
        task = new PlayTask();
        timer.schedule(task, 0L, spacingTime * 1000L);
        isPlayIng = true;
    }

    /**
     * Turns on looping of the current word (singlePlayCount 0) and switches the hint text to the
     * cancel prompt.
     */
    private void replay() {
        binding.isReplay.setVisibility(View.VISIBLE);
        binding.replayDesc.setText("点击此处取消复读");
        singlePlayCount = 0;
    }

    /**
     * Turns looping off (singlePlayCount 1) and restores the hint text.
     */
    private void cancelReplay() {
        binding.isReplay.setVisibility(View.INVISIBLE);
        binding.replayDesc.setText("点击此处可复读当前句");
        singlePlayCount = 1;
    }

    private void setListener() {
        binding.goback.setOnClickListener(this);
        binding.play.setOnClickListener(this);
        binding.playerPrev.setOnClickListener(this);
        binding.playerNext.setOnClickListener(this);
        binding.menu.setOnClickListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the task is cancelled; the Timer stays usable, so play() can schedule again later.
        if (task != null) {
            task.cancel();
            binding.play.setImageResource(R.drawable.ad_player_paruse_selector);
            isPlayIng = false;
        }

    }

    @Override
    protected void onDestroy() {
        // After Timer.cancel no further task can be scheduled, so this belongs only at teardown.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (group.getId()) {
            case R.id.rg_time:
                switch (checkedId) {
                    case R.id.rb_3s:
                        spacingTime = 3;
                        break;
                    case R.id.rb_6s:
                        spacingTime = 6;
                        break;
                    case R.id.rb_9s:
                        spacingTime = 9;
                        break;

                    default:
                        break;
                }
                // The value is saved, then the timer is rescheduled with the new period; play()
                // also fires a tick at once and marks playback as running.
                SPUtil.put("WORD_STUDY_SPACING_TIME", spacingTime);
                if (timer != null) {
                    play();
                }
                break;
            case R.id.rg_replay:
                switch (checkedId) {
                    case R.id.rb_replay_1:
                        rePlayCount = 1;
                        break;
                    case R.id.rb_replay_2:
                        rePlayCount = 2;
                        break;
                    case R.id.rb_replay_3:
                        rePlayCount = 3;
                        break;
                    default:
                        break;
                }
                // Restarting the countdown applies the new count to the word on screen; for
                // example, choosing 3 leaves 2 more replays.
                currentReplayCount = rePlayCount - 1;
                SPUtil.put("word_study_replay_count", rePlayCount);
                break;
            // rb_uk maps to 1, and any other checked id maps to 2.
            case R.id.rg_play_type:
                switch (checkedId) {
                    case R.id.rb_uk:
                        playType = 1;
                        break;
                    default:
                        playType = 2;
                        break;
                }
                SPUtil.put("WORD_STUDY_play_type", playType);
                break;
            default:
                break;
        }
    }

    private void gesture() {
        gd = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Minimum horizontal travel in pixels, as returned by DensityUtil.dip2px for 50.
                int m = DensityUtil.dip2px(getApplicationContext(), 50.0F);

                // A finger moving left by more than m goes forward, and moving right goes back;
                // shorter or vertical flings fall through to the default.
                if (e1.getRawX() - e2.getRawX() > m) {
                    next();
                    return true;
                }
                if (e2.getRawX() - e1.getRawX() > m) {
                    prev();
                    return true;
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });
    }

    /**
     * At the end of the list this stops and rewinds, just as the handler does. Otherwise it clears
     * pending replays and restarts the timer, whose immediate tick shows the next word; with
     * looping on, that tick replays the word instead.
     */
    private void next() {
        if (current_position == mData.size()) {
            task.cancel();
            switchData(null);
            binding.play.setImageResource(R.drawable.ad_player_paruse_selector);
            isPlayIng = false;
            current_position = 0;
            return;
        }
        currentReplayCount = 0;
        play();
    }

    private void prev() {
        // The word on screen must have a predecessor. Stepping back by 2 makes the immediate tick
        // show the previous word: position 4 (word 3 on screen) becomes 2, so word 2 appears.
        if (current_position < 2) {
            return;
        }
        currentReplayCount = 0;
        current_position = current_position - 2;
        play();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch reaches the detector first and its result is ignored, so flings are seen
        // even over child views that consume the touch.
        gd.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    private void switchData(BackWordEntity entity) {
        // The first call creates the fragment with the entry; later calls only hand it the new
        // entry, which is null once the list is finished.
        if (wrFragment == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            wrFragment = WordPlayStudyFragment.newInstance(entity);
            ft.replace(R.id.content, wrFragment);
            // Ticks can arrive after state is saved; in that case commitAllowingStateLoss does not
            // throw, as commit would.
            ft.commitAllowingStateLoss();
        } else {
            wrFragment.setData(entity);
        }
    }

    Timer timer = new Timer();
    TimerTask task;

    private class PlayTask extends TimerTask {
        @Override
        public void run() {
            // This runs on the Timer thread, so it only posts a message; the handler, built with
            // the activity on the main thread, does the view work.
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    }

    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // With looping on, the word is replayed and never advanced. If replay throws, for
            // example before any fragment exists, the error is printed and the tick falls through
            // to the checks below.
            if (singlePlayCount == 0) {
                try {
                    wrFragment.replay();
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Spends one pending replay per tick. For example, rePlayCount 3 sets this to 2 after
            // a word is shown, so the word gets two replay ticks and the third tick shows the next
            // word.
            if (currentReplayCount > 0) {
                try {
                    wrFragment.replay();
                    currentReplayCount--;
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // All words have been shown: stop ticking, clear the fragment, show the paused icon
            // and rewind, so the next play starts from the first word.
            if (current_position == mData.size()) {
                task.cancel();
                switchData(null);
                binding.play.setImageResource(R.drawable.ad_player_paruse_selector);
                isPlayIng = false;
                current_position = 0;
                return true;
            }
            // The count is 1-based; it reads 1/20 for the first of 20 words.
            binding.title.setText(String.format(Locale.getDefault(), "单词播放(%d/%d)", current_position + 1, mData.size()));
            switchData(mData.get(current_position));
            current_position++;
            currentReplayCount = rePlayCount - 1;
            return true;
        }
    });

    /**
     * Rewinds to the first word. If playback is already running, next() restarts the timer so the
     * first word appears at once.
     */
    public void againStudy() {
        current_position = 0;
        if (!isPlayIng) {
            play();
        } else {
            next();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.goback) {
            finish();
        } else if (v == binding.play) {
            // Pausing only cancels the task; position and replay counters stay, so play resumes at
            // the next word.
            if (isPlayIng) {
                task.cancel();
                binding.play.setImageResource(R.drawable.ad_player_paruse_selector);
                isPlayIng = false;
            } else {
                play();
            }
        } else if (v == binding.playerPrev) {
            prev();
        } else if (v == binding.playerNext) {
            next();
        } else if (v == binding.menu) {
            showSetDialog();
        }
    }

    private void showSetDialog() {
        // The dialog is built once and keeps its selections. Its radio groups are set from the
        // current values before the listeners are attached, so this setup does not trigger
        // onCheckedChanged.
        if (setWordConfigDialog == null) {
            setWordConfigDialog = new SetWordConfigDialog(this).setTitle("单词播放设置")
                    .setNegativeButton("", null)
                    .setPositiveButton("", null);
            SetWordConfigDialog.ViewHolder viewHolder = setWordConfigDialog.getViewHolder();
            // Values other than 3 and 6, such as the stored default of 5, show as the 9 s option.
            switch (spacingTime) {
                case 3:
                    viewHolder.mRgTime.check(R.id.rb_3s);
                    break;
                case 6:
                    viewHolder.mRgTime.check(R.id.rb_6s);
                    break;
                default:
                    viewHolder.mRgTime.check(R.id.rb_9s);
                    break;
            }
            if (playType == 1) {
                viewHolder.mRgPlayType.check(R.id.rb_uk);
            } else {
                viewHolder.mRgPlayType.check(R.id.rb_us);
            }
            // Any count other than 1 or 2 shows as 3.
            switch (rePlayCount) {
                case 1:
                    viewHolder.mRgReplay.check(R.id.rb_replay_1);
                    break;
                case 2:
                    viewHolder.mRgReplay.check(R.id.rb_replay_2);
                    break;
                default:
                    viewHolder.mRgReplay.check(R.id.rb_replay_3);
                    break;
            }
            viewHolder.mRgTime.setOnCheckedChangeListener(this);
            viewHolder.mRgReplay.setOnCheckedChangeListener(this);
            viewHolder.mRgPlayType.setOnCheckedChangeListener(this);
        }
        setWordConfigDialog.show();
    }

    /**
     * Toggles looping of the current word; values other than 0 and 1 are ignored.
     */
    public void fullClick(View view) {
        if (singlePlayCount == 1) {
            replay();
        } else if (singlePlayCount == 0) {
            cancelReplay();
        }
    }

    /**
     * Every menu item is reported as handled, with no action taken.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return true;
    }

}
