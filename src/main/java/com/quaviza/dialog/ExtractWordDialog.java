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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.quaviza.BaseApplication;
import com.quaviza.activity.AISentenceAnalysisFollowUpAct;
import com.quaviza.activity.PhraseAct;
import com.quaviza.activity.SameRootWordsAct;
import com.quaviza.activity.WordDetailActivity;
import com.quaviza.activity.articles.utils.PlayerConfig;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.beidanci.config.ReciteWordSettingManager;
import com.quaviza.db.NewWordDbAdapter;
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
import com.quaviza.partner_training.dialog.WordRememberDialog;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.NewWordSyncUtils;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.ToastUtils;
import com.quaviza.word.record.WordDialogMsg;
import com.quaviza.word.record.WordRecordEntity;
import com.quaviza.word.record.WordRecordManager;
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
 * Implements View.OnClickListener so that one onClick handles every view wired in setListener,
 * telling them apart by comparing view identity.
 */
public class ExtractWordDialog implements View.OnClickListener {
    private final Context context;
    private Dialog dialog;
    private DialogExtractWordBinding binding;
    private final DisplayMetrics displayMetrics;
    /**
     * A new receiver is created on each show() call, and the dismiss listener unregisters it
     * inside a try so that dismissal carries on even if unregistering throws.
     */
    private MusicPlayBroadcast musicplaybroadcast;
    private DialogInterface.OnDismissListener dismissListener;
    /**
     * Holds the dictionary lookup in flight so that findWord can cancel it before starting
     * another, which keeps a slower earlier response from overwriting the view for a newer word.
     */
    private Subscription mSubscription;
    private final NewWordDbAdapter dbAdapter;

    public ExtractWordDialog(Context context) {
        this.context = context;
        this.displayMetrics = context.getResources().getDisplayMetrics();
        dbAdapter = NewWordDbAdapter.getInstance();
    }

    /**
     * Must be called before any other method, since it creates binding and dialog. If the dialog
     * has no window it returns early, and the layout manager, dismiss listener, recording folder,
     * oral engine and tint colours are then never set up.
     */
    public ExtractWordDialog builder() {
        binding = DialogExtractWordBinding.inflate(LayoutInflater.from(context));
        setListener();
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(binding.getRoot());
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null) {
            return this;
        }
        // 获取对话框当前的参数值
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Spans the sheet across the full screen width; the gravity below pins it to the bottom
        // edge.
        lp.width = displayMetrics.widthPixels;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        binding.rcvExtraWord.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // The order on dismiss is: notify the caller's listener, unregister the playback receiver,
        // resume background audio, stop any recording, then leave EventBus.
        dialog.setOnDismissListener(dialog -> {
            if (dismissListener != null) {
                dismissListener.onDismiss(dialog);
            }
            try {
                context.unregisterReceiver(musicplaybroadcast);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // isPlaying is true only when show(word, true) found the app player playing and paused
            // it, so audio the user had already paused is not restarted.
            if (isPlaying) {
                BaseApplication.getInstance().player.play();
                isPlaying = false;
            }
            // An empty word sends startRecord down its stop branch, which also clears both
            // recording flags.
            startRecord("");
            EventBus.getDefault().unregister(this);
        });
        // Resolves wordEvalPath on a background thread; getOralPath and getWordRecordPath read
        // that field, so they see null until the work has run.
        initRecord();
        OralManager.getInstance().initKEngine(context);
        // Cached once here so that updateWordScore can tint the score badge without looking the
        // colours up on every redraw.
        colorGreen = ContextCompat.getColorStateList(context, R.color.skin_text_green);
        colorOrange = ContextCompat.getColorStateList(context, R.color.skin_color_orange);
        colorRed = ContextCompat.getColorStateList(context, R.color.red);
        return this;
    }

    private boolean showSwitch;

