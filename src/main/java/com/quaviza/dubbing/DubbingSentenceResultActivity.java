/*
 * Shows the scored result of one recorded sentence: its text, its overall, accuracy, integrity and
 * fluency scores as colored bars, and one row per word with phonetic spellings and a bar for each
 * phoneme. onCreate reads the sentence and the recording path from the intent, prepares a player
 * on the recording and fills the sentence view, then requests pronunciation data for the
 * sentence's words. The response is merged with the sentence's own word details and rendered as
 * rows. Each row's play icons play either the reference word through PlayWordManager or the user's
 * own segment of the recording, and the icon last tapped is kept so player callbacks and a
 * broadcast can start and stop its animation.
 */
package com.quaviza.dubbing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaroria.kmedia.IPlayer;
import com.quaroria.kmedia.Player;
import com.quaroria.kmedia.PlayerListener;
import com.quaroria.kmedia.exo.ExoMediaPlayer;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.video.entity.ISentence;
import com.quaviza.beidanci.config.ReciteWordSettingManager;
import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.dubbing.entity.ErrorWordEntity;
import com.quaviza.entity.WordEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.AppManager;
import com.quaviza.manager.PlayWordManager;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.oral.entity.SOralResult;
import com.quaviza.oral.entity.WordPhonemes;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.StatusBarUtil;
import com.quaviza.widget.VerticalProgressBar;
import com.velviria.R;
import com.evbedor.lib.widget.AnimationImageView;
import com.evbedor.lib.widget.ExtractWordTextView;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 录音详情
 */
public class DubbingSentenceResultActivity extends BaseActivity implements View.OnClickListener, ExtractWordTextView.OnClickWordListener {

    ExtractWordTextView mTextEn;
    ProgressBar mProgressPoint;
    TextView mPoint;
    ProgressBar mProgressIntegrity;
    TextView mPointIntegrity;
    ProgressBar mProgressFluency;
    TextView mPointFluency;
    ProgressBar mProgressAccuracy;
    TextView mPointAccuracy;
    ViewGroup mPhonesmesLayout;
    /**
     * Last tapped play icon; startAnimation and stopAnimation act only on this view, and only when
     * it is an AnimationImageView.
     */
    View currentPlayView;

    private ISentence iSentence;
    private String sentencePlayPath;
    /**
     * Stays null until the batch pronunciation request succeeds; initPhonemesView reads it.
     */
    ArrayList<ErrorWordEntity> newWordEntities;
    /**
     * Checked before the user's own word segment is played, so a deleted recording gives a toast
     * instead of playback.
     */
    private File fileAudio;
    private Player player;
    private ExtractWordDialog extractWordDialog;
    private MusicPlayBroadcast musicplaybroadcast;

