/*
 * Shows a bottom-anchored sheet for one phrase where the user can hear it, record and score their
 * own pronunciation, replay that recording, copy the text, switch to a word sheet, and star or
 * unstar the phrase on the server. builder() must run once before any other call, because it
 * creates the binding and the Dialog and wires the dismiss handler. show() then fills the views
 * and registers a receiver that animates the play icons from player broadcasts. Recording goes
 * through OralManager with oralCallback, and its result is kept as a WordRecordEntity that
 * updateWordScore draws as a coloured score and per-phoneme bars.
 */
package com.quaviza.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.articles.utils.PlayerConfig;
import com.quaviza.activity.phrase.entity.SentenceStarDbManager;
import com.quaviza.beidanci.config.ReciteWordSettingManager;
import com.quaviza.entity.WordEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.AppManager;
import com.quaviza.manager.FilePathManager;
import com.quaviza.manager.PlayWordManager;
import com.quaviza.media.LocalPlayerBinding;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.oral.entity.WordPhonemes;
import com.quaviza.oral.utils.OralCallback;
import com.quaviza.oral.utils.OralManager;
import com.quaviza.oral.utils.OralScore;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.ToastUtils;
import com.quaviza.utils.Utils;
import com.quaviza.word.record.WordRecordEntity;
import com.quaviza.word.record.WordRecordManager;
import com.velviria.R;
import com.velviria.databinding.DialogExtractPharseBinding;
import com.evbedor.lib.entity.PhraseEntity;
import com.news.utils.JsonFactory;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExtractPhraseDialog implements View.OnClickListener {
    private final Context context;
    private final DisplayMetrics displayMetrics;
    private DialogInterface.OnDismissListener dismissListener;
    private Dialog dialog;
    private DialogExtractPharseBinding binding;
    private ExtractWordDialog extractWordDialog;
    private String wordEvalPath;
    private PhraseEntity phraseEntity;
    private WordRecordEntity wordRecordEntity;
    /**
     * True only when show() paused the app's shared player, so the dismiss handler knows to resume
     * it and then resets it to false.
     */
    boolean isPlaying = false;
    /**
     * True between the engine's onStart and its onResult or onError; startRecord reads it to
     * decide whether a tap stops or starts recording.
     */
    private boolean isSpeaking = false;
    /**
     * Set by startRecord to block a second start request until a callback or a stop clears it
     * again.
     */
    private boolean isDisableOral = false;
    /**
     * Tells the broadcast receiver which icon to animate: the user's recording when true, the
     * phrase audio when false.
     */
    private boolean isPlayRecord;
    private ColorStateList colorGreen;
    private ColorStateList colorOrange;
    private ColorStateList colorRed;

    private MusicPlayBroadcast musicplaybroadcast;
    /**
     * Starred state shown by the addWord icon; it is flipped on click before the server replies.
     */
    private boolean phraseExist;

    private String newsId;//文章或视频id
    private String catId;//分类id
    private String sid;//句子id
    private int sentenceSort;//句子索引
    private String word;//单词
    /**
     * Callbacks for the scoring engine; onResult and onError both clear the two recording flags
     * and hide the sine wave, and getOralPath points the engine at wordEvalPath.
     */
    private final OralCallback oralCallback = new OralCallback() {

        @Override
        public void onStart() {
            isDisableOral = false;
            isSpeaking = true;
            binding.sineWave.startAni();
            binding.sineWave.setVisibility(View.VISIBLE);
        }

        @Override
        public String getOralPath() {
            return wordEvalPath;
        }

        @Override
        public void onVolume(int volume) {
            binding.sineWave.setValue(volume);
        }

        @Override
        public void onResult(ArrayList<WordEntity> result, OralScore score, double maxVolume) {
            isDisableOral = false;
            isSpeaking = false;
            // saveResult returns early on a null or empty result, yet the success toast below
            // still shows.
            saveResult(result, score);
            ToastUtils.showShortToast("打分成功");
            binding.sineWave.setVisibility(View.GONE);
            binding.sineWave.stopAni();
        }

        @Override
        public void onError(String errorMsg) {
            isDisableOral = false;
            isSpeaking = false;
            binding.sineWave.setVisibility(View.GONE);
            binding.sineWave.stopAni();
            ToastUtils.showShortToast(errorMsg);
        }
    };

    public ExtractPhraseDialog(Context context) {
        this.context = context;
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    /**
     * Must be called right after construction, since setCancelable, isShowing, show and onClick
     * all use the dialog or binding created here; if the window is null it returns early and skips
     * the dismiss handler, the recording directory, the engine init and the tint colours.
     */
    public ExtractPhraseDialog builder() {
        binding = DialogExtractPharseBinding.inflate(LayoutInflater.from(context));
        setListener();
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window == null) {
            return this;
        }
        WindowManager.LayoutParams data = window.getAttributes();
        data.width = displayMetrics.widthPixels;//宽度铺满
        window.setAttributes(data);
        window.setGravity(Gravity.BOTTOM);
        // On dismiss the caller's listener runs first, then the receiver is unregistered, paused
        // background audio resumes and any recording is stopped.
        dialog.setOnDismissListener((dialog) -> {
            if (dismissListener != null) {
                dismissListener.onDismiss(dialog);
            }
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, so the call is wrapped to keep the rest of the handler running.
            try {
                context.unregisterReceiver(musicplaybroadcast);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (isPlaying) {
                BaseApplication.getInstance().player.play();
                isPlaying = false;
            }
            // An empty word takes the stop branch of startRecord, ending a recording in progress
            // and clearing both flags.
            startRecord("");
        });
        initRecord();
        OralManager.getInstance().initKEngine(context);
        colorGreen = ContextCompat.getColorStateList(context, R.color.skin_text_green);
        colorOrange = ContextCompat.getColorStateList(context, R.color.skin_color_orange);
        colorRed = ContextCompat.getColorStateList(context, R.color.red);
        return this;
    }

    private void setListener() {
        binding.tvSpell.setOnClickListener(this);
        binding.tvSwitch.setOnClickListener(this);
        binding.addWord.setOnClickListener(this);
        binding.recordBtn.setOnClickListener(this);
        binding.wordPlay.setOnClickListener(this);
        binding.recordPlay.setOnClickListener(this);
        binding.recordScore.setOnClickListener(this);
        binding.sineWave.setOnClickListener(this);
        binding.ivCopy.setOnClickListener(this);
    }


    /**
     * Resolves the evaluation directory on a computation thread and creates it if needed;
     * wordEvalPath is null until this has run, and getOralPath and getWordRecordPath both build on
     * it.
     */
    private void initRecord() {
        Observable.create(subscriber -> {
            wordEvalPath = FilePathManager.getInstance().getWordEvalPath();
            File file = new File(wordEvalPath);
            if (!file.exists()) {
                file.mkdirs();
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }


    public ExtractPhraseDialog setCancelable(boolean flag) {
        dialog.setCancelable(flag);
        return this;
    }

    public ExtractPhraseDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        dismissListener = onDismissListener;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * Keeps the ids for star() and the word for the switch button, then shows with isPause true so
     * background audio is paused.
     */
    public void show(PhraseEntity phraseEntity, String word, String newsId, String catId, String sid, int sentenceSort) {
        this.word = word;
        this.newsId = newsId;
        this.catId = catId;
        this.sid = sid;
        this.sentenceSort = sentenceSort;
        show(phraseEntity, true);
    }

    /**
     * isPause controls whether the shared player is paused; when false, isPlaying keeps its
     * previous value.
     */
    public void show(PhraseEntity phraseEntity, boolean isPause) {

        this.phraseEntity = phraseEntity;
        // A stored score survives only for the same phrase: after scoring "look up", reopening
        // "look up" shows the old score, while opening "give up" clears it.
        if (wordRecordEntity != null && !TextUtils.equals(wordRecordEntity.word, phraseEntity.en)) {
            wordRecordEntity = null;
        }
        initDialog(phraseEntity);
        dialog.show();

        updateWordScore();
        if (PlayerConfig.getInstance().isAutoPlayWord()) {
            int mPron = ReciteWordSettingManager.Instance.INSTANCE.getAccent();
            // The stored accent is offset by one for PlayWordManager, so accent 0 is passed as 1.
            PlayWordManager.play(phraseEntity.en, mPron + 1);
        }
        // A fresh receiver is created and registered on every show; the field holds only the
        // latest, which is the one the dismiss handler unregisters.
        musicplaybroadcast = new MusicPlayBroadcast();
        IntentFilter iFilter = new IntentFilter("com.quaviza.media.voice.broadcast");
        context.registerReceiver(musicplaybroadcast, iFilter);
        if (isPause) {
            if (BaseApplication.getInstance().player.isPlaying()) {
                isPlaying = true;
                BaseApplication.getInstance().player.pause();
            } else {
                isPlaying = false;
            }
        }
        // Discards any recording still running from an earlier showing.
        OralManager.getInstance().cancelRecord();
    }

    private void initDialog(PhraseEntity word) {

        binding.tvWord.setText(word.en);
        binding.tvMeaning.setText(word.cn);
        binding.tvSpell.setText("");
        // phraseIsStar returns an int, and only 1 counts as starred; the phrid is turned into a
        // string key.
        phraseExist = SentenceStarDbManager.getInstance().phraseIsStar("" + word.phrid) == 1;

        changeAddStatus();
    }


    /**
     * 更新单词评分
     */
    private void updateWordScore() {
        // Score colours use fixed thresholds: 80 and up is green, 60 to 79 orange, below 60 red,
        // so a score of 72 gets orange.
        if (wordRecordEntity != null) {
            binding.recordPlay.setVisibility(View.GONE);
            binding.recordScore.setVisibility(View.VISIBLE);
            binding.recordScore.setText(String.valueOf(wordRecordEntity.score));
            if (wordRecordEntity.score >= 80) {
                ViewCompat.setBackgroundTintList(binding.recordScore, colorGreen);
            } else if (wordRecordEntity.score >= 60) {
                ViewCompat.setBackgroundTintList(binding.recordScore, colorOrange);
            } else {
                ViewCompat.setBackgroundTintList(binding.recordScore, colorRed);
            }
            binding.scrollView.setVisibility(View.VISIBLE);
            binding.itemLayout.removeAllViews();
            // Adds one bar per phoneme for each word that has phonemes, and stops early once there
            // is no current activity.
            for (WordEntity entity : wordRecordEntity.result) {
                if (entity != null && entity.wordPhonemes != null && entity.wordPhonemes.size() > 0) {
                    if (AppManager.getAppManager().currentActivity() == null) {//关闭了主页面
                        break;
                    }
                    LayoutInflater layoutInflater = LayoutInflater.from(context);
                    for (int i = 0; i < entity.wordPhonemes.size(); i++) {
                        WordPhonemes mPheno = entity.wordPhonemes.get(i);
                        View view = layoutInflater.inflate(R.layout.item_phonics_word, binding.itemLayout, false);
                        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress);
                        TextView textView = (TextView) view.findViewById(cn.smssdk.R.id.text);
                        progressBar.setProgress(mPheno.pronunciation);
                        if (mPheno.pronunciation >= 80) {
                            progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_vertical));
                        } else if (mPheno.pronunciation >= 60) {
                            progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_vertical_orange));
                        } else {
                            progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_vertical_red));
                        }

                        if (!TextUtils.isEmpty(mPheno.phoneme)) {
                            // The phoneme is wrapped in slashes, so "ae" shows as /ae/; an empty
                            // phoneme leaves the text untouched.
                            textView.setText(MessageFormat.format("/{0}/", mPheno.phoneme));
                        }
                        // Only the last bar of each word gets a 20dp end margin, which keeps the
                        // words visibly apart.
                        if (i == entity.wordPhonemes.size() - 1) {
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
                            lp.setMarginEnd(Utils.dp2px(20));
                        }
                        binding.itemLayout.addView(view);
                    }
                }
            }
            return;
        }
        // Without a score, the score badge, the replay icon and the phoneme bars are all hidden.
        binding.scrollView.setVisibility(View.GONE);
        binding.recordScore.setVisibility(View.GONE);
        binding.recordPlay.setVisibility(View.GONE);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    @Override
    public void onClick(View v) {
        if (v == binding.tvSpell || v == binding.wordPlay) {
            int mPron = ReciteWordSettingManager.Instance.INSTANCE.getAccent();
            // Cleared so the player broadcasts animate wordPlay rather than recordPlay.
            isPlayRecord = false;
            PlayWordManager.play(phraseEntity.en, mPron + 1);
        } else if (v == binding.tvSwitch) {
            if (extractWordDialog == null) {
                // Built once on first use and reused, with its switch button shown.
                extractWordDialog = new ExtractWordDialog(context).builder().showSwitch();
            }
            extractWordDialog.show(word);
        } else if (v == binding.addWord) {
            // Acts only when isLoginAndGoLogin returns true.
            if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                // The flag and icon change at once, while the local star database changes only in
                // the request's onSuccess.
                if (phraseExist) {
                    phraseExist = false;
                    unStar();
                } else {
                    phraseExist = true;
                    star();
                }
                changeAddStatus();
            }
        } else if (v == binding.recordBtn) {
            checkPermission();
        } else if (v == binding.recordScore || v == binding.recordPlay) {
            isPlayRecord = true;
            // Replays the engine's recording for this phrase, and sets isPlayRecord so the
            // receiver animates recordPlay.
            BaseApplication.getInstance().player.playByUriIndie(getWordRecordPath());
        } else if (v == binding.sineWave) {
            // Tapping the wave stops recording through the empty-word branch.
            startRecord("");
        } else if (v == binding.ivCopy) {
            try {
                ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData data = ClipData.newPlainText("title", binding.tvWord.getText());
                clip.setPrimaryClip(data);
                ToastUtils.showShortToast("复制短语成功");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void changeAddStatus() {
        if (phraseExist) {
            binding.addWord.setImageResource(R.drawable.svg_ic_delete);
        } else {
            binding.addWord.setImageResource(R.drawable.svg_ic_add);
        }
    }

    /**
     * RxPermissions needs an Activity, so with no current activity the tap does nothing; recording
     * starts only once RECORD_AUDIO is granted.
     */
    private void checkPermission() {
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity == null) return;
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(Manifest.permission.RECORD_AUDIO).subscribe(new SimpleSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean o) {
                if (o) {//申请成功
                    startRecord(phraseEntity.en);
                } else {
                    ToastUtils.showLongToast("无录音权限！");
                }
            }
        });
    }

    /**
     * Chooses a feedback clip from the score using the same 80 and 60 thresholds, stopping any
     * audio already playing first.
     */
    public void play(int score) {
        try {
            String url;
            if (score >= 80) {
                url = "file:///android_asset/score/excellent.mp3";
            } else if (score >= 60) {
                url = "file:///android_asset/score/goodjob.mp3";
            } else {
                url = "file:///android_asset/score/tryagain.mp3";
            }
            LocalPlayerBinding localPlayerBinding = BaseApplication.getInstance().player;
            if(localPlayerBinding.isPlaying()){
                localPlayerBinding.stop();
            }
            localPlayerBinding.play(Uri.parse(url));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty word always stops recording; a non-empty word toggles between stopping the current
     * recording and starting a new one.
     */
    public void startRecord(String word) {

        if (TextUtils.isEmpty(word)) {
            //停止录音
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            isDisableOral = false;
            return;
        }
        // Ignores repeat taps while a previous request is still pending.
        if (isDisableOral) return;
        isDisableOral = true;
        if (isSpeaking) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
        } else {
            LogUtil.e("评测前的数据:" + word);
            // The second argument is the phrase with spaces turned into underscores, the same name
            // that getWordRecordPath builds for replay.
            OralManager.getInstance().startRecord(word, word.replace(" ", "_"), oralCallback);
            // Hides the previous phoneme bars while a new attempt is recorded.
            binding.scrollView.setVisibility(View.GONE);
        }
    }


    private String getWordRecordPath() {
        // For "look up" this gives wordEvalPath/look_up.mp3.
        return wordEvalPath + File.separator + phraseEntity.en.replace(" ", "_") + ".mp3";
    }

    private void saveResult(ArrayList<WordEntity> result, OralScore score) {
        if (result == null || result.size() == 0) {
            return;
        }
        // The entity is reused while the phrase stays the same, because show() already cleared it
        // when the phrase changed.
        if (wordRecordEntity == null) {
            wordRecordEntity = new WordRecordEntity();
            wordRecordEntity.word = phraseEntity.en;
        }
        wordRecordEntity.score = score.point;
        wordRecordEntity.accuracy = score.pronunciation;
        wordRecordEntity.integrity = score.integrity;
        wordRecordEntity.fluency = score.fluency;
        wordRecordEntity.result = result;
        WordRecordManager.getInstance().saveWord(wordRecordEntity);
        updateWordScore();
    }

    /**
     * Listens for the player's state broadcasts and starts or stops the icon of whichever source
     * isPlayRecord names.
     */
    private class MusicPlayBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.quaviza.media.voice.broadcast".equals(intent.getAction())) {
                //根据播放状态来改变播放的图标
                int state = intent.getIntExtra("PLAY_STATE_NAME", -1);
                switch (state) {
                    // State 2 starts the active source's icon and stops the other one; recordPlay
                    // is shown only while the recording is the source.
                    case 2:
                        if (!isPlayRecord) {
                            binding.wordPlay.start();
                            binding.recordPlay.stop();
                            binding.recordPlay.setVisibility(View.GONE);
                        } else {
                            binding.wordPlay.stop();
                            binding.recordPlay.setVisibility(View.VISIBLE);
                            binding.recordPlay.start();
                        }
                        break;
                    // States 3 and 6 stop the active source's icon, and recordPlay is hidden again
                    // when it was the source.
                    case 3:
                    case 6:
                        if (!isPlayRecord) {
                            binding.wordPlay.stop();
                        } else {
                            binding.recordPlay.stop();
                            binding.recordPlay.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }


    private void star() {
        JsonObject content = new JsonObject();
        // cid is the user's default phrase category, read per user id, with "0" when none is
        // stored.
        content.addProperty("cid", SPUtil.get("user_default_phrase_cate_" + JVolleyUtils.getInstance().userId, "0"));
        content.addProperty("catid", catId);
        content.addProperty("newsid", newsId);
        content.addProperty("sid", sid);
        content.addProperty("phrid", phraseEntity.phrid);
        content.addProperty("sort", sentenceSort);
        // Only onSuccess is handled, and it marks the phrase as starred in the local database.
        JVolleyUtils.getInstance().send("sentence_addphrasecellect", content, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                SentenceStarDbManager.getInstance().starPhrase("" + phraseEntity.phrid);
                ToastUtils.showShortToast("添加短语成功");
            }
        });
    }

    private void unStar() {
        JsonObject content = new JsonObject();
        List<Integer> phrids = new ArrayList<>();
        phrids.add(phraseEntity.phrid);
        // The server takes a list of ids, so the single phrid is wrapped in a one-element list.
        content.add("phrids", JsonFactory.toJsonTree(phrids));
        JVolleyUtils.getInstance().send("sentence_delphrasecellect", content, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                SentenceStarDbManager.getInstance().unStarPhrase("" + phraseEntity.phrid);
                ToastUtils.showShortToast("删除短语成功");
            }
        });
    }
}
