/*
 * Shows a full-width, bottom-anchored lookup sheet for one word. It fetches the word's dictionary
 * entry, plays its pronunciation, adds it to or removes it from the new-word book, and scores the
 * user's own recording of it. Callers must call builder() before any other method, because the
 * binding and the dialog are created there, and then call show(word). show resets the views, draws
 * any stored score, starts the asynchronous lookup whose result reaches postWordResult, and
 * registers a broadcast receiver and an EventBus subscription; the dismiss listener set in
 * builder() undoes both registrations. Recording runs from checkPermission through startRecord to
 * OralManager. Its oralCallback feeds saveResult, which replaces wordResultList so that
 * updateWordScore can redraw the per-phoneme bars.
 */
package com.quaviza.partner_training.dialog;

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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.quaviza.BaseApplication;
import com.quaviza.activity.PhraseAct;
import com.quaviza.activity.SameRootWordsAct;
import com.quaviza.activity.WordDetailActivity;
import com.quaviza.activity.articles.utils.PlayerConfig;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.beidanci.config.ReciteWordSettingManager;
import com.quaviza.db.NewWordDbAdapter;
import com.quaviza.dialog.PermissionRequestTipDialog;
import com.quaviza.entity.NewWordEntity;
import com.quaviza.entity.WordEntity;
import com.quaviza.entity.WordSearchEntity;
import com.quaviza.manager.AppManager;
import com.quaviza.manager.DictManager;
import com.quaviza.manager.FilePathManager;
import com.quaviza.manager.PlayWordManager;
import com.quaviza.media.LocalPlayerBinding;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.oral.entity.WordPhonemes;
import com.quaviza.oral.utils.OralCallback;
import com.quaviza.oral.utils.OralManager;
import com.quaviza.oral.utils.OralScore;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.NewWordSyncUtils;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.ToastUtils;
import com.quaviza.word.record.WordDialogMsg;
import com.velviria.R;
import com.velviria.databinding.DialogExtractWordBinding;
import com.evbedor.lib.entity.PhraseEntity;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One onClick handles every button wired in setListener, choosing the branch by comparing the
 * clicked view with each binding field.
 */
public class ExtractWordVoiceInfoDialog implements View.OnClickListener {
    private final Context context;
    private final DisplayMetrics displayMetrics;
    private final NewWordDbAdapter dbAdapter;
    /**
     * Called first inside the dialog's own dismiss listener, before the receiver, player, recorder
     * and EventBus cleanup runs.
     */
    private DialogInterface.OnDismissListener dismissListener;

    private DialogExtractWordBinding binding;
    private Dialog dialog;
    /**
     * Stays null until a lookup returns a non-null entry, so the play and record paths that read
     * it depend on a successful postWordResult.
     */
    private NewWordEntity wordEntity;
    /**
     * Holds the lookup in flight; unSubscribe cancels it before a new search starts, so only the
     * newest lookup can reach postWordResult.
     */
    private Subscription mSubscription;
    /**
     * Set only when show was called with isPause and the background player was playing at that
     * moment; dismissal resumes playback only in that case and then clears the flag.
     */
    boolean isPlaying = false;


    /**
     * Shows the clear icon only while the search box holds text; it is added in initDialog and
     * removed in dismiss.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            binding.ivClear.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };

    /**
     * findWordEntity iterates wordResultList, so it is expected to be non-null; saveResult later
     * replaces it with each new set of scoring results.
     */
    public ExtractWordVoiceInfoDialog(Context context, ArrayList<WordEntity> wordResultList) {
        this.context = context;
        this.wordResultList = wordResultList;
        displayMetrics = context.getResources().getDisplayMetrics();
        dbAdapter = NewWordDbAdapter.getInstance();
    }