    /**
     * Returns without starting anything when the sentence has no word details, because the word
     * rows and the text highlighting are both built from them.
     */
    public static void launch(Context context, ISentence iSentence, String sentencePlayPath) {
        Intent intent = new Intent(context, DubbingSentenceResultActivity.class);
        if (iSentence.getDetail() == null || iSentence.getDetail().size() == 0) {
            return;
        }
        intent.putExtra("iSentence", iSentence);
        intent.putExtra("sentencePlayPath", sentencePlayPath);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras use the keys written by launch; sentencePlayPath must be non-null, since
        // initPlayer passes it to new File and Uri.parse.
        iSentence = getIntent().getParcelableExtra("iSentence");
        sentencePlayPath = getIntent().getStringExtra("sentencePlayPath");

        setContentView(R.layout.activity_dubbing_sentence_result);
        StatusBarUtil.StatusBarLightMode(this);

        mTextEn = findViewById(R.id.text_en);
        mProgressPoint = findViewById(R.id.progress_point);
        mPoint = findViewById(R.id.point);
        mProgressIntegrity = findViewById(R.id.progress_integrity);
        mPointIntegrity = findViewById(R.id.point_integrity);
        mProgressFluency = findViewById(R.id.progress_fluency);
        mPointFluency = findViewById(R.id.point_fluency);
        mProgressAccuracy = findViewById(R.id.progress_accuracy);
        mPointAccuracy = findViewById(R.id.point_accuracy);
        mPhonesmesLayout = findViewById(R.id.phonemes_layout);
        findViewById(R.id.back_btn).setOnClickListener(view -> onViewClicked());

        mTextEn.setOnClickWordListener(this);

        // initPlayer runs after the extras are read because it needs sentencePlayPath; getWordInfo
        // runs last, after the views are bound, because its callback adds rows to
        // mPhonesmesLayout.
        initPlayer();

        initSentenceView();

        getWordInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new receiver is registered on each resume and unregistered in onPause, so animation
        // updates arrive only while this screen is in the foreground.
        musicplaybroadcast = new MusicPlayBroadcast();
        IntentFilter filter = new IntentFilter("com.quaviza.media.voice.broadcast");
        registerReceiver(musicplaybroadcast, filter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the catch only logs it.
        try {
            unregisterReceiver(musicplaybroadcast);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClickWord(String s, final ExtractWordTextView extractWordTextView) {
        // The dialog is built once and reused for every tapped word.
        if (extractWordDialog == null) {
            extractWordDialog = new ExtractWordDialog(this).builder();
        }
        // An empty string means the selection was cleared, so the dialog closes and the highlight
        // is removed; otherwise the dismiss listener clears the highlight whenever the user closes
        // the dialog.
        if (!"".equals(s)) {
            extractWordDialog.show(s);
            extractWordDialog.setOnDismissListener(dialog -> mTextEn.dismissSelected());
        } else {
            extractWordDialog.dismiss();
            mTextEn.dismissSelected();
        }
    }

    private void initPlayer() {
        // Progress updates every 10 ms; the player is registered with AppManager so onDestroy can
        // release it through shutdownPlayer.
        player = new Player().init(new ExoMediaPlayer(this)).setUpdatePlayProgressDelayMs(10);
        AppManager.getAppManager().addPlayer(player);
        LocalPlayerListener playerListener = new LocalPlayerListener();
        player.addListener(playerListener);
        fileAudio = new File(sentencePlayPath);
        // The recording is only prepared here; it plays only when a row's own-pronunciation icon
        // is tapped.
        player.prepare(Uri.parse(sentencePlayPath));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().shutdownPlayer(player);
        player = null;
    }

    private void getWordInfo() {
        // Request body is {"word": [...]} holding the word values in sentence order.
        JsonArray words = new JsonArray();
        for (WordEntity wordEntity : iSentence.getDetail()) {
            words.add(wordEntity.getValue());
        }
        JsonObject object = new JsonObject();
        object.add("word", words);

        JVolleyUtils.getInstance().send("word_getbatchpronounce", object, new RequestCallBack<ArrayList<ErrorWordEntity>>() {

            @Override
            public void onSuccess(ResponseInfo<ArrayList<ErrorWordEntity>> responseInfo) {
                // Each returned entity takes phonemes, span and score from the first detail whose
                // value matches case-insensitively; the break means a word repeated in the
                // sentence always gets the first occurrence's data, and an entity with no match
                // keeps only what the server sent.
                for (ErrorWordEntity wordEntity : responseInfo.result) {
                    for (WordEntity detail : iSentence.getDetail()) {
                        if (wordEntity.word.equalsIgnoreCase(detail.getValue())) {
                            wordEntity.wordPhonemes = detail.wordPhonemes;
                            wordEntity.span = detail.span;
                            wordEntity.setScore(detail.getScore());
                            // Locate each phoneme inside the phonetic spelling for highlighting
                            if (wordEntity.wordPhonemes != null && wordEntity.spell != null) {
                                // position moves past each match so repeated phonemes map to
                                // successive places. Example: spell "abat" with phonemes a, b, a,
                                // t gives a 0–1, b 1–2, the second a 2–3 and t 3–4. A phoneme that
                                // is not found keeps its old start and end and leaves position
                                // unchanged.
                                int position = 0;
                                for (WordPhonemes phonemes : wordEntity.wordPhonemes) {
                                    int index = wordEntity.spell.indexOf(phonemes.phoneme, position);
                                    if (index > -1) {
                                        phonemes.start = index;
                                        phonemes.end = index + phonemes.phoneme.length();
                                        position = phonemes.end;
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
                // Assigned only after the merge, so the rows are built from the merged data.
                newWordEntities = responseInfo.result;
                initPhonemesView();
            }
        });
    }

    private void initPhonemesView() {
        // Each entity is turned into one inflated row on a computation thread; rows are added to
        // mPhonesmesLayout on the main thread, in the order the server returned them.
        Observable.from(newWordEntities).map(wordEntity -> {
            ViewGroup root = (ViewGroup) getLayoutInflater().inflate(R.layout.item_phonemes, mPhonesmesLayout, false);
            TextView word = root.findViewById(R.id.word);
            TextView point = root.findViewById(R.id.point);
            ViewGroup spellLayout = root.findViewById(R.id.right_spell);
            AnimationImageView playSpell = root.findViewById(R.id.play_word);
            TextView tvSpell = root.findViewById(R.id.tv_spell);

            ViewGroup spellLayoutSelf = root.findViewById(R.id.self_spell);
            AnimationImageView playSpellSelf = root.findViewById(R.id.play_word_self);
            TextView tvSpellSelf = root.findViewById(R.id.tv_spell_self);

            LinearLayout itemLayout = root.findViewById(R.id.item_layout);
            word.setText(wordEntity.word);
            point.setText(String.valueOf(wordEntity.getScore()));

            // With no spelling, both play rows are hidden and get no tag or listener, so that word
            // cannot be played.
            if (TextUtils.isEmpty(wordEntity.spell)) {
                spellLayout.setVisibility(View.GONE);
                spellLayoutSelf.setVisibility(View.GONE);
            } else {
                spellLayout.setVisibility(View.VISIBLE);
                spellLayoutSelf.setVisibility(View.VISIBLE);
                tvSpell.setText(wordEntity.spell);
                // The user's spelling is colored using the phoneme start and end offsets found in
                // getWordInfo.
                tvSpellSelf.setText(SpannableUtils.setTextForeground(wordEntity.spell, wordEntity.wordPhonemes));
                // The tag carries the entity so onClick knows which word and span to play.
                playSpell.setTag(wordEntity);
                playSpellSelf.setTag(wordEntity);
                playSpell.setOnClickListener(this);
                playSpellSelf.setOnClickListener(this);
            }

            if (wordEntity.wordPhonemes != null && wordEntity.wordPhonemes.size() > 0) {
                // Clears whatever the layout already holds before adding one bar per phoneme.
                itemLayout.removeAllViews();

                for (WordPhonemes wordPhonemes : wordEntity.wordPhonemes) {

                    View phonicsView = getLayoutInflater().inflate(R.layout.item_phonics, itemLayout, false);
                    VerticalProgressBar mProgress = phonicsView.findViewById(R.id.progress);
                    TextView phonemeTv = phonicsView.findViewById(R.id.text);
                    mProgress.setProgressNoRefresh(wordPhonemes.pronunciation);
                    // Thresholds: 80 or more is green, 60 to 79 orange, below 60 red; a
                    // pronunciation of 75 gives orange.
                    if (wordPhonemes.pronunciation >= 80) {
                        mProgress.setProgressColor(ContextCompat.getColor(getThis(), R.color.green_neutral));
                    } else if (wordPhonemes.pronunciation >= 60) {
                        mProgress.setProgressColor(ContextCompat.getColor(getThis(), R.color.orange_neutral));
                    } else {
                        mProgress.setProgressColor(ContextCompat.getColor(getThis(), R.color.red_neutral));
                    }

                    if (!TextUtils.isEmpty(wordPhonemes.phoneme)) {
                        // A phoneme "ae" is shown as "/ae/"; an empty phoneme leaves the text view
                        // unchanged.
                        phonemeTv.setText(MessageFormat.format("/{0}/", wordPhonemes.phoneme));
                    }

                    itemLayout.addView(phonicsView);
                }
            }
            return root;

        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ViewGroup>() {
                    @Override
                    public void onNext(ViewGroup v) {
                        mPhonesmesLayout.addView(v);
                    }
                });
    }

    private void initSentenceView() {
        mTextEn.setText(SpannableUtils.setTextForeground(iSentence.getEn(), iSentence.getDetail()));
        mPoint.setText(MessageFormat.format("{0}分", iSentence.getPoint()));

        mPointAccuracy.setText(MessageFormat.format("{0}分", iSentence.getAccuracy()));
        mPointIntegrity.setText(MessageFormat.format("{0}分", iSentence.getIntegrity()));
        mPointFluency.setText(MessageFormat.format("{0}分", iSentence.getFluency()));

        // Each bar is set to its score and colored by the same thresholds.
        setPointProgress(mProgressPoint, iSentence.getPoint());
        setPointProgress(mProgressAccuracy, iSentence.getAccuracy());
        setPointProgress(mProgressIntegrity, iSentence.getIntegrity());
        setPointProgress(mProgressFluency, iSentence.getFluency());
    }

    /**
     * 80 or more uses the green drawable, 60 to 79 the black one, and anything lower the red one;
     * 60 gives black and 59 gives red.
     */
    private void setPointProgress(ProgressBar mProgressBar, int point) {
        mProgressBar.setProgress(point);
        if (point >= 80) {
            mProgressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_horizontal_green));
        } else if (point >= 60) {
            mProgressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_horizontal_black));
        } else {
            mProgressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_horizontal_red));
        }
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Both play icons of every row share this listener and are told apart by id.
        switch (v.getId()) {
            case R.id.play_word:
                Object object = v.getTag();
                if (object instanceof ErrorWordEntity) {
                    int accent = ReciteWordSettingManager.Instance.INSTANCE.getAccent();
                    // The previous icon's animation stops before currentPlayView moves, so only
                    // one icon animates at a time.
                    stopAnimation();
                    currentPlayView = v;
                    PlayWordManager.play(((ErrorWordEntity) object).word, accent + 1);
                }
                break;
            case R.id.play_word_self:
                object = v.getTag();
                if (object instanceof ErrorWordEntity) {
                    SOralResult.ResultBean.WordsBean.SpanBean span = ((ErrorWordEntity) object).span;
                    // A missing span, or one whose end is not after its start, means the word was
                    // not located in the recording, so a toast is shown and nothing plays.
                    if (span == null || span.end <= span.start) {
                        showToast("未检测到该单词发音");
                        return;
                    }
                    if (!fileAudio.exists()) {
                        showToast("未检测到该单词发音");
                        return;
                    }
                    stopAnimation();
                    currentPlayView = v;
                    // Span values are multiplied by 10 to get milliseconds: a span of 52 to 87
                    // plays 520 ms to 870 ms of the recording.
                    player.setAB(span.start * 10, span.end * 10).play();
                }
                break;
        }
    }

    private void startAnimation() {
        // A null currentPlayView fails the instanceof check, so nothing happens before the first
        // tap.
        View view = currentPlayView;
        if (view instanceof AnimationImageView) {
            ((AnimationImageView) view).start();
        }
    }

    /**
     * 停止动画
     */
    private void stopAnimation() {
        View view = currentPlayView;
        if (view instanceof AnimationImageView) {
            ((AnimationImageView) view).stop();
        }
    }

    /**
     * 根据播放器状态切换播放动画
     */
    private class LocalPlayerListener extends PlayerListener {

        @Override
        public void onStateChanged(int playbackState) {
            // Only the READY state toggles the animation, based on whether the player is playing;
            // other states are only passed on to super.
            if (playbackState == IPlayer.STATE_READY) {
                if (player.isPlaying()) {
                    startAnimation();
                } else {
                    stopAnimation();
                }
            }
            super.onStateChanged(playbackState);
        }

        @Override
        public void onABProgress(long startMs, long endMs, int mode) {
            // The animation starts when A-B playback begins and stops when B is reached, so it
            // runs only while the user's word segment plays.
            if (mode == IPlayer.AB_STATE_START) {
                startAnimation();
            } else if (mode == IPlayer.AB_STATE_B_REACHED) {
                stopAnimation();
            }
        }
    }

    /**
     * 监听播放状态广播
     */
    private class MusicPlayBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.quaviza.media.voice.broadcast".equals(action)) {
                // States 3 and 6 stop the animation and 2 starts it; any other value, including
                // the default -1, changes nothing.
                int playState = intent.getIntExtra("PLAY_STATE_NAME", -1);
                switch (playState) {
                    case 3:
                    case 6:
                        stopAnimation();
                        break;
                    case 2:
                        startAnimation();
                        break;
                }
            }
        }
    }
}
