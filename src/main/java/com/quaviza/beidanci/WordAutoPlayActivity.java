/*
 * Plays the words of one book one at a time in a WordReviewFragment, with a title counter,
 * progress bar, swipe and button navigation. A request fetches every word for cid and filters it
 * by filterMode. init then picks sequential or shuffled order, shows the fragment and, after a
 * short delay, jumps to the saved index. switchData is the single place that moves the display,
 * and next, prev, againStudy and the settings dialog all go through it. Settings such as play
 * count and Chinese visibility are read from and written to WordPlayConfigManager.
 */
package com.quaviza.beidanci;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;

import com.google.gson.JsonObject;
import com.quaviza.activity.BaseActivity;
import com.quaviza.beidanci.config.WordPlayConfigManager;
import com.quaviza.beidanci.dialog.WordPlaySettingDialog;
import com.quaviza.beidanci.dialog.WordTableFilterPopupWindow;
import com.quaviza.beidanci.entity.ReciteWord;
import com.quaviza.beidanci.entity.WordTableEntity;
import com.quaviza.beidanci.fragment.WordReviewFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.AppManager;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.StatusBarUtil;
import com.velviria.R;
import com.velviria.databinding.ActivityWordAutoPlayBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class WordAutoPlayActivity extends BaseActivity implements View.OnClickListener {

    /**
     * position indexes mData and is the word on screen; weight is the minimum horizontal fling
     * distance, set in onCreate before any gesture can be detected.
     */
    private int cid, weight, filterMode, position;
    private ActivityWordAutoPlayBinding binding;
    /**
     * queueData keeps the filtered server order; randomData is a shuffled copy used only when
     * sequential play is off, and mData points at one of the two.
     */
    private final List<ReciteWord> queueData = new ArrayList<>(), randomData = new ArrayList<>();
    private List<ReciteWord> mData;
    private WordReviewFragment wrFragment;
    private GestureDetector gd;
    /**
     * Set once switchData runs past the last word, so the following next() restarts at 0 instead
     * of moving beyond the list.
     */
    private boolean atEnd;

    /**
     * order travels as the sortMode extra, which switchData compares with the chapter mode to
     * decide whether to save the position.
     */
    public static void launch(Context context, int cid, int order, int filterMode) {
        context.startActivity(new Intent(context, WordAutoPlayActivity.class)
                .putExtra("cid", cid)
                .putExtra("filterMode", filterMode)
                .putExtra("sortMode", order));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        StatusBarUtil.StatusBarLightMode(this);
        binding = ActivityWordAutoPlayBinding.inflate(getLayoutInflater());
        // Computed before data arrives because the fling listener created in init reads it.
        weight = DensityUtil.dip2px(this, 50);
        setContentView(binding.getRoot());
        cid = getIntent().getIntExtra("cid", 0);
        filterMode = getIntent().getIntExtra("filterMode", 0);
        getWordTables();
    }

    //获取参与单词播放的单词列表
    private void getWordTables() {
        JsonObject object = new JsonObject();
        object.addProperty("cid", cid);
        // init runs only from the success callback, so the screen has no words until a response
        // arrives.
        JVolleyUtils.getInstance().send("word_getbookallwordslist", object, new RequestCallBack<WordTableEntity>() {
            @Override
            public void onSuccess(ResponseInfo<WordTableEntity> responseInfo) {
                List<ReciteWord> words_list = responseInfo.result.getWords_list();
                List<ReciteWord> list = new ArrayList<>();
                //按筛选模式挑出符合要求的数据
                for (ReciteWord word : words_list) {
                    // Modes 1 and 2 split on whether dateline is zero, 3 and 4 keep one level
                    // value, and any other mode, including the default 0 from the intent, keeps
                    // every word.
                    switch (filterMode) {
                        case 1://新词
                            if (word.getDateline() == 0) {
                                list.add(word);
                            }
                            break;
                        case 2://已学
                            if (word.getDateline() > 0) {
                                list.add(word);
                            }
                            break;
                        case 3:
                            if (word.getLevel() == 3) {
                                list.add(word);
                            }
                            break;
                        case 4:
                            if (word.getLevel() == 4) {
                                list.add(word);
                            }
                            break;
                        default:
                            list.add(word);
                            break;
                    }
                }

                queueData.addAll(list);
                init();
            }
        });
    }

    //初始化播放功能
    private void init() {
        // Shuffling a copy leaves queueData in server order.
        if (WordPlayConfigManager.Instance.INSTANCE.getPlaySequence()) {
            mData = queueData;
        } else {
            randomData.addAll(queueData);
            Collections.shuffle(randomData);
            mData = randomData;
        }
        binding.progress.setMax(mData.size());
        // With no words only the back button gets a listener; neither the gesture detector nor the
        // fragment is created, so the other buttons do nothing and wrFragment stays null.
        if (mData.isEmpty()) {
            binding.goback.setOnClickListener(this);
            return;
        }
        gesture();
        binding.goback.setOnClickListener(this);
        binding.play.setOnClickListener(this);
        binding.playerPrev.setOnClickListener(this);
        binding.playerNext.setOnClickListener(this);
        binding.menu.setOnClickListener(this);
        binding.ivWordPlayCycle.setOnClickListener(this);
        binding.ivTranslate.setOnClickListener(this);
        // position is still 0 here, so the fragment starts on the first word; the saved index
        // replaces it below.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content, wrFragment = WordReviewFragment.newInstance(mData.get(position)));
        transaction.commit();
        //获取上次学习位置
        if ((position = WordPlayConfigManager.Instance.INSTANCE.getLastPlayIndex(cid)) >= queueData.size()) {
            position = 0;
        }
        // commit() only schedules the transaction, so the switchData call that hands the word to
        // the fragment is deferred by 100 ms rather than made at once.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            switchData(position);
        }, 100);
        // Icons mirror the stored settings; onClick flips each setting and its icon together.
        if (WordPlayConfigManager.Instance.INSTANCE.getWordShowCn()) {
            binding.ivTranslate.setImageResource(R.drawable.hide_cn_false);
        } else {
            binding.ivTranslate.setImageResource(R.drawable.hide_cn_true);
        }

        if (WordPlayConfigManager.Instance.INSTANCE.getPlayCount() == WordPlayConfigManager.PlayCount.INFINITE.getCount()) {
            binding.ivWordPlayCycle.setImageResource(R.drawable.svg_word_blue);
        } else {
            binding.ivWordPlayCycle.setImageResource(R.drawable.svg_word);
        }
    }

    //添加快捷滑动功能
    private void gesture() {
        gd = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // e1 is the down event: a move left by more than weight goes to the next word, a
                // move right goes back, and shorter flings fall through to the default handler.
                if (e1.getRawX() - e2.getRawX() > weight) {
                    next();
                    return true;
                }
                if (e2.getRawX() - e1.getRawX() > weight) {
                    prev();
                    return true;
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });
    }

    public void next() {
        // Example with 5 words: at index 4, next makes position 5, switchData clears the fragment,
        // resets position to 0 and sets atEnd; the next call then shows index 0.
        switchData(atEnd ? position : ++position);
    }

    private void prev() {
        // Does nothing at the first word; after the end position is already 0, so it stays put.
        if (position > 0) {
            switchData(--position);
        }
    }

    //判断手势移动所在的距离
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Feeding the detector before normal dispatch lets swipes register even over child views
        // that consume the touch; gd stays null until init has words.
        if (gd != null) {
            gd.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    //切换到下条数据开始播放
    private void switchData(int pos) {
        // pos equal to size means past the last word: the fragment gets null while title and
        // progress keep their last values.
        if (pos == mData.size()) {
            wrFragment.setData(null);
            position = 0;
            atEnd = true;
            return;
        }
        atEnd = false;
        // Counter is 1-based, e.g. index 0 of 20 shows (1/20) and progress 1, against the max set
        // in init.
        binding.title.setText(String.format(Locale.getDefault(), "单词速听(%d/%d)", pos + 1, mData.size()));
        binding.progress.setProgress(pos + 1);
        wrFragment.setData(mData.get(pos));
        //如果是按章节顺序，记录当前播放的位置
        if (getIntent().getIntExtra("sortMode", WordTableFilterPopupWindow.SortMode.CHAPTER.getMode()) == WordTableFilterPopupWindow.SortMode.CHAPTER.getMode()) {
            WordPlayConfigManager.Instance.INSTANCE.saveLastPlayIndex(cid, pos);
        }
    }

    /**
     * Restarts from the first word and clears atEnd through switchData.
     */
    public void againStudy() {
        position = 0;
        switchData(position);
    }

    @Override
    public void onBackPressed() {
        // If AppManager still holds the table screen, it is told to show the last listening entry
        // before this screen closes.
        ReciteWordTableActivity reciteWordTableActivity = AppManager.getActivity(ReciteWordTableActivity.class);
        if (reciteWordTableActivity != null) {
            reciteWordTableActivity.showLastListening();
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.goback) {
            onBackPressed();
        } else if (v == binding.play) {
            // With auto play on the button toggles the fragment's player; otherwise it plays the
            // current word once via playWord.
            var autoPlay = WordPlayConfigManager.Instance.INSTANCE.getAutoPlay();
            if (autoPlay) {
                if (wrFragment.localPlayer.isPlaying()) {
                    wrFragment.localPlayer.pause();
                    binding.play.setImageResource(R.drawable.svg_player_big_pause);
                } else {
                    binding.play.setImageResource(R.drawable.svg_player_big_play);
                    wrFragment.localPlayer.play();
                }
            } else {
                wrFragment.playWord(mData.get(position).getWord());
            }
        } else if (v == binding.ivWordPlayCycle) {
            // Toggles between infinite and single play; leaving infinite also sets the fragment's
            // breakInfinite flag.
            if (WordPlayConfigManager.Instance.INSTANCE.getPlayCount() != WordPlayConfigManager.PlayCount.INFINITE.getCount()) {
                binding.ivWordPlayCycle.setImageResource(R.drawable.svg_word_blue);
                WordPlayConfigManager.Instance.INSTANCE.setPlayCount(WordPlayConfigManager.PlayCount.INFINITE.getCount());
            } else {
                wrFragment.breakInfinite = true;
                binding.ivWordPlayCycle.setImageResource(R.drawable.svg_word);
                WordPlayConfigManager.Instance.INSTANCE.setPlayCount(WordPlayConfigManager.PlayCount.COUNT1.getCount());
            }
        } else if (v == binding.ivTranslate) {
            var wordShowCn = WordPlayConfigManager.Instance.INSTANCE.getWordShowCn();
            if (wordShowCn) {
                binding.ivTranslate.setImageResource(R.drawable.hide_cn_true);
                WordPlayConfigManager.Instance.INSTANCE.setWordShowCn(WordPlayConfigManager.WordShowCn.HIDE.getValue());
            } else {
                binding.ivTranslate.setImageResource(R.drawable.hide_cn_false);
                WordPlayConfigManager.Instance.INSTANCE.setWordShowCn(WordPlayConfigManager.WordShowCn.SHOW.getValue());
            }
            // Called after the new value is stored, so the fragment is told of the change once it
            // is in place.
            wrFragment.showCn();
        } else if (v == binding.playerPrev) {
            prev();
        } else if (v == binding.playerNext) {
            next();
        } else if (v == binding.menu) {
            // When the dialog reports a changed setting, the current word is passed to the
            // fragment again through switchData.
            var dialog = new WordPlaySettingDialog(this);
            dialog.setOnConfigChangeListener(() -> {
                switchData(position);
            });
            dialog.show();
        }
    }

    /**
     * Gives callers the play button view.
     */
    public ImageView getIvPlay() {
        return binding.play;
    }

    /**
     * Only switches infinite play on; false leaves icon and stored count unchanged.
     */
    public void setInfinite(boolean infinite) {
        if (infinite) {
            binding.ivWordPlayCycle.setImageResource(R.drawable.svg_word_blue);
            WordPlayConfigManager.Instance.INSTANCE.setPlayCount(WordPlayConfigManager.PlayCount.INFINITE.getCount());
        }
    }
}
