/*
 * Shows new words one at a time for review, moved through by swipes, buttons and a seek bar.
 * loadData builds queueData on an IO thread, either from a word list passed in the intent or from
 * a database query chosen by the text parameter, then hands over to init on the main thread. init
 * picks the play order (queueData as is, or a shuffled copy), puts a WordReviewFragment in the
 * content area and wires the controls. Every move then goes through switchData, which keeps
 * position, ended, the title, the progress bar and the fragment's word in step.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quaviza.beidanci.config.WordPlayConfigManager;
import com.quaviza.comparetor.SortDate;
import com.quaviza.comparetor.SortWord;
import com.quaviza.db.NewWordDbAdapter;
import com.quaviza.dialog.WordPlaySettingDialog;
import com.quaviza.entity.NewWordEntity;
import com.quaviza.fragment.WordReviewFragment;
import com.evbedor.lib.utils.DensityUtil;
import com.velviria.R;
import com.velviria.databinding.ActivityWordReviewBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 生词复习
 */
public class WordStudyActivity extends BaseActivity implements View.OnClickListener {
    public static final String PARAMS_PARAM = "params_param";
    public static final String PARAMS_LEVEL = "params_level";
    public static final String PARAMS_WORDS = "params_words";

    /**
     * Starts a session for the words found by a date or category parameter; a null or empty param
     * starts nothing. isSortDate sorts by date rather than by word and desc reverses the order;
     * loadData reads both back under the same literal keys.
     */
    public static void launch(Context context, boolean isSortDate, boolean desc, String param, int level) {
        if (TextUtils.isEmpty(param))
            return;
        Intent intent = new Intent(context, WordStudyActivity.class);
        intent.putExtra("isSortDate", isSortDate);
        intent.putExtra("desc", desc);
        intent.putExtra(PARAMS_PARAM, param);
        intent.putExtra(PARAMS_LEVEL, level);
        context.startActivity(intent);
    }

    /**
     * Studies the given words in their order (the list a word-book screen shows). An empty list
     * starts nothing.
     */
    public static void launch(Context context, ArrayList<NewWordEntity> words) {
        if (words == null || words.isEmpty())
            return;
        Intent intent = new Intent(context, WordStudyActivity.class);
        intent.putParcelableArrayListExtra(PARAMS_WORDS, words);
        context.startActivity(intent);
    }

    private Intent intent;
    private NewWordDbAdapter newWordDbAdapter;

    /**
     * Words in load order, filled on the IO thread in loadData and read on the main thread only
     * after onNext.
     */
    private ArrayList<NewWordEntity> queueData = new ArrayList<>();
    /**
     * Shuffled copy of queueData, used when the play-sequence setting is off, so queueData keeps
     * its order.
     */
    private ArrayList<NewWordEntity> randomData = new ArrayList<>();
    /**
     * The list being studied: it refers to either queueData or randomData, as chosen in init.
     */
    private ArrayList<NewWordEntity> mData;
    private GestureDetector gd;
    private WordReviewFragment wrFragment;
    private int position;
    /**
     * True once switchData has moved past the last word; next then shows position (reset to 0)
     * instead of advancing.
     */
    private boolean ended;
    private Subscription loadSubscription;

