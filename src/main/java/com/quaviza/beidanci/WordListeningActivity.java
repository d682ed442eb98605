/*
 * Plays a server-chosen word list for listening practice in a WordReviewFragment, with counter,
 * progress bar, swipe and button navigation. The request sends cid, train_type and the exam_type
 * array from the intent; a non-empty result fills queueData, and init picks sequential or shuffled
 * order, creates the fragment and shows index 0 after a short delay. Button listeners are set in
 * onCreate before any data exists, so next, switchData and onClick guard against a null mData or
 * wrFragment. Play count and Chinese visibility are kept in WordPlayConfigManager.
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
import com.quaviza.beidanci.entity.ReciteWord;
import com.quaviza.beidanci.fragment.WordReviewFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.StatusBarUtil;
import com.velviria.R;
import com.velviria.databinding.ActivityWordAutoPlayBinding;
import com.news.utils.JsonFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class WordListeningActivity extends BaseActivity implements View.OnClickListener {

    /**
     * position indexes mData and starts at 0; no saved index is read on this screen.
     */
    private int cid, trainType, position;
    private ActivityWordAutoPlayBinding binding;
    /**
     * queueData keeps server order; randomData is a shuffled copy used only when sequential play
     * is off, and mData points at one of them.
     */
    private final List<ReciteWord> queueData = new ArrayList<>(), randomData = new ArrayList<>();
    private List<ReciteWord> mData;
    private WordReviewFragment wrFragment;
    private GestureDetector gd;
    /**
     * Sent as exam_type in the request; null if the intent carried no such extra.
     */
    private int[] examType;

    /**
     * wordstatus becomes the exam_type extra that getWordTables forwards.
     */
    public static void launch(Context context, int cid, int trainType, int[] wordstatus) {
        context.startActivity(new Intent(context, WordListeningActivity.class)
                .putExtra("cid", cid)
                .putExtra("train_type", trainType)
                .putExtra("exam_type", wordstatus));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        StatusBarUtil.StatusBarLightMode(this);
        binding = ActivityWordAutoPlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        cid = getIntent().getIntExtra("cid", 0);
        trainType = getIntent().getIntExtra("train_type", 0);
        examType = getIntent().getIntArrayExtra("exam_type");
        // Wired before the request so the buttons respond at once; the handlers they reach check
        // for missing data.
        binding.goback.setOnClickListener(this);
        binding.play.setOnClickListener(this);
        binding.playerPrev.setOnClickListener(this);
        binding.playerNext.setOnClickListener(this);
        binding.menu.setOnClickListener(this);
        binding.ivWordPlayCycle.setOnClickListener(this);
        binding.ivTranslate.setOnClickListener(this);
        getWordTables();
    }

    //获取参与单词播放的单词列表
    private void getWordTables() {
        JsonObject object = new JsonObject();
        object.addProperty("cid", cid);
        object.addProperty("train_type", trainType);
        // JsonFactory turns the int array into a JSON tree so it is added as a nested value.
        object.add("exam_type", JsonFactory.toJsonTree(examType));
        JVolleyUtils.getInstance().send("word_getwordtrainingreadlist", object, new RequestCallBack<ArrayList<ReciteWord>>() {

            @Override
            public void onSuccess(ResponseInfo<ArrayList<ReciteWord>> responseInfo) {
                ArrayList<ReciteWord> result = responseInfo.result;
                // An empty list shows the no-data view and skips init, leaving mData and
                // wrFragment null for the guards elsewhere.
                if (result.isEmpty()) {
                    binding.noData.setVisibility(View.VISIBLE);
                    return;
                }
                binding.noData.setVisibility(View.GONE);
                queueData.addAll(result);
                init();
            }
        });
    }

    //初始化播放功能
    private void init() {
        // The copy is shuffled so queueData itself keeps the server order.
        if (WordPlayConfigManager.Instance.INSTANCE.getPlaySequence()) {
            mData = queueData;
        } else {
            randomData.addAll(queueData);
            Collections.shuffle(randomData);
            mData = randomData;
        }
        binding.progress.setMax(mData.size());
        gesture();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // position is 0 at this point, so the fragment is built with the first word.
        transaction.replace(R.id.content, wrFragment = WordReviewFragment.newInstance(mData.get(position)));
        transaction.commit();
        // commit() only schedules the transaction; the first switchData is deferred by 100 ms
        // rather than run straight away.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            switchData(position);
        }, 100);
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
                // Threshold is recomputed on each fling from 50 via dip2px; a left move wider than
                // it goes forward, a right move goes back.
                int weight = DensityUtil.dip2px(getApplicationContext(), 50);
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
        // Returns early until data has loaded, since switchData would have nothing to index.
        if (mData == null) return;
        // Example with 3 words at index 2: position becomes 3, and switchData clears the fragment
        // and resets position to 0.
        switchData(++position);
    }

    private void prev() {
        // Stops at the first word; before data loads position is 0, so nothing moves.
        if (position > 0) {
            switchData(--position);
        }
    }

    //判断手势移动所在的距离
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Passes each touch to the detector first so swipes work over child views; gd is null
        // until init runs.
        if (gd != null)
            gd.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    //切换到下条数据开始播放
    private void switchData(int pos) {
        if (mData == null) return;
        // pos equal to size means past the last word; title and progress keep their last values.
        if (pos == mData.size()) {
            wrFragment.setData(null);
            position = 0;
            return;
        }
        // Counter is 1-based, e.g. index 0 of 8 shows (1/8) and progress 1.
        binding.title.setText(String.format(Locale.getDefault(), "生词播放(%d/%d)", pos + 1, mData.size()));
        binding.progress.setProgress(pos + 1);
        wrFragment.setData(mData.get(pos));
    }

    @Override
    public void onClick(View v) {
        if (v == binding.goback) {
            finish();
        } else if (v == binding.play) {
            // Without a fragment there is nothing to play or pause.
            if (wrFragment == null) return;
            var autoPlay = WordPlayConfigManager.Instance.INSTANCE.getAutoPlay();
            // Auto play toggles the fragment's player; otherwise the current word is played once
            // via playWord.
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
            // Switches between infinite and single play, flagging breakInfinite on the fragment
            // when leaving infinite.
            if (WordPlayConfigManager.Instance.INSTANCE.getPlayCount() != WordPlayConfigManager.PlayCount.INFINITE.getCount()) {
                binding.ivWordPlayCycle.setImageResource(R.drawable.svg_word_blue);
                WordPlayConfigManager.Instance.INSTANCE.setPlayCount(WordPlayConfigManager.PlayCount.INFINITE.getCount());
            } else {
                if (wrFragment != null) wrFragment.breakInfinite = true;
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
            // Runs after the new value is stored; skipped if the fragment does not exist yet.
            if (wrFragment != null) wrFragment.showCn();
        } else if (v == binding.playerPrev) {
            prev();
        } else if (v == binding.playerNext) {
            next();
        } else if (v == binding.menu) {
            var dialog = new WordPlaySettingDialog(this);
            // After a settings change the current word is handed to the fragment again; switchData
            // returns at once if no data has loaded.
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
     * Only enables infinite play; false changes nothing.
     */
    public void setInfinite(boolean infinite) {
        if (infinite) {
            binding.ivWordPlayCycle.setImageResource(R.drawable.svg_word_blue);
            WordPlayConfigManager.Instance.INSTANCE.setPlayCount(WordPlayConfigManager.PlayCount.INFINITE.getCount());
        }
    }
}