    /**
     * Creates the binding and the dialog that setCancelable, isShowing, show and dismiss all
     * dereference. If the window is null it returns early, leaving the layout manager, dismiss
     * listener, record directory, scoring engine and tint colors unset.
     */
    public ExtractWordVoiceInfoDialog builder() {
        //设置Dialog最小宽度为手机屏幕宽度
        binding = DialogExtractWordBinding.inflate(LayoutInflater.from(context));

        setListener();
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(binding.getRoot());
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null) return this;
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // A width equal to the screen, together with bottom gravity, turns the dialog into a
        // full-width sheet along the bottom edge.
        lp.width = displayMetrics.widthPixels; // 宽度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        binding.rcvExtraWord.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Cleanup order on dismissal: notify the caller, unregister the receiver, resume the
        // background player if show paused it, stop any recording, then leave EventBus.
        dialog.setOnDismissListener(dialog -> {
            if (dismissListener != null) dismissListener.onDismiss(dialog);
            // unregisterReceiver throws if this receiver was never registered, for example when
            // the dialog is dismissed without show, so the exception is caught and only logged.
            try {
                context.unregisterReceiver(musicplaybroadcast);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (isPlaying) {
                BaseApplication.getInstance().player.play();
                isPlaying = false;
            }
            // An empty text makes startRecord stop the engine and reset both recording flags,
            // instead of starting a recording.
            startRecord("");
            EventBus.getDefault().unregister(this);
        });
        initRecord();
        OralManager.getInstance().initKEngine(context);
        // The three tints are cached here for the score badge in updateWordScore, which show
        // calls, so builder must run first.
        colorGreen = ContextCompat.getColorStateList(context, R.color.skin_text_green);
        colorOrange = ContextCompat.getColorStateList(context, R.color.skin_color_orange);
        colorRed = ContextCompat.getColorStateList(context, R.color.red);
        binding.ivAi.setVisibility(BaseApplication.getInstance().aiCheck == 1 ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * The switch button made visible here has no behaviour of its own in onClick beyond dismissing
     * the dialog.
     */
    public ExtractWordVoiceInfoDialog showSwitch() {
        binding.switchPhrase.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Delivered on the main thread because it touches views. It re-queries membership for
     * wordEntity.word, the last looked-up entry, and not for the typed text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWordChangeEvent(WordDialogMsg wordDialogMsg) {
        wordExist = dbAdapter.wordExist(wordEntity.word);
        changeAddStatus();
    }


    private void setListener() {
        binding.tvSpell.setOnClickListener(this);
        binding.tvSpell2.setOnClickListener(this);
        binding.addWord.setOnClickListener(this);

        binding.recordBtn.setOnClickListener(this);
        binding.wordPlay.setOnClickListener(this);
        binding.recordPlay.setOnClickListener(this);
        binding.recordScore.setOnClickListener(this);
        binding.sineWave.setOnClickListener(this);
        binding.ivCopy.setOnClickListener(this);
        binding.switchPhrase.setOnClickListener(this);
    }

    /**
     * Resolves and creates the recording directory on a computation thread. wordEvalPath is
     * therefore filled asynchronously and later read by getOralPath and getWordRecordPath. The
     * source never emits, so the empty subscribe() only triggers that side effect.
     */
    private void initRecord() {
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
                    wordEvalPath = FilePathManager.getInstance().getWordEvalPath();
                    File file = new File(wordEvalPath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    public ExtractWordVoiceInfoDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ExtractWordVoiceInfoDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }


    private ColorStateList colorGreen, colorOrange, colorRed;
    private WordEntity wordRecordEntity;
    private MusicPlayBroadcast musicplaybroadcast;
    private boolean wordExist;

    /**
     * The default form also pauses the background player while the sheet is open.
     */
    public void show(String word) {
        show(word, true);
    }

    private String word;
    private ArrayList<WordEntity> wordResultList;

    /**
     * Linear scan that returns the first entry whose getValue() equals the word exactly
     * (case-sensitive String.equals), or null when nothing matches.
     */
    private WordEntity findWordEntity(String word) {
        for (WordEntity wordEntity : wordResultList) {
            if (wordEntity.getValue().equals(word)) {
                return wordEntity;
            }
        }
        return null;
    }

    /**
     * Order matters: initDialog clears the old content, the dialog appears, any stored score is
     * drawn from wordResultList, and the add button is hidden until findWord's asynchronous result
     * shows it again in postWordResult.
     */
    public void show(String word, boolean isPause) {
        this.word = word;
        initDialog(word);

        dialog.show();
        updateWordScore();

        binding.addWord.setVisibility(View.GONE);
        findWord(word);


        //自动播放单词
        if (PlayerConfig.getInstance().isAutoPlayWord()) {
            // Adds one to the stored accent setting before passing it as the play code; onClick
            // passes 1 from tvSpell and 2 from tvSpell2.
            PlayWordManager.play(word, ReciteWordSettingManager.Instance.INSTANCE.getAccent() + 1);
        }

        //监听音乐播放 改变录音状态
        musicplaybroadcast = new MusicPlayBroadcast();
        IntentFilter filter = new IntentFilter("com.quaviza.media.voice.broadcast");
        context.registerReceiver(musicplaybroadcast, filter);
        // EventBus throws when the same subscriber registers twice, so repeated show calls check
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // With isPause false the background player keeps running and isPlaying keeps its previous
        // value.
        if (isPause) {
            if (BaseApplication.getInstance().player.isPlaying()) {
                isPlaying = true;
                BaseApplication.getInstance().player.pause();
            } else {
                isPlaying = false;
            }
        }

        // Cancels any recording still running in the shared OralManager before the user can start
        // a new one.
        OralManager.getInstance().cancelRecord();
    }

    /**
     * Runs on every show and on every search submitted from the box. It blanks the meaning and
     * both spell views and sets wordExist from the raw text until postWordResult refines it with
     * the canonical word.
     */
    private void initDialog(String word) {
        binding.tvWord.setText(word);
        binding.tvMeaning.setText("");
        //初始化单词音标
        binding.tvSpell.setText("");
        binding.tvSpell2.setText("");

        wordExist = dbAdapter.wordExist(word);

        binding.ivClear.setOnClickListener(v -> binding.etSearch.setText(""));
        binding.tvCancel.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput((Activity) context);
            dismiss();
        });
        binding.etSearch.addTextChangedListener(textWatcher);
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // KeyEvent.ACTION_DOWN is 0, the same value as EditorInfo.IME_NULL, so an Enter key
            // reported with action id 0 also starts a search. The listener always returns true and
            // so consumes every editor action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == KeyEvent.ACTION_DOWN) {
                String s = binding.etSearch.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    // With an empty box it shows a "please enter a word" toast and does not
                    // search.
                    ToastUtils.showShortToast("请输入单词");
                    return true;
                }
                // Updating this.word keeps updateWordScore and the no-result path in
                // postWordResult aligned with the searched text.
                this.word = s;
                initDialog(s);
                findWord(s);
            }
            return true;
        });
        changeAddStatus();
    }

    /**
     * Starts the dictionary lookup; a non-null result, or null for an unknown word, is handed to
     * postWordResult.
     */
    private void findWord(String word) {
        unSubscribe();
        mSubscription = DictManager.getInstance().getWordBasic(word, new SimpleSubscriber<NewWordEntity>() {
            @Override
            public void onError(Throwable e) {
                // On error only a toast appears; the views keep the placeholders that initDialog
                // set.
                ToastUtils.show(e.getMessage(), 0);
            }

            @Override
            public void onNext(NewWordEntity wordEntity) {
                postWordResult(wordEntity);
            }
        });
    }

    /**
     * After cancelling it clears the field, so a second call does nothing.
     */
    private void unSubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }

    /**
     * Shows at most the first two variants as chips of the form "type：word". A list of three
     * becomes two TextViews through subList(0, 2), and a null or empty list hides the row.
     */
    private void addVariant(NewWordEntity wordEntity) {
        if (wordEntity.variant != null && !wordEntity.variant.isEmpty()) {
            binding.layoutVariant.setVisibility(View.VISIBLE);
            FlexboxLayout layoutVariant = binding.layoutVariant;
            layoutVariant.removeAllViews();
            List<WordSearchEntity.VariantEntity> variant = wordEntity.variant;
            if (variant.size() > 2) {
                variant = variant.subList(0, 2);
            }
            for (WordSearchEntity.VariantEntity variantEntity : variant) {
                String variantText = variantEntity.type_name + "：" + variantEntity.word;
                TextView textView = new TextView(context);
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(dpToPx(4), dpToPx(4), dpToPx(4), dpToPx(4));
                textView.setTextColor(ContextCompat.getColor(context, R.color.skin_text_color_common));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                textView.setText(variantText);
                textView.setLayoutParams(layoutParams);
                layoutVariant.addView(textView);
            }
        } else {
            binding.layoutVariant.setVisibility(View.GONE);
        }
    }

    /**
     * Truncates toward zero: 4 dp at density 2.75 gives 11.0, so 11 px, and at density 1.5 gives 6
     * px.
     */
    public int dpToPx(int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    /**
     * A null entry means the word has no record. The typed word goes back into the search box, the
     * no-result panel appears and the keyboard opens. The block is caught because the keyboard
     * helper needs the context cast to Activity.
     */
    private void postWordResult(NewWordEntity wordEntity) {
        if (wordEntity == null) {
            try {
                ToastUtils.showTips(R.drawable.tips_cry, "该单词没有记录");
                binding.etSearch.setText(word);
                binding.layoutNoResult.setVisibility(View.VISIBLE);
                KeyboardUtils.showSoftInput((Activity) context);
                binding.etSearch.requestFocus();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        this.wordEntity = wordEntity;
        binding.tvWord.setText(wordEntity.word);

        binding.layoutNoResult.setVisibility(View.GONE);
        binding.addWord.setVisibility(View.VISIBLE);


        // Builds a mixed list of up to three items: the archetype VariantEntity, the SameRoot and
        // the phrase ArrayList. ExtraWordAdapter and the click handler below both branch on these
        // same runtime types.
        List<Object> objects = new ArrayList<>();
        if (wordEntity.archetype != null && !TextUtils.isEmpty(wordEntity.archetype.word)) {
            objects.add(wordEntity.archetype);
        }
        if (wordEntity.sameRoot != null && !TextUtils.isEmpty(wordEntity.sameRoot.rootWord)) {
            objects.add(wordEntity.sameRoot);
        }
        if (!wordEntity.phrase.isEmpty()) {
            objects.add(wordEntity.phrase);
        }

        // The extra row is shown only when at least one item exists and the player setting allows
        // it.
        if (!objects.isEmpty() && PlayerConfig.getInstance().isShowExtra()) {
            binding.rcvExtraWord.setVisibility(View.VISIBLE);
            //查询原型 短语 同根
            ExtraWordAdapter adapter = new ExtraWordAdapter();
            binding.rcvExtraWord.setAdapter(adapter);
            adapter.bindData(true, objects);
            adapter.setOnItemClickListener((baseRecyclerAdapter, holder, view, position) -> {
                Object object = adapter.getItem(position);
                if (object instanceof WordSearchEntity.VariantEntity) {
                    WordSearchEntity.VariantEntity word = (WordSearchEntity.VariantEntity) object;
                    WordDetailActivity.launch(context, word.word);
                } else if (object instanceof WordSearchEntity.SameRoot) {
                    WordSearchEntity.SameRoot sameRoot = (WordSearchEntity.SameRoot) object;
                    SameRootWordsAct.Companion.launch(context, sameRoot);
                } else if (object instanceof ArrayList) {
                    PhraseAct.Companion.launch(context, (ArrayList<PhraseEntity>) object);
                }
            });
        } else {
            binding.rcvExtraWord.setVisibility(View.GONE);
        }
        //设置快捷单词的发音音标
        if (TextUtils.isEmpty(wordEntity.americanSpell)) {
            binding.tvSpell2.setText("美");
        } else {
            binding.tvSpell2.setText("美" + wordEntity.americanSpell);
        }
        if (TextUtils.isEmpty(wordEntity.spell)) {
            binding.tvSpell.setText("英");
        } else {
            binding.tvSpell.setText("英" + wordEntity.spell);
        }

        binding.tvMeaning.setText(wordEntity.meaning);
        LogUtil.e("width == " + binding.tvMeaning.getWidth());
        // Recomputed with the entry's own word, which can differ from the typed text.
        wordExist = dbAdapter.wordExist(wordEntity.word);
        boolean autoAdd = PlayerConfig.getInstance().isAutoAddWord();
        // Auto-add runs only for words not yet saved. Its toast appears for at most two auto-adds
        // in total, because the count is persisted: 0 shows and stores 1, 1 shows and stores 2,
        // and 2 shows nothing.
        if (!wordExist && autoAdd) {
            addWord();
            int showNum = SPUtil.get("add_word_show_num", 0);
            if (showNum < 2) {
                ToastUtils.showTipsDefault("当前单词已自动为您加入生词本");
                SPUtil.put("add_word_show_num", showNum + 1);
            }
            // wordExist was false in this branch, so the flip marks the word as added without
            // querying the database again.
            wordExist = !wordExist;
        }
        addVariant(wordEntity);
        changeAddStatus();
    }

    /**
     * Draws the stored score for this.word. The badge tint is green at 80 or above, orange at
     * 60–79 and red below 60, so 85 is green, 70 orange and 59 red. When there are no phonemes or
     * no current activity it returns before rebuilding the bars, which keeps any previous ones.
     */
    private void updateWordScore() {
        wordRecordEntity = findWordEntity(word);
        if (wordRecordEntity != null) {
            // recordPlay is hidden because the badge itself plays the recording when tapped.
            binding.recordPlay.setVisibility(View.GONE);
            binding.recordScore.setVisibility(View.VISIBLE);
            binding.recordScore.setText(String.valueOf(wordRecordEntity.getScore()));
            if (wordRecordEntity.getScore() >= 80) {
                ViewCompat.setBackgroundTintList(binding.recordScore, colorGreen);
            } else if (wordRecordEntity.getScore() >= 60) {
                ViewCompat.setBackgroundTintList(binding.recordScore, colorOrange);
            } else {
                ViewCompat.setBackgroundTintList(binding.recordScore, colorRed);
            }
            binding.itemLayout.setVisibility(View.VISIBLE);
            if (wordRecordEntity.wordPhonemes == null || wordRecordEntity.wordPhonemes.size() <= 0
                    || AppManager.getAppManager().currentActivity() == null) {
                return;
            }
            LayoutInflater inflater = LayoutInflater.from(context);
            binding.itemLayout.removeAllViews();
            for (WordPhonemes phoneme : wordRecordEntity.wordPhonemes) {
                View inflate = inflater.inflate(R.layout.item_phonics_word,
                        binding.itemLayout, false);

                ProgressBar process = inflate.findViewById(R.id.progress);
                TextView tv = inflate.findViewById(R.id.text);
                // Each phoneme bar uses the same 80/60 thresholds as the badge to pick its green,
                // orange or red drawable.
                process.setProgress(phoneme.pronunciation);
                if (phoneme.pronunciation >= 80) {
                    process.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_vertical));
                } else if (phoneme.pronunciation >= 60) {
                    process.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_vertical_orange));
                } else {
                    process.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_vertical_red));
                }
                if (!TextUtils.isEmpty(phoneme.phoneme)) {
                    // A phoneme written "ae" is shown as "/ae/"; an empty phoneme leaves the text
                    // as inflated.
                    tv.setText(MessageFormat.format("/{0}/", phoneme.phoneme));
                }
                binding.itemLayout.addView(inflate);
            }
        } else {
            binding.itemLayout.setVisibility(View.GONE);
            binding.recordScore.setVisibility(View.GONE);
            binding.recordPlay.setVisibility(View.GONE);
        }
    }

    /**
     * 关闭对话框
     */
    public void dismiss() {
        // Only the watcher is removed here; the remaining cleanup runs in the dismiss listener
        // installed by builder.
        binding.etSearch.removeTextChangedListener(textWatcher);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // Both the British spell and the word play button use play code 1 and clear isPlayRecord,
        // so the receiver animates wordPlay rather than recordPlay.
        if (view == binding.tvSpell || view == binding.wordPlay) {
            if (wordEntity == null) return;
            isPlayRecord = false;
            PlayWordManager.play(wordEntity.word, 1);
            //播放单词音频
        } else if (view == binding.tvSpell2) {
            if (wordEntity == null) return;
            // The American spell plays with code 2 and leaves isPlayRecord as it was.
            PlayWordManager.play(wordEntity.word, 2); //播放单词音频
        } else if (view == binding.addWord) {
            // Runs only for a logged-in user. It toggles membership: delete when saved, add when
            // an entry is loaded, otherwise a "still loading" tip. It then re-queries and redraws
            // the icon.
            if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                if (wordExist) {
                    NewWordSyncUtils.getInstance().deleteWord(wordEntity.word);//删除生词
                    ToastUtils.showShortToast("删除生词成功");
                } else {
                    if (wordEntity != null) {
                        addWord();
                    } else {
                        ToastUtils.showTips(R.drawable.tips_smile, "正在缓冲别急");
                    }
                }
                wordExist = dbAdapter.wordExist(wordEntity.word);
                changeAddStatus();
            }
        } else if (view == binding.recordBtn) {
            // Recording starts only after the microphone permission result arrives.
            checkPermission();
        } else if (view == binding.recordScore || view == binding.recordPlay) {
            // Setting isPlayRecord makes the receiver animate recordPlay. The file played is the
            // path that getWordRecordPath derives from the current entry.
            isPlayRecord = true;
            BaseApplication.getInstance().player.playByUriIndie(getWordRecordPath());
        } else if (view == binding.sineWave) {
            // The sine wave doubles as a stop button, since an empty text stops the recording.
            startRecord("");//停止录音
        } else if (view == binding.ivCopy) {
            try {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the word as currently displayed, which after a lookup is the entry's own
                // spelling.
                ClipData clipData = ClipData.newPlainText("title", binding.tvWord.getText());
                cm.setPrimaryClip(clipData);
                ToastUtils.showTips(R.drawable.tips_success, "复制单词成功");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view == binding.switchPhrase) {
            dismiss();
        }


    }

    /**
     * Stamps the update time and first character on the entry before handing it to the sync
     * utility.
     */
    private void addWord() {
        wordEntity.setUpdateTime();
        wordEntity.setFirstChar();
        NewWordSyncUtils.getInstance().addWord(wordEntity);
        ToastUtils.showShortToast("添加生词成功");
    }

    /**
     * The button shows delete while the word is saved and add otherwise.
     */
    private void changeAddStatus() {
        if (wordExist) {
            binding.addWord.setImageResource(R.drawable.svg_ic_delete);
        } else {
            binding.addWord.setImageResource(R.drawable.svg_ic_add);
        }
    }

    /**
     * RxPermissions needs the current activity; without one nothing happens. A tip dialog explains
     * the microphone request while it is pending and is closed when the result arrives. A grant
     * starts recording the looked-up word, a denial shows a toast.
     */
    private void checkPermission() {
        Activity activity = AppManager.getAppManager().currentActivity();
        if (activity == null) return;

        RxPermissions rxPermissions = new RxPermissions(activity);
        permissionRequestTipDialog = new PermissionRequestTipDialog(context, "为跟读开启麦克风权限吧～", "方便您使用语音输入、语音跟读等功能进行口语练习。");

        permissionRequestTipDialog.show();
        rxPermissions
                .request(android.Manifest.permission.RECORD_AUDIO)
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        permissionRequestTipDialog.dismiss();
                        if (aBoolean) {
                            startRecord(wordEntity.word);
                        } else ToastUtils.showLongToast("无录音权限！");
                    }
                });
    }

    /** 播放音效 */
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
            LocalPlayerBinding player = BaseApplication.getInstance().player;
            if (player.isPlaying()) {
                player.stop();
            }
            player.play(Uri.parse(url));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private boolean isSpeaking = false;
    private boolean isDisableOral = false;
    private String wordEvalPath;

    /**
     * Toggles recording. isDisableOral blocks repeated taps from the moment a start or stop is
     * requested until onStart, onResult or onError clears it, or until an empty-text call resets
     * both flags. A non-empty call while speaking stops, otherwise it starts and hides the phoneme
     * bars.
     */
    public void startRecord(String text) {
        if (TextUtils.isEmpty(text)) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            isDisableOral = false;
            return;
        }

        //防止短时间内点击多次
        if (isDisableOral) return;
        isDisableOral = true;

        if (isSpeaking) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
        } else {
            LogUtil.e("评测前的数据:" + text);
            // The same word is passed as both of the first two arguments, and the "word.eval"
            // argument is passed unchanged to the engine.
            OralManager.getInstance().startRecord(text, text, "word.eval", oralCallback);
            binding.itemLayout.setVisibility(View.GONE);

        }
    }


    private PermissionRequestTipDialog permissionRequestTipDialog;

    /**
     * Engine callbacks that drive the recording flags and the sine-wave view. Each of onStart,
     * onResult and onError clears isDisableOral so that the next tap is accepted.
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
        public void onResult(java.util.ArrayList<com.quaviza.entity.WordEntity> resultEntities, OralScore oralScore, double readTime) {
            isDisableOral = false;
            isSpeaking = false;
            saveResult(resultEntities, oralScore);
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


    /**
     * Recordings are named after the looked-up word, for example "<dir>/apple.mp3" for the word
     * apple.
     */
    private String getWordRecordPath() {
        return wordEvalPath + File.separator + wordEntity.word + ".mp3";
    }


    /**
     * Empty results are ignored. Otherwise this.word is reset to the looked-up word so that
     * findWordEntity in updateWordScore looks in the new results for it.
     */
    private void saveResult(ArrayList<WordEntity> wordEntities, OralScore wordScore) {
        if (wordEntities == null || wordEntities.size() == 0) return;

        this.word = wordEntity.word;
        this.wordResultList = wordEntities;
        updateWordScore();
    }

    /**
     * Tells the receiver whether the current playback is the user's recording or the dictionary
     * audio.
     */
    private boolean isPlayRecord;

    /**
     * Reads the play state extra, with -1 when it is absent. State 2 starts the animation on
     * whichever button isPlayRecord selects, and states 3 and 6 stop it. Every other value is
     * ignored.
     */
    private class MusicPlayBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.quaviza.media.voice.broadcast".equals(intent.getAction())) {
                int playState = intent.getIntExtra("PLAY_STATE_NAME", -1);
                switch (playState) {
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

    /**
     * Binds the same three item types that postWordResult builds: archetype, same-root and phrase
     * list. For phrases it shows the first phrase's English text; the list is never empty because
     * only non-empty lists are added.
     */
    public static class ExtraWordAdapter extends BaseArrayRecyclerAdapter<Object> {

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, Object item, int position) {
            TextView tv1 = (TextView) holder.obtainView(R.id.tv1);
            TextView tv2 = (TextView) holder.obtainView(R.id.tv2);
            if (item instanceof WordSearchEntity.VariantEntity) {
                WordSearchEntity.VariantEntity variant = (WordSearchEntity.VariantEntity) item;
                tv1.setText("原型");
                tv2.setText(variant.word);
            } else if (item instanceof WordSearchEntity.SameRoot) {
                WordSearchEntity.SameRoot sameRoot = (WordSearchEntity.SameRoot) item;
                tv1.setText("同根词");
                tv2.setText(sameRoot.rootWord);
            } else if (item instanceof ArrayList) {
                ArrayList<PhraseEntity> phraseEntities = (ArrayList<PhraseEntity>) item;
                tv1.setText("短语");
                tv2.setText(phraseEntities.get(0).en);
            }
        }

        @Override
        public int bindView(int viewType) {
            // Each item in the extra-word row inflates this one layout, whatever its type.
            return R.layout.item_extra_word;
        }
    }
}
