/*
 * Shows one VideoSentence passed in the launch intent: its English text (words tappable for
 * lookup), its Chinese text, a source line, and a video clip played between the sentence's start
 * and end. onCreate binds views, then runs initView, initData and initPlayer before play, because
 * play needs the player that initPlayer creates. Tapping the right title button flips the
 * sentence's collect status, saves it on a background thread and posts a SentenceUpdate event.
 * finish and onDestroy release the player view, and finish also shuts the LocalPlayer down.
 */
package com.quaviza.activity.sentence;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quaroria.kmedia.video.PlayerView;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.video.VideoFirstActivity;
import com.quaviza.arch.DatabaseCreator;
import com.quaviza.arch.entity.VideoSentence;
import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.manager.ArticleManager;
import com.quaviza.media.ILocalPlayer;
import com.quaviza.media.LocalPlayer;
import com.quaviza.message.SentenceUpdate;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.utils.StatusBarUtil;
import com.quaviza.widget.ExtractWordEditText;
import com.velviria.R;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SentenceDetailActivity extends BaseActivity implements ExtractWordEditText.OnClickWordListener {
    /**
     * Intent extra key that launch writes the parcelable sentence under and onCreate reads back.
     */
    public static final String VIDEO_SENTENCE = "video_sentence";
    TextView mTitleContent;
    PlayerView mPlayerView;
    ExtractWordEditText mSentenceEn;
    TextView mSentenceCn;
    TextView mSentenceDesc;
    TextView mCollect;
    private VideoSentence videoSentence;
    private LocalPlayer player;

    public static void launch(Context context, VideoSentence videoSentence) {
        Intent intent = new Intent(context, SentenceDetailActivity.class);
        intent.putExtra(VIDEO_SENTENCE, videoSentence);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        // Read before any view is filled, since initData and play both use this field.
        videoSentence = getIntent().getParcelableExtra(VIDEO_SENTENCE);
        setContentView(R.layout.activity_sentence_detail);
        mTitleContent = (TextView) findViewById(R.id.title_content);
        mPlayerView = (PlayerView) findViewById(R.id.player_view);
        mSentenceEn = (ExtractWordEditText) findViewById(R.id.sentence_en);
        mSentenceCn = (TextView) findViewById(R.id.sentence_cn);
        mSentenceDesc = (TextView) findViewById(R.id.sentence_desc);
        mCollect = (TextView) findViewById(cn.smssdk.gui.R.id.tv_right);
        findViewById(R.id.k_pause).setOnClickListener(this::onViewClicked);
        findViewById(R.id.k_play).setOnClickListener(this::onViewClicked);
        findViewById(cn.smssdk.gui.R.id.tv_right).setOnClickListener(this::onViewClicked);
        findViewById(R.id.show_course).setOnClickListener(this::onViewClicked);
        findViewById(R.id.title_goback).setOnClickListener(this::onViewClicked);
        initView();
        initData();
        initPlayer();
        play();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPlayerView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPlayerView.onPause();
    }

    private void play() {
        // Nothing plays without a sentence, and a sentence with an empty mp4url shows its text but
        // no video.
        if (videoSentence == null) return;
        if (!TextUtils.isEmpty(videoSentence.mp4url)) {
            // The start and end bounds are set before the URI is handed over, so playback of this
            // URI uses the sentence's segment.
            player.setAB(videoSentence.start, videoSentence.end);
            player.playWithProxy(Uri.parse(ArticleManager.extractPath(videoSentence.mp4url, 0)));
        }
    }

    private void initData() {
        mSentenceEn.setText(videoSentence.en);
        mSentenceCn.setText(videoSentence.cn);
        String desc = "--摘自《" + videoSentence.getDescName() + "》";
        SpannableString spannableString = new SpannableString(desc);
        // The prefix "--摘自《" is five characters, so indexOf + 4 gives 4 and the colour starts at
        // the opening bracket; for "--摘自《Friends》" (length 15) the span covers indices 4 to 15,
        // i.e. "《Friends》".
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_neutral)), desc.indexOf("--摘自《") + 4, desc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSentenceDesc.setText(spannableString);
    }

    private void initPlayer() {
        // Created here rather than in the field declaration because it needs the activity as its
        // context.
        player = new LocalPlayer(this, ILocalPlayer.FRAME_TYPE.SINGLE, 1);
        mPlayerView.setPlayer(player);
        mPlayerView.setOrientationHelper(null, 0);
    }

    private void initView() {
        mTitleContent.setText("句子详情");
        mPlayerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first callback so the height is set only once, not on every later
                // layout pass.
                mPlayerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int widthPixels = getResources().getDisplayMetrics().widthPixels;
                // keep the player at a 16:9 ratio of the screen width
                ViewGroup.LayoutParams layoutParams = mPlayerView.getLayoutParams();
                // With a 1080-pixel-wide screen this gives 1080 * 9 / 16 = 607 after integer
                // division.
                layoutParams.height = widthPixels * 9 / 16;
                mPlayerView.setLayoutParams(layoutParams);
            }
        });
        mSentenceEn.setOnClickWordListener(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.k_pause:
                // Only pause is called here; the play button goes through play(), which sets the
                // bounds and calls playWithProxy again.
                player.pause();
                break;
            case R.id.k_play:
                play();
                break;
            case cn.smssdk.gui.R.id.tv_right:
                // Any status other than 2 becomes 2 and 2 becomes 1, so a sentence with status 0
                // turns into status 2 on the first tap; the database write runs on a computation
                // thread and the label update on the main thread.
                Observable.create(new Observable.OnSubscribe<Object>() {
                    @Override
                    public void call(Subscriber<? super Object> subscriber) {
                        // status 2: not collected, 1: collected
                        if (videoSentence.status == 2) {
                            videoSentence.status = 1;
                        } else {
                            videoSentence.status = 2;
                        }
                        DatabaseCreator.getInstance().getDatabase().sentenceDao().update(videoSentence);
                        // Posted only after the update call has returned.
                        EventBus.getDefault().post(new SentenceUpdate(true, false));
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleSubscriber<Object>() {
                            @Override
                            public void onNext(Object category) {
                                // Status 2 shows "收藏句子" and any other status "取消收藏"; this label is
                                // written only here, after a toggle.
                                mCollect.setText(videoSentence.status == 2 ? "收藏句子" : "取消收藏");
                            }
                        });
                break;
            case R.id.show_course:
                // Opens the course screen with the same sentence object.
                VideoFirstActivity.launch(this, videoSentence);
                break;
            case R.id.title_goback:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Built on the first tapped word and reused for every later word.
     */
    private ExtractWordDialog extractWordDialog;

    @Override
    public void onClickWord(String word, ExtractWordEditText ewe, float x, float y) {
        // Taps that yield a null or empty word open nothing.
        if (TextUtils.isEmpty(word)) return;
        if (extractWordDialog == null) {
            extractWordDialog = new ExtractWordDialog(ewe.getContext()).builder();
            // The dismiss listener is attached once, so it keeps the text view passed with the
            // first tap.
            extractWordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // On dismiss the text view takes focus back and is then set not focusable.
                    ewe.requestFocus();
                    ewe.setFocusable(false);
                }
            });
        }
        extractWordDialog.show(word);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlayerView != null) {
            // onDestroy releases only the player view; the LocalPlayer itself is shut down in
            // finish.
            mPlayerView.onDestroy();
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (mPlayerView != null) {
            mPlayerView.finish();
        }
        // player is never null here because onCreate runs initPlayer before any finish can be
        // triggered.
        player.shutdown();
    }
}