    /**
     * With showSwitch set, tapping switchPhrase while it reads "切换短语查询" dismisses the sheet.
     * Closing the follow-reading panel then restores that label instead of hiding the button.
     */
    public ExtractWordDialog showSwitch() {
        showSwitch = true;
        binding.switchPhrase.setText("切换短语查询");
        binding.switchPhrase.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Runs on the main thread for any WordDialogMsg posted between show and dismiss. It rechecks
     * the database using the looked-up word when there is one, otherwise the raw query, and
     * refreshes the add/delete icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWordChangeEvent(WordDialogMsg msg) {
        wordExist = dbAdapter.wordExist(wordEntity != null ? wordEntity.word : word);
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
        binding.ivAi.setOnClickListener(this);
    }

    /**
     * The observable never emits. Its only work is the side effect of storing the evaluation
     * folder path and creating the folder if it is missing.
     */
    private void initRecord() {
        Observable.create(subscriber -> {
                    wordEvalPath = FilePathManager.getInstance().getWordEvalPath();
                    File f = new File(wordEvalPath);
                    if (!f.exists()) {
                        f.mkdirs();
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    public ExtractWordDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ExtractWordDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    boolean isPlaying = false;

    /**
     * Single-argument form; it always pauses background audio.
     */
    public void show(String word) {
        show(word, true);
    }

    /**
     * Order matters: initDialog resets the view, the dialog is shown, the saved score for this
     * word is loaded and drawn, and the add button stays hidden until findWord's result makes it
     * visible again.
     */
    public void show(String word, boolean isPause) {
        this.word = word;
        initDialog(word);
        dialog.show();
        wordRecordEntity = WordRecordManager.getInstance().getWord(word);
        updateWordScore();
        binding.addWord.setVisibility(View.GONE);
        findWord(word);
        //判断是否自动播放
        if (PlayerConfig.getInstance().isAutoPlayWord()) {
            // Auto-play passes the accent setting plus one as the accent argument, while onClick
            // passes 1 for the 英 spelling and 2 for the 美 spelling.
            PlayWordManager.play(word, ReciteWordSettingManager.Instance.INSTANCE.getAccent() + 1);
        }
        musicplaybroadcast = new MusicPlayBroadcast();
        IntentFilter filter = new IntentFilter("com.quaviza.media.voice.broadcast");
        context.registerReceiver(musicplaybroadcast, filter);
        // EventBus throws if a subscriber registers twice, so a repeated show() without a dismiss
        // in between skips registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // When isPause is false, isPlaying is neither set nor cleared and keeps whatever value it
        // had before.
        if (isPause) {
            if (BaseApplication.getInstance().player.isPlaying()) {
                isPlaying = true;
                BaseApplication.getInstance().player.pause();
            } else {
                isPlaying = false;
            }
        }
        OralManager.getInstance().cancelRecord();
        // The switchPhrase handler acts on three cases: label "切换短语查询" dismisses the sheet; a
        // visible follow-reading panel is closed and the bottom bar restored; otherwise the panel
        // opens and the label becomes "关闭跟读".
        binding.switchPhrase.setOnClickListener(view -> {
            if ("切换短语查询".equals(binding.switchPhrase.getText().toString())) {
                dismiss();
                return;
            }
            if (binding.followReading.getVisibility() == View.VISIBLE) {
                if (showSwitch) {
                    binding.switchPhrase.setText("切换短语查询");
                } else {
                    binding.switchPhrase.setVisibility(View.GONE);
                }
                binding.bottom.setVisibility(View.VISIBLE);
                binding.followReading.setVisibility(View.GONE);
            } else {
                binding.switchPhrase.setText("关闭跟读");
                binding.bottom.setVisibility(View.GONE);
                binding.followReading.setVisibility(View.VISIBLE);
            }
        });
        // Opens detail for the text in tvWord, which postWordResult replaces with the dictionary
        // form of the word.
        binding.btn1.setOnClickListener(view -> WordDetailActivity.launch(context, binding.tvWord.getText().toString()));
        // Opens the follow-reading panel directly and shows switchPhrase as its close button,
        // whether or not showSwitch was called.
        binding.btn2.setOnClickListener(view -> {
            binding.switchPhrase.setText("关闭跟读");
            binding.switchPhrase.setVisibility(View.VISIBLE);
            binding.bottom.setVisibility(View.GONE);
            binding.followReading.setVisibility(View.VISIBLE);
        });
        // Visible only when the lookup returned word_remember == 1. It requires login and hands
        // the current wordEntity to the remember dialog.
        binding.btn3.setOnClickListener(view -> {
            if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                new WordRememberDialog(context, wordEntity).show();
            }
        });
    }


    /**
     * Clears the previous result and recomputes wordExist from the raw query; postWordResult
     * recomputes it later from the dictionary form. The clear, cancel and editor listeners are
     * replaced on each call.
     */
    private void initDialog(String word) {
        binding.tvWord.setText(word);
        binding.tvMeaning.setText("");
        binding.tvSpell.setText("");
        binding.tvSpell2.setText("");
        wordExist = dbAdapter.wordExist(word);
        binding.ivClear.setOnClickListener(view -> binding.etSearch.setText(""));
        binding.tvCancel.setOnClickListener(view -> {
            KeyboardUtils.hideSoftInput((Activity) context);
            dismiss();
        });
        binding.etSearch.addTextChangedListener(textWatcher);
        // Handles both the keyboard search action and a hardware enter (IME_NULL). An empty box
        // only shows a toast; otherwise the typed text becomes the new query. Returning true in
        // every case consumes the action.
        binding.etSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH || i == EditorInfo.IME_NULL) {
                String word1 = binding.etSearch.getText().toString();
                if (TextUtils.isEmpty(word1)) {
                    ToastUtils.showShortToast("请输入单词");
                    return true;
                }
                this.word = word1;
                initDialog(word1);
                findWord(word1);
            }
            return true;
        });
        changeAddStatus();
    }

    /**
     * Cancels any earlier lookup first. An error shows the no-result layout with the query
     * prefilled. A null entity goes through postWordResult's "no record" tip. A real entity is
     * drawn and then adjusted for meaning_type and word_remember.
     */
    private void findWord(String word) {
        unSubscribe();
        mSubscription = DictManager.getInstance().getWordBasic(word, new SimpleSubscriber<NewWordEntity>() {
            @Override
            public void onError(Throwable e) {
                binding.addWord.setVisibility(View.GONE);
                binding.etSearch.setText(word);
                binding.ivAi.setVisibility(View.INVISIBLE);
                binding.tvFromAI.setVisibility(View.GONE);
                binding.bottom.setVisibility(View.GONE);
                binding.switchPhrase.setVisibility(View.GONE);
                binding.layoutNoResult.setVisibility(View.VISIBLE);
                binding.tvTip.setVisibility(View.VISIBLE);
                binding.ivIcon.setVisibility(View.VISIBLE);
                // Expands the no-result block to its content height and anchors it below the word
                // title, and requestLayout applies the changed params.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.layoutNoResult.getLayoutParams();
                layoutParams.height = ConstraintSet.WRAP_CONTENT;
                layoutParams.topToBottom = R.id.tv_word;
                binding.etSearch.requestFocus();
                binding.layoutNoResult.requestLayout();
                binding.etSearch.requestFocus();
            }

            @Override
            public void onNext(NewWordEntity wordEntity) {
                if (wordEntity == null) {
                    postWordResult(null);
                    return;
                }
                //判断ai权限
                if (BaseApplication.getInstance().aiCheck != 1 && !"0".equals(wordEntity.id)) {
                    binding.ivAi.setVisibility(View.VISIBLE);
                } else {
                    binding.ivAi.setVisibility(View.GONE);
                }
                // postWordResult runs first, so the meaning_type branch below overrides the add
                // button and no-result visibility that it set.
                postWordResult(wordEntity);
                // For meaning_type 1 the entry is drawn but the add button, bottom bar and switch
                // are hidden. The no-result block with the search box is shown beneath tvFromAI so
                // the user can search again.
                if (wordEntity.meaning_type == 1) {
                    binding.addWord.setVisibility(View.GONE);
                    binding.tvFromAI.setVisibility(View.VISIBLE);
                    binding.bottom.setVisibility(View.GONE);
                    binding.switchPhrase.setVisibility(View.GONE);
                    binding.layoutNoResult.setVisibility(View.VISIBLE);
                    binding.tvTip.setVisibility(View.GONE);
                    binding.ivIcon.setVisibility(View.GONE);
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.layoutNoResult.getLayoutParams();
                    layoutParams.height = ConstraintSet.WRAP_CONTENT;
                    layoutParams.topToBottom = R.id.tvFromAI;
                    binding.etSearch.setText(word);
                } else {
                    binding.addWord.setVisibility(View.VISIBLE);
                    binding.tvFromAI.setVisibility(View.GONE);
                    binding.bottom.setVisibility(View.VISIBLE);
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.layoutNoResult.getLayoutParams();
                    // Height 0 is the ConstraintLayout match-constraints value; together with the
                    // GONE visibility set in postWordResult, it returns the block to its collapsed
                    // state.
                    layoutParams.height = 0;
                    layoutParams.topToBottom = R.id.tvWord;
                }

                //判断是否显示记单词按钮
                if (wordEntity.word_remember == 1) {
                    binding.btn3.setVisibility(View.VISIBLE);
                } else {
                    binding.btn3.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Clearing the field after unsubscribing lets the null check skip the next call cheaply.
     */
    private void unSubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }

    /**
     * Shows at most the first two variants as "type：word" text chips with a 4dp margin and 16dp
     * text. For example, three variants render only the first two. The list is narrowed through
     * subList, a view, and is not modified.
     */
    private void addVariant(NewWordEntity wordEntity) {
        List<WordSearchEntity.VariantEntity> variant = wordEntity.variant;
        if (variant == null || variant.isEmpty()) {
            binding.layoutVariant.setVisibility(View.GONE);
            return;
        }
        binding.layoutVariant.setVisibility(View.VISIBLE);
        FlexboxLayout layout = binding.layoutVariant;
        layout.removeAllViews();
        if (variant.size() > 2) {
            variant = variant.subList(0, 2);
        }
        for (WordSearchEntity.VariantEntity entity : variant) {
            String text = entity.type_name + "：" + entity.word;
            TextView textView = new TextView(context);
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(dpToPx(4), dpToPx(4), dpToPx(4), dpToPx(4));
            textView.setTextColor(ContextCompat.getColor(context, R.color.skin_text_color_common));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            textView.setText(text);
            textView.setLayoutParams(params);
            layout.addView(textView);
        }
    }

    /**
     * Truncates toward zero: 4dp at density 2.75 gives 11.0, so 11px, and at density 1.5 gives
     * 6px.
     */
    public int dpToPx(int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    /**
     * A null entity shows a "no record" tip, prefills the search box and opens the keyboard. The
     * try guards the Activity cast and the keyboard call. A real entity becomes the current
     * wordEntity that onClick, addWord and recording all rely on.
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
        // Related items go in a fixed order: archetype, same-root word, then the whole phrase list
        // as a single item. The adapter and click handler recognise that item by instanceof
        // ArrayList.
        List<Object> extraWords = new ArrayList<>();
        if (wordEntity.archetype != null && !TextUtils.isEmpty(wordEntity.archetype.word)) {
            extraWords.add(wordEntity.archetype);
        }
        if (wordEntity.sameRoot != null && !TextUtils.isEmpty(wordEntity.sameRoot.rootWord)) {
            extraWords.add(wordEntity.sameRoot);
        }
        if (wordEntity.phrase != null && !wordEntity.phrase.isEmpty()) {
            extraWords.add(wordEntity.phrase);
        }
        // The strip appears only when at least one related item exists and the user's show-extra
        // setting is on.
        if (!extraWords.isEmpty() && PlayerConfig.getInstance().isShowExtra()) {
            binding.rcvExtraWord.setVisibility(View.VISIBLE);
            ExtraWordAdapter adapter = new ExtraWordAdapter();
            binding.rcvExtraWord.setAdapter(adapter);
            adapter.bindData(true, extraWords);
            // Dispatches on the item's runtime type, mirroring ExtraWordAdapter: a variant opens
            // word detail, a same-root entry opens the same-root list, and the phrase list opens
            // the phrase screen.
            adapter.setOnItemClickListener((adapter1, holder, view, position) -> {
                Object extraWord = adapter.getItem(position);
                if (extraWord instanceof WordSearchEntity.VariantEntity) {
                    WordSearchEntity.VariantEntity entity = (WordSearchEntity.VariantEntity) extraWord;
                    WordDetailActivity.launch(context, entity.word);
                } else if (extraWord instanceof WordSearchEntity.SameRoot) {
                    WordSearchEntity.SameRoot root = (WordSearchEntity.SameRoot) extraWord;
                    SameRootWordsAct.Companion.launch(context, root);
                } else if (extraWord instanceof ArrayList) {
                    ArrayList<PhraseEntity> phrase = (ArrayList<PhraseEntity>) extraWord;
                    PhraseAct.Companion.launch(context, phrase);
                }
            });
        } else {
            binding.rcvExtraWord.setVisibility(View.GONE);
        }

        // The 英 and 美 labels stay even when no phonetic exists, so the tap targets that play each
        // accent remain visible.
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
        // Rechecks the list using the dictionary form, which can differ from the typed query. If
        // the word is not saved and auto-add is on, it is added. The notice shows only while the
        // stored counter is below 2, so counts 0 and 1 show it and later adds stay silent.
        wordExist = dbAdapter.wordExist(wordEntity.word);
        PlayerConfig.ConfigService config = PlayerConfig.getInstance();
        boolean autoAddWord = config.isAutoAddWord();
        if (!wordExist && autoAddWord) {
            addWord();
            int currentCount = SPUtil.get("add_word_show_num", 0);
            if (currentCount < 2) {
                ToastUtils.showTipsDefault("当前单词已自动为您加入生词本");
                SPUtil.put("add_word_show_num", currentCount + 1);
            }
            wordExist = true;
        }
        addVariant(wordEntity);
        changeAddStatus();
    }

    private ColorStateList colorGreen, colorOrange, colorRed;

    /**
     * The badge and each phoneme bar use the same thresholds: 85 is green, 70 is orange, 59 is
     * red. Without a saved record, the score badge, replay button and phoneme area are all hidden.
     */
    private void updateWordScore() {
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
            // Only the first result entry's phonemes are drawn. saveResult stores only non-empty
            // result lists.
            WordEntity mResultEntity = wordRecordEntity.result.get(0);
            if (mResultEntity != null && mResultEntity.wordPhonemes != null && mResultEntity.wordPhonemes.size() > 0) {
                // If there is no current activity, the method returns after drawing the badge and
                // leaves the phoneme bars unchanged.
                Activity currentActivity = AppManager.getAppManager().currentActivity();
                if (currentActivity == null) {
                    return;
                }
                LayoutInflater inflater = LayoutInflater.from(context);
                // Old bars are removed first so that repeated redraws after new attempts do not
                // stack up.
                binding.itemLayout.removeAllViews();
                for (WordPhonemes wordPhonemes : mResultEntity.wordPhonemes) {
                    View itemView = inflater.inflate(R.layout.item_phonics_word, binding.itemLayout, false);
                    ProgressBar progressBar = itemView.findViewById(R.id.progress);
                    TextView textView = itemView.findViewById(R.id.text);
                    progressBar.setProgress(wordPhonemes.pronunciation);
                    if (wordPhonemes.pronunciation >= 80) {
                        progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_vertical));
                    } else if (wordPhonemes.pronunciation >= 60) {
                        progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_vertical_orange));
                    } else {
                        progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_vertical_red));
                    }
                    if (!TextUtils.isEmpty(wordPhonemes.phoneme)) {
                        textView.setText(MessageFormat.format("/{0}/", wordPhonemes.phoneme));
                    }
                    binding.itemLayout.addView(itemView);
                }
            }
        } else {
            binding.scrollView.setVisibility(View.GONE);
            binding.recordScore.setVisibility(View.GONE);
            binding.recordPlay.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the search watcher and closes the dialog; the dismiss listener set in builder does
     * the rest of the teardown.
     */
    public void dismiss() {
        binding.etSearch.removeTextChangedListener(textWatcher);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // tvSpell and wordPlay play accent 1 and clear isPlayRecord, so the playback receiver
        // animates wordPlay and not the recording button.
        if (v == binding.tvSpell || v == binding.wordPlay) {
            if (wordEntity == null) return;
            isPlayRecord = false;
            PlayWordManager.play(wordEntity.word, 1);
        } else if (v == binding.tvSpell2) {
            if (wordEntity == null) return;
            PlayWordManager.play(wordEntity.word, 2);
        } else if (v == binding.addWord) {
            if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                if (wordExist) {
                    deleteWord();
                } else {
                    if (wordEntity != null) {
                        addWord();
                    } else {
                        ToastUtils.showTips(R.drawable.tips_smile, "正在缓冲别急");
                    }
                }
            }
        } else if (v == binding.recordBtn) {//评分
            checkPermission();
        } else if (v == binding.recordScore || v == binding.recordPlay) {
            // Marks playback as the user's recording so the receiver animates recordPlay, then
            // plays the file at getWordRecordPath.
            isPlayRecord = true;
            BaseApplication.getInstance().player.playByUriIndie(getWordRecordPath());
        } else if (v == binding.sineWave) {
            // Tapping the waveform while recording stops it through startRecord's empty-word
            // branch.
            startRecord("");
        } else if (v == binding.ivCopy) {
            try {
                ClipboardManager systemService = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                CharSequence text = binding.tvWord.getText();
                ClipData textCd = ClipData.newPlainText("title", text);
                systemService.setPrimaryClip(textCd);
                ToastUtils.showTips(R.drawable.tips_success, "复制单词成功");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v == binding.ivAi) { //跳转到AI句子分析--跟读界面
            AISentenceAnalysisFollowUpAct.Companion.launch(context, "0", wordEntity.id, 1, null, null);
        }
    }

    /**
     * Needs a non-null wordEntity. It stamps the update time and first character before syncing,
     * then flips the icon and flag locally without waiting for the sync.
     */
    private void addWord() {
        wordEntity.setUpdateTime();
        wordEntity.setFirstChar();
        NewWordSyncUtils.getInstance().addWord(wordEntity);
        ToastUtils.showShortToast("添加生词成功");
        binding.addWord.setImageResource(R.drawable.svg_ic_delete);
        wordExist = true;
    }

    private void deleteWord() {
        NewWordSyncUtils.getInstance().deleteWord(wordEntity.word);
        ToastUtils.showShortToast("删除生词成功");
        binding.addWord.setImageResource(R.drawable.svg_ic_add);
        wordExist = false;
    }

    /**
     * Derives the icon only from wordExist: delete when saved, add otherwise.
     */
    private void changeAddStatus() {
        if (wordExist) {
            binding.addWord.setImageResource(R.drawable.svg_ic_delete);
        } else {
            binding.addWord.setImageResource(R.drawable.svg_ic_add);
        }
    }

    /**
     * Reacts only to the app's voice broadcast. State 2 starts an animation, and states 3 and 6
     * stop it; any other value, including a missing extra (-1), is ignored. isPlayRecord selects
     * whether wordPlay or recordPlay is animated.
     */
    private class MusicPlayBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.quaviza.media.voice.broadcast".equals(intent.getAction())) {
                int extra = intent.getIntExtra("PLAY_STATE_NAME", -1);
                switch (extra) {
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
                }
            }
        }
    }

    /**
     * Only toggles the clear button: hidden while the search text is empty, shown once it has any
     * character.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            binding.ivClear.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
        }
    };

    /**
     * isSpeaking is true from the engine's onStart until onResult or onError. isDisableOral blocks
     * re-entry while a start or stop request is pending.
     */
    private boolean isSpeaking = false;
    private boolean isDisableOral = false;
    /**
     * word is the raw query passed to show or typed into the search box; wordEntity is the last
     * successful lookup and may carry a different spelling.
     */
    private String word;
    private NewWordEntity wordEntity;
    private WordRecordEntity wordRecordEntity;
    private boolean wordExist;
    /**
     * Read by the playback receiver to choose which button to animate; onClick sets it when
     * starting playback.
     */
    private boolean isPlayRecord;//是否是跟读

    private PermissionRequestTipDialog permissionRequestTipDialog;

    /**
     * RxPermissions needs the current activity, so without one the tap does nothing. An
     * explanation dialog stays up while the system prompt is shown and closes on any answer. A
     * grant calls startRecord, which either starts or stops recording.
     */
    private void checkPermission() {

        Activity currentActivity = AppManager.getAppManager().currentActivity();
        if (currentActivity == null) {
            return;
        }

        RxPermissions permissions = new RxPermissions(currentActivity);
        permissionRequestTipDialog = new PermissionRequestTipDialog(context,
                "为跟读开启麦克风权限吧～",
                "方便您使用语音输入、语音跟读等功能进行口语练习。");
        permissionRequestTipDialog.show();
        permissions.request(Manifest.permission.RECORD_AUDIO).subscribe(new SimpleSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                permissionRequestTipDialog.dismiss();
                if (aBoolean) {
                    startRecord(wordEntity.word);
                } else {
                    ToastUtils.showLongToast("无录音权限！");
                }
            }
        });
    }


    /**
     * 播放语音
     *
     * @param score 分数
     */
    public void play(int score) {
        try {
            // Chooses a feedback clip from the asset folder by the same thresholds as the badge:
            // 85 plays excellent.mp3, 72 plays goodjob.mp3, 40 plays tryagain.mp3. Any current
            // playback is stopped first.
            String uri = "file:///android_asset/score/";
            if (score >= 80) {
                uri += "excellent.mp3";
            } else if (score >= 60) {
                uri += "goodjob.mp3";
            } else {
                uri += "tryagain.mp3";
            }

            LocalPlayerBinding player = BaseApplication.getInstance().player;
            if (player.isPlaying()) {
                player.stop();
            }
            player.play(Uri.parse(uri));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty word always stops recording and resets both flags. Otherwise the call toggles: the
     * first tap starts recording and the next tap after onStart stops it. For example: start sets
     * isDisableOral; onStart clears it and sets isSpeaking; a second tap sets isDisableOral again
     * and stops, and onResult or onError then clears it. Calls made while the flag is set are
     * ignored.
     */
    public void startRecord(String word) {
        if (TextUtils.isEmpty(word)) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            isDisableOral = false;
            return;
        }
        if (isDisableOral) {
            return;
        }
        isDisableOral = true;
        if (isSpeaking) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
        } else {
            LogUtil.e("评测前的数据:" + word);
            // The word is passed as both the reference text and the display text in word mode. The
            // old phoneme bars are hidden until a new score redraws them.
            OralManager.getInstance().startRecord(word, word, "word.eval", oralCallback);
            binding.scrollView.setVisibility(View.GONE);
        }
    }

    /**
     * 口语评测回调
     */
    private final OralCallback oralCallback = new OralCallback() {

        // Clears the pending flag only once the engine has really started, so a tap before this
        // point cannot send a second start.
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

        // Saves and redraws the score, then hides the waveform. Both flags are reset first so the
        // next tap starts a new attempt.
        @Override
        public void onResult(ArrayList<WordEntity> resultEntities, OralScore oralScore, double recordTime) {
            isDisableOral = false;
            isSpeaking = false;
            saveResult(resultEntities, oralScore);
            ToastUtils.showShortToast("打分成功");
            binding.sineWave.setVisibility(View.GONE);
            binding.sineWave.stopAni();
        }

        // Resets the same state as onResult but saves nothing, so the previous score stays on
        // screen.
        @Override
        public void onError(String msg) {
            isDisableOral = false;
            isSpeaking = false;
            binding.sineWave.setVisibility(View.GONE);
            binding.sineWave.stopAni();
            ToastUtils.showShortToast(msg);
        }
    };
    private String wordEvalPath;

    /**
     * Prefers the looked-up word over the raw query. For example, wordEvalPath "/data/eval" with
     * word "apple" gives "/data/eval/apple.mp3".
     */
    private String getWordRecordPath() {
        return wordEvalPath + File.separator + (wordEntity != null ? wordEntity.word : word) + ".mp3";
    }

    /**
     * Ignores an empty result. The existing record is reused only when it belongs to the same
     * word; otherwise a fresh one is created. Four scores are copied in, the record is persisted,
     * and updateWordScore redraws it. A non-null wordEntity is needed, which holds because
     * recording starts from wordEntity.word.
     */
    private void saveResult(ArrayList<WordEntity> resultEntities, OralScore oralScore) {
        if (resultEntities == null || resultEntities.size() == 0) {
            return;
        }
        if (wordRecordEntity == null || !wordEntity.word.equals(wordRecordEntity.word)) {
            wordRecordEntity = new WordRecordEntity();
            wordRecordEntity.word = wordEntity.word;
        }
        wordRecordEntity.score = oralScore.point;
        wordRecordEntity.accuracy = oralScore.pronunciation;
        wordRecordEntity.integrity = oralScore.integrity;
        wordRecordEntity.fluency = oralScore.fluency;
        wordRecordEntity.result = resultEntities;
        WordRecordManager.getInstance().saveWord(wordRecordEntity);
        updateWordScore();
    }


    /**
     * Binds the three kinds of related item that postWordResult builds. Each kind gets a fixed
     * label, and the phrase item shows the English text of its first phrase. All kinds share one
     * item layout.
     */
    public static class ExtraWordAdapter extends BaseArrayRecyclerAdapter<Object> {
        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, Object extraWord, int position) {
            TextView tv1 = holder.obtainView(R.id.tv1);
            TextView tv2 = holder.obtainView(R.id.tv2);
            if (extraWord instanceof WordSearchEntity.VariantEntity) {
                WordSearchEntity.VariantEntity entity = (WordSearchEntity.VariantEntity) extraWord;
                tv1.setText("原型");
                tv2.setText(entity.word);
            } else if (extraWord instanceof WordSearchEntity.SameRoot) {
                WordSearchEntity.SameRoot root = (WordSearchEntity.SameRoot) extraWord;
                tv1.setText("同根词");
                tv2.setText(root.rootWord);
            } else if (extraWord instanceof ArrayList) {
                ArrayList<PhraseEntity> phrase = (ArrayList<PhraseEntity>) extraWord;
                tv1.setText("短语");
                tv2.setText(phrase.get(0).en);
            }
        }

        @Override
        public int bindView(int viewtype) {
            return R.layout.item_extra_word;
        }
    }
}