    private ActivityWordReviewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWordReviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        newWordDbAdapter = NewWordDbAdapter.getInstance();
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops delivery to the subscriber, so init, the toast and finish do not run
        // for a destroyed activity.
        if (loadSubscription != null) loadSubscription.unsubscribe();
        super.onDestroy();
    }

    private void loadData() {
        // The body runs on an IO thread and the subscriber's callbacks on the main thread; it
        // emits a single null as a ready signal, or an error when the query gives no list.
        loadSubscription = Observable.create(subscriber -> {
            intent = getIntent();

            boolean isSortDate = intent.getBooleanExtra("isSortDate", false);
            boolean desc = intent.getBooleanExtra("desc", false);
            String param = intent.getStringExtra(PARAMS_PARAM);
            int level = intent.getIntExtra(PARAMS_LEVEL, 1);

            // Neither launch method here puts a "position" extra, so through them a session starts
            // at the first word.
            position = intent.getIntExtra("position", 0);

            ArrayList<NewWordEntity> words = intent.getParcelableArrayListExtra(PARAMS_WORDS);
            if (words != null) {
                // A list given by the caller is studied as it is, in its own order.
                queueData.addAll(words);
                subscriber.onNext(null);
                subscriber.onCompleted();
                return;
            }

            // A param that parses with the yyyy-MM-dd pattern is queried as a date, any other as a
            // category id; the ParseException only picks the branch.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            ArrayList<NewWordEntity> list;
            try {
                format.parse(param);
                list = newWordDbAdapter.getWordListByDateAndLevel(param, level);

            } catch (ParseException e) {
                e.printStackTrace();
                list = newWordDbAdapter.getWordListByCatIdAndLevel(param, level);
            }

            // A null list ends in onError, which shows the message and closes the screen; an empty
            // list reaches init, which closes it without a message.
            if (list != null) {
                if (isSortDate) {
                    Collections.sort(list, new SortDate(desc));
                } else {
                    Collections.sort(list, new SortWord(desc));
                }
                queueData.addAll(list);

                subscriber.onNext(null);
                subscriber.onCompleted();
            } else {
                subscriber.onError(new RuntimeException("无单词列表"));
            }

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onCompleted() {
                        closeProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeProgressDialog();
                        showToast("错误信息：" + e.getMessage());
                        finish();
                    }

                    @Override
                    public void onNext(Object o) {
                        init();
                    }
                });
    }

    private void init() {
        // With no words there is nothing to show, so the screen closes.
        if (queueData.isEmpty()) {
            finish();
            return;
        }
        if (WordPlayConfigManager.Instance.INSTANCE.getPlaySequence()) {
            mData = queueData;
        } else {
            randomData.addAll(queueData);
            Collections.shuffle(randomData);
            mData = randomData;
        }
        // Progress values run from 0 to mData.size(); a value is the word's index plus one.
        binding.progress.setMax(mData.size());
        gesture();

        binding.goback.setOnClickListener(this);
        binding.play.setOnClickListener(this);
        binding.playerPrev.setOnClickListener(this);
        binding.playerNext.setOnClickListener(this);
        binding.menu.setOnClickListener(this);
        binding.ivWordPlayCycle.setOnClickListener(this);
        binding.ivTranslate.setOnClickListener(this);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        // position must be a valid index into mData here; the fragment starts with that word.
        ft.replace(R.id.content, wrFragment = WordReviewFragment.newInstance(mData.get(position)));
        ft.commit();
        // FragmentTransaction.commit runs later rather than at once; the delay gives the
        // transaction time to run before switchData sets the title, bar and fragment data.
        new Handler(Looper.getMainLooper()).postDelayed(() -> switchData(position), 100);
        // The icon follows the show-Chinese setting: hide_cn_false while the translation is shown,
        // hide_cn_true while hidden, the same pairing onClick uses.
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
        binding.progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(final SeekBar seekBar) {
                // The bar's value is the index into mData plus one.
                position = Math.max(seekBar.getProgress() - 1, 0);
                // Dragging to 0 gives position 0 through Math.max; on a 5-word list, dragging to 5
                // gives position 4, the last word, so the bar never reaches the finished state.
                switchData(position);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
            }
        });
    }

    private void gesture() {
        gd = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only a horizontal swipe longer than 50dp counts: right to left goes to the next
                // word, left to right to the previous; anything shorter goes to the default
                // handling.
                int disY = DensityUtil.dip2px(getApplicationContext(), 50);
                if (e1.getRawX() - e2.getRawX() > disY) {
                    next();
                    return true;
                }
                if (e2.getRawX() - e1.getRawX() > disY) {
                    prev();
                    return true;
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });
    }

    /**
     * 下一个
     */
    public void next() {
        // On 5 words at position 4 this moves to 5 and enters the finished state; called again,
        // ended is set and position is 0, so the first word shows.
        switchData(ended ? position : ++position);
    }

    /**
     * 上一个
     */
    private void prev() {
        // Does nothing at the first word, and in the finished state, where position is 0.
        if (position > 0) {
            switchData(--position);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch reaches the gesture detector before normal dispatch, so swipes are seen even
        // over child views that consume touches.
        gd.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 切换
     *
     * @param position 位置
     */
    private void switchData(int position) {
        // An index equal to the size means past the last word: the fragment gets null, position
        // resets to 0 and ended is set, while the title and bar keep their last values.
        if (position == mData.size()) {
            wrFragment.setData(null);
            this.position = 0;
            ended = true;
            return;
        }
        ended = false;
        // Title and bar are one-based: position 2 of 5 shows "(3/5)" and progress 3.
        binding.title.setText(String.format(Locale.getDefault(), "生词播放(%d/%d)", position + 1, mData.size()));
        binding.progress.setProgress(position + 1);
        wrFragment.setData(mData.get(position));
    }

    /**
     * 再学一遍
     */
    public void againStudy() {
        // switchData(0) also clears ended, so this leaves the finished state.
        position = 0;
        switchData(0);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.goback) {
            finish();
        } else if (v == binding.play) {
            // With auto-play on, the button pauses or resumes the fragment's player and swaps the
            // icon; with it off, the current word is spoken once.
            if (WordPlayConfigManager.Instance.INSTANCE.getAutoPlay()) {
                if (wrFragment.localPlayer.isPlaying()) {
                    wrFragment.localPlayer.pause();
                    binding.play.setImageResource(R.drawable.svg_player_big_pause);
                } else {
                    binding.play.setImageResource(R.drawable.svg_player_big_play);
                    wrFragment.localPlayer.play();
                }

            } else {//手动播放时播放当前单词的英文
                wrFragment.playWord(mData.get(position).word);
            }
        } else if (v == binding.ivWordPlayCycle) {
            // Toggles between INFINITE and a single play; leaving infinite also sets the
            // fragment's breakInfinite flag.
            if (WordPlayConfigManager.Instance.INSTANCE.getPlayCount() != WordPlayConfigManager.PlayCount.INFINITE.getCount()) {
                binding.ivWordPlayCycle.setImageResource(R.drawable.svg_word_blue);
                WordPlayConfigManager.Instance.INSTANCE.setPlayCount(WordPlayConfigManager.PlayCount.INFINITE.getCount());
            } else {
                wrFragment.breakInfinite = true;
                binding.ivWordPlayCycle.setImageResource(R.drawable.svg_word);
                WordPlayConfigManager.Instance.INSTANCE.setPlayCount(WordPlayConfigManager.PlayCount.COUNT1.getCount());//取消无限循环，改为只播放一次
            }
        } else if (v == binding.ivTranslate) {
            if (WordPlayConfigManager.Instance.INSTANCE.getWordShowCn()) {
                binding.ivTranslate.setImageResource(R.drawable.hide_cn_true);
                WordPlayConfigManager.Instance.INSTANCE.setWordShowCn(WordPlayConfigManager.WordShowCn.HIDE.getValue());
            } else {
                binding.ivTranslate.setImageResource(R.drawable.hide_cn_false);
                WordPlayConfigManager.Instance.INSTANCE.setWordShowCn(WordPlayConfigManager.WordShowCn.SHOW.getValue());
            }
            wrFragment.showCn();
        } else if (v == binding.playerPrev) {
            prev();
        } else if (v == binding.playerNext) {
            next();
        } else if (v == binding.menu) {
            WordPlaySettingDialog wordPlaySettingDialog = new WordPlaySettingDialog(this);
            // After a setting change the current word is passed to the fragment again through
            // switchData.
            wordPlaySettingDialog.setOnConfigChangeListener(() -> switchData(position));
            wordPlaySettingDialog.show();
        }
    }

    public ImageView getIvPlay() {
        return binding.play;
    }

    /**
     * Only turns infinite play on, with its blue icon; false changes nothing.
     */
    public void setInfinite(boolean isInfinite) {
        if (isInfinite) {
            binding.ivWordPlayCycle.setImageResource(R.drawable.svg_word_blue);
            WordPlayConfigManager.Instance.INSTANCE.setPlayCount(WordPlayConfigManager.PlayCount.INFINITE.getCount());
        }
    }
}
