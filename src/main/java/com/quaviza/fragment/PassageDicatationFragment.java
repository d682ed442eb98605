/*
 * Runs a passage-dictation exercise. The first question's answer text is split into words, and
 * each word gets one EditText in a FlowLayout while the passage audio plays through the app-wide
 * player. In exam mode a per-blank TextWatcher, the focus listener and this class acting as an
 * InputFilter check typed text against the correct word kept in each view's tag, colour it and
 * move focus between blanks. Submitting builds a JSON log, saves the result locally and turns the
 * same views into a read-only review. Data reaches parseData either from the activity's observable
 * or from a server request, depending on the mode. Player state and seek progress arrive through
 * two receivers that onResume registers and onPause unregisters. Blank views are reused across
 * reloads and keyed by child index, which is also each view's id and its key into the watcher
 * cache.
 */
package com.quaviza.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dao.exam.ExamTopicId;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.ExaminationBaseActivity;
import com.quaviza.activity.LoadingDialog;
import com.quaviza.activity.PassageDictationActivity;
import com.quaviza.daomanager.ExamDaoManager;
import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.dialog.SkinDialogManager;
import com.quaviza.entity.BlankEntity;
import com.quaviza.entity.QuestionEntity;
import com.quaviza.entity.TopicQuestionEntity;
import com.quaviza.entity.TopicQuestionPresenter;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.DownloadExaminationManager;
import com.quaviza.manager.ExamTopicIdManager;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.receiver.SimplePlayStateReceiver;
import com.quaviza.span.ColorStrikethroughSpan;
import com.quaviza.utils.JsonUtils;
import com.quaviza.utils.StringUtils;
import com.quaviza.widget.flowlayout.FlowLayout;
import com.quaviza.widget.niftydialog.Effectstype;
import com.quaviza.widget.niftydialog.NiftyDialogBuilder;
import com.velviria.R;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Serves as its own InputFilter, where a typed space jumps to the next blank, as the focus
 * listener that checks a word when its blank loses focus, and as the click listener for the
 * toolbar, submit, repeat, next and play buttons.
 */
public class PassageDicatationFragment extends AbRefreshFragment implements InputFilter, View.OnFocusChangeListener, View.OnClickListener {
    private static final String KEY_COLUMNID = "columnid";
    private static final String KEY_SEARCHTYPE = "searchtype";
    private static final String KEY_TYPE = "type";
    private static final String KEY_TOPICID_ID = "topicid";
    private static final String KEY_MODE = "mode";
    /**
     * Ids of blanks whose correct word was revealed through showHelp. submitData scores these 0
     * even when the typed text matches, and the set is cleared once the submit request finishes.
     */
    private final Set<Integer> uneffectiveEditTexts = new HashSet<>();
    /**
     * Maps a child index to the watcher currently attached to the blank at that index. The old
     * watcher can then be removed before a new one is added, so watchers never pile up on a reused
     * view.
     */
    private final SparseArray<MyTextWatcher> watcherArray = new SparseArray<>();
    /**
     * Soft-reference caches of background drawables keyed by view id. When the garbage collector
     * clears a reference, the drawable is simply rebuilt on the next lookup.
     */
    private final SparseArray<SoftReference<Drawable>> foucusbaleDrawableArray = new SparseArray<>();
    private final SparseArray<SoftReference<Drawable>> unfoucusbaleDrawableArray = new SparseArray<>();
    /**
     * Filter arrays keyed by word length. Blanks whose words have the same length share one array,
     * because it holds only a LengthFilter for that length plus this fragment.
     */
    private final SparseArray<SoftReference<InputFilter[]>> inputFiltersArray = new SparseArray<>();
    private FlowLayout flowlayout;
    private PopupWindow popupWindow;
    private ExaminationBaseActivity.MODE mode;
    private ExtractWordDialog extractWordDialog;
    /**
     * Local MP3 for the topic, looked up on a background thread in initView. It stays null until
     * that lookup completes, or when the lookup throws, and play then falls back to the remote
     * voice URL.
     */
    private File local;
    private TopicQuestionEntity topicQuestionEntity;
    /**
     * Answer text of the passage last built in exam mode. parseData rebuilds the blanks only when
     * a new answer differs from this value.
     */
    private String content;
    private NiftyDialogBuilder noticeBuilder;
    private Button bt_submit;
    private OnFragmentDataChangeListener onFragmentDataChangeListener;
    private Chronometer activityTitleTimer;
    private LoadingDialog loadingDialog;
    private boolean ignoreUnDownload;
    private ProgressDialog dialog;
    private View footer_opt_answer;
    private View bottom_btn;
    private TextView question_answer, question_Analysis, question_statistics, question_source, tv_play_desc;
    private CheckedTextView ctv_play;
    private SeekBar sb_mp3;
    private BroadcastReceiver musicplaybroadcast;
    private SeekBroadcast seekbroadcast;
    /**
     * Source chosen at the last play press. Both receivers ignore events whose URI differs from
     * this value.
     */
    private String url;
    private Handler handler = new Handler();
    /**
     * Created on first use and then shared by every indicator string built in getIndicator.
     */
    private ForegroundColorSpan colorSpan;
    /**
     * Attached to blanks in review. It acts only on non-focusable text views, which is the state
     * dispAnswer leaves them in, and opens the word dialog for the shown text. The dialog is
     * created once and reused.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v instanceof TextView) {
                if (!v.isFocusable()) {
                    if (extractWordDialog == null) {
                        extractWordDialog = new ExtractWordDialog(getContext())
                                .builder();
                    }
                    TextView textView = (TextView) v;
                    if (!TextUtils.isEmpty(textView.getText())) {
                        extractWordDialog.show(textView.getText().toString());
                    }
                }
            }
        }
    };

    /**
     * Every value goes into the arguments bundle. Later code rewrites the topic id and mode in
     * that same bundle after a reload, a resubmit or a move to the next passage, so the bundle
     * always holds the current state and not only the starting one.
     */
    public static PassageDicatationFragment newInstance(ExaminationBaseActivity.MODE mode,
                                                        int type, int columnId, int topicId, int searchtype) {
        PassageDicatationFragment fragment = new PassageDicatationFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_MODE, mode);
        args.putInt(KEY_TYPE, type);
        args.putInt(KEY_COLUMNID, columnId);
        args.putInt(KEY_TOPICID_ID, topicId);
        args.putInt(KEY_SEARCHTYPE, searchtype);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int bindView() {
        return R.layout.fragment_passage_dicatation;
    }

    /**
     * A host that does not implement the listener leaves it null, and parseData checks for null
     * before calling it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            onFragmentDataChangeListener = (OnFragmentDataChangeListener) activity;

        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * initView must run before getData, because getData switches on the mode that initView reads
     * from the arguments, and the data callbacks need the views it looks up.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        getData();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        try {
            System.gc();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Registers two receivers each time the fragment resumes, and onPause unregisters both, so the
     * two calls must stay paired. Each state code is handled only when the event's URL matches the
     * current one: -2 and 0 show a tip, 6 enables play and resets the seek bar, 1 unchecks play, 2
     * enables and checks it, and 3 enables and unchecks it.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            musicplaybroadcast = new SimplePlayStateReceiver() {
                @Override
                public void onPlayStateChange(int state, String url, Context context, Intent intent) {
                    if (TextUtils.equals(
                        url,
                        PassageDicatationFragment.this.url
                    )) {
                        if (state == -2) {
                            showTips(R.drawable.tips_cry, "当前网络不给力呀\n小可播放不了\n请检查您的网络后\n再重试下哈");
                        } else if (state == 6) {
                            ctv_play.setEnabled(true);
                            // Position 0 together with the player's full duration puts the seek
                            // bar at the start and shows 00:00 over the total length.
                            refreshSeekProgress(0, app.player.duration());
                        } else if (state == 0) {
                            // The receiver's optional "info" extra is appended to the tip when it
                            // is present.
                            String info = intent.getStringExtra("info");
                            if (!TextUtils.isEmpty(info)) {
                                showTips(R.drawable.tips_cry, "音频出了点小问题\n如果是离线请下载相应的音频离线包\n" + info);
                            } else {
                                showTips(R.drawable.tips_cry, "音频出了点小问题\n如果是离线请下载相应的音频离线包\n");
                            }
                        } else if (state == 1) {
                            ctv_play.setChecked(false);
                        } else if (state == 2) {
                            ctv_play.setEnabled(true);
                            ctv_play.setChecked(true);
                        } else if (state == 3) {
                            ctv_play.setEnabled(true);
                            ctv_play.setChecked(false);
                        }
                    }
                }
            };
            context.registerReceiver(musicplaybroadcast, SimplePlayStateReceiver.getDefaultFilter());
            seekbroadcast = new SeekBroadcast();
            // SeekBroadcast reads the "position" and "duration" extras from broadcasts with this
            // action.
            IntentFilter filter = new IntentFilter("com.quaviza.media.voice.progress.broadcast");
            context.registerReceiver(seekbroadcast, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Closes the loading dialog, pauses the global player, unregisters both receivers, unchecks
     * play and stops any MP3 download for this topic. All of this runs inside one try block, so a
     * failure at any step skips the steps after it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        try {
            app.player.pause();
            if (seekbroadcast != null) {
                context.unregisterReceiver(seekbroadcast);
            }
            if (musicplaybroadcast != null) {
                context.unregisterReceiver(musicplaybroadcast);
            }
            ctv_play.setChecked(false);
            DownloadExaminationManager.stopDownloadMp3(topicQuestionEntity.voice);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Removes the blanks when the view goes away, so the FlowLayout no longer holds them.
     */
    @Override
    public void onDestroyView() {
        if (flowlayout != null) {
            flowlayout.removeAllViewsInLayout();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (view != null) {
            try {
                view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
                view.setDrawingCacheEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Reads the mode and picks the text colour from the host's night flag. It then caches the dp
     * sizes, wires every listener, and hides submit, the answer footer and the statistics until
     * the data arrives and changeVisiable sets them for the mode.
     */
    private void initView() {
        mode = (ExaminationBaseActivity.MODE) getArguments().getSerializable(KEY_MODE);

        if (getActivity() instanceof BaseActivity) {
            color = ((BaseActivity) getActivity()).isNight ?
                    getResources().getColor(R.color.dark_text_color_1) :
                    getResources().getColor(R.color.keke_font_black);
        } else {
            color = getResources().getColor(R.color.keke_font_black);
        }
        dp5 = getResources().getDimensionPixelOffset(R.dimen.dp5);
        dp1 = getResources().getDimensionPixelOffset(R.dimen.dp1);

        flowlayout = (FlowLayout) findViewById(R.id.words_layout);
        flowlayout.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
        flowlayout.setDrawingCacheEnabled(false);

        findViewById(R.id.ic_help).setOnClickListener(this);
        findViewById(R.id.ic_notice).setOnClickListener(this);
        ctv_play = (CheckedTextView) findViewById(R.id.ctv_play);
        ctv_play.setOnClickListener(this);
        sb_mp3 = (SeekBar) findViewById(R.id.sb_mp3);
        bottom_btn = findViewById(R.id.bottom_btn);
        sb_mp3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the thumb is released. The bar's range is 0 to 100, set in
                // refreshSeekProgress, so the progress is passed as a percentage.
                app.player.seekToByPercent(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });
        tv_play_desc = (TextView) findViewById(R.id.tv_play_desc);
        tv_play_desc.setVisibility(View.INVISIBLE);

        ((TextView) findViewById(R.id.question_title)).setText(ExaminationBaseActivity.EXAMTITLES[getArguments()
                .getInt(KEY_TYPE, 0)] + ":");

        question_source = (TextView) findViewById(R.id.question_source);

        bt_submit = (Button) findViewById(R.id.bt_submit);
        bt_submit.setOnClickListener(this);
        bt_submit.setVisibility(View.GONE);
        footer_opt_answer = findViewById(R.id.footer_opt_answer);
        footer_opt_answer.setVisibility(View.GONE);
        question_answer = (TextView) findViewById(R.id.question_answer);
        question_Analysis = (TextView) findViewById(R.id.question_Analysis);
        question_statistics = (TextView) findViewById(R.id.question_statistics);
        TextView question_statistics_title = (TextView) findViewById(R.id.question_statistics_title);
        question_statistics.setVisibility(View.GONE);
        question_statistics_title.setVisibility(View.GONE);


        findViewById(R.id.btn_repeat).setOnClickListener(this);

        findViewById(R.id.btn_next).setOnClickListener(this);

        activityTitleTimer = (Chronometer) getActivity().findViewById(R.id.title_timer);

        // Looks up the downloaded MP3 for the topic on a new thread. There is no observeOn, so
        // local is assigned on that thread, and a play press made before the lookup ends uses the
        // remote URL.
        Observable
                .just(getArguments().getInt(KEY_TOPICID_ID,0))
                .map(new Func1<Integer, File>() {
                    @Override
                    public File call(Integer topicId) {
                        File file=null;
                        try {
                            file = DownloadExaminationManager.getExamMP3File(topicId);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        return file;
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Action1<File>() {
                    @Override
                    public void call(File file) {
                        local=file;
                    }
                });
    }

    private void getData() {
        // Exam, review and view-all modes load through the activity's observable. The other modes
        // request the topic from the server, and history sends the column id where the others send
        // the type.
        switch (mode) {
            case MODE_REVIEW:
            case MODE_VIEW_ALL:
            case MODE_EXAM://考试模式
                ExaminationBaseActivity.getContentByTopicId(getArguments().getInt(KEY_TOPICID_ID)).subscribe(getSubscribe());
                break;
            case MODE_ERRROR://错误模式
                // The argument keys double as the JSON field names of the request, for example
                // "topicid" and "type".
                JsonObject errors = new JsonObject();
                errors.addProperty(KEY_TOPICID_ID, getArguments().getInt(KEY_TOPICID_ID));
                errors.addProperty(KEY_TYPE, getArguments().getInt(KEY_TYPE, 0));
                JVolleyUtils.getInstance().send("exam_getquestionerrors", errors,
                        callBack, JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
                break;
            case MODE_HISTORY://历史模式
                JsonObject histories = new JsonObject();
                histories.addProperty(KEY_TOPICID_ID, getArguments().getInt(KEY_TOPICID_ID));
                histories.addProperty(KEY_COLUMNID, getArguments().getInt(KEY_COLUMNID, 0));
                JVolleyUtils.getInstance().send("exam_getquestioncollects", histories,
                        callBack, JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
                break;
            case MODE_COLLECT:
                JsonObject collects = new JsonObject();
                collects.addProperty(KEY_TOPICID_ID, getArguments().getInt(KEY_TOPICID_ID));
                collects.addProperty(KEY_TYPE, getArguments().getInt(KEY_TYPE, 0));
                JVolleyUtils.getInstance().send("exam_getquestioncollects", collects,
                        callBack, JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
                break;

        }
    }

    /**
     * Only onSuccess is handled here. A response with a null result is dropped, and the blanks
     * stay as they were.
     */
    private RequestCallBack<TopicQuestionEntity> callBack = new RequestCallBack<TopicQuestionEntity>() {
        @Override
        public void onSuccess(final ResponseInfo<TopicQuestionEntity> beanResponseInfo) {
            if (beanResponseInfo.result != null) {
                parseData(beanResponseInfo.result);
            }
        }

    };

    /**
     * Each call returns a new subscriber, and a null emission is ignored.
     */
    private Subscriber<? super TopicQuestionEntity> getSubscribe() {
        return new SimpleSubscriber<TopicQuestionEntity>() {

            @Override
            public void onNext(TopicQuestionEntity topicQuestionEntity) {
                if (topicQuestionEntity == null) {
                    return;
                }
                parseData(topicQuestionEntity);
            }
        };
    }

    /**
     * The entity is stored and the host is notified before the question list is checked, so the
     * host hears about a topic even when it has no questions. The server's topic id is then
     * written back into the arguments, so later reloads and submits use it. Exam mode builds
     * blanks from the answer text. Review mode rebuilds the stored result from local storage. The
     * other listed modes show the result that came with the entity.
     */
    private void parseData(TopicQuestionEntity topicQuestionEntity) {
        if (topicQuestionEntity == null) {
            return;
        }
        this.topicQuestionEntity = topicQuestionEntity;
        if (onFragmentDataChangeListener != null) {
            onFragmentDataChangeListener.onDataChange(this, topicQuestionEntity);
        }

        if (topicQuestionEntity.questions == null || topicQuestionEntity.questions.isEmpty()) {
            return;
        }
        getArguments().putInt(KEY_TOPICID_ID, topicQuestionEntity.topicid);
        QuestionEntity entity = topicQuestionEntity.questions.get(0);
        if (entity == null) {
            return;
        }
        switch (mode) {
            case MODE_EXAM:
                // If the same passage arrives twice, for example from a cached response followed
                // by a network one, the second call finds an equal answer and skips the rebuild,
                // so the text typed so far is kept.
                if (!TextUtils.equals(entity.getAnswer(), content)) {
                    content = entity.getAnswer();
                    processData();
                }
                break;
            case MODE_REVIEW:
                try {
                    // The stored choice is the JSON array that submitData saves, whose entries
                    // have word, rigth_word and is_right, and it is read back here by the
                    // question's qid.
                    List<BlankEntity> list = JsonUtils.GsonToList(
                            TopicQuestionPresenter.getQuestionOption(entity.getQid()).getChoice(),
                            BlankEntity.class);
                    dispAnswer(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case MODE_COLLECT:
            case MODE_HISTORY:
            case MODE_ERRROR:
            case MODE_VIEW_ALL:
                // A null result leaves the blanks untouched.
                if (entity.result != null) {
                    dispAnswer(entity.result);
                }
                break;
        }

    }

    private int dp5;
    private int dp1;
    private int color;

    /**
     * Gives focusable blanks the underline background and non-focusable views a transparent one. A
     * cached instance is reused while its soft reference still holds it, and a new drawable is
     * made otherwise.
     */
    private Drawable getFoucusableDrawable(View view) {
        Drawable drawable = null;
        if (view == null) {
            return drawable;
        }
        if (view.isFocusable()) {
            SoftReference<Drawable> reference = foucusbaleDrawableArray.get(view.getId());
            if (reference != null && reference.get() != null) {
                drawable = reference.get();
            }
            if (drawable == null) {
                drawable = getResources().getDrawable(R.drawable.skin_bg_word_bottom_line);
                foucusbaleDrawableArray.put(view.getId(), new SoftReference<Drawable>(drawable));
            }
        } else {
            SoftReference<Drawable> reference = unfoucusbaleDrawableArray.get(view.getId());
            if (reference != null && reference.get() != null) {
                drawable = reference.get();
            }
            if (drawable == null) {
                drawable = new ColorDrawable(Color.TRANSPARENT);
                foucusbaleDrawableArray.put(view.getId(), new SoftReference<Drawable>(drawable));
            }
        }
        return drawable;
    }

    /**
     * Always returns the underline drawable and shares the focusable cache, keyed by id, so review
     * words keep the same underline as the exam blanks.
     */
    private Drawable getUnderLineDrawable(int id) {
        Drawable drawable = null;

        SoftReference<Drawable> reference = foucusbaleDrawableArray.get(id);
        if (reference != null && reference.get() != null) {
            drawable = reference.get();
        }
        if (drawable == null) {
            drawable = getResources().getDrawable(R.drawable.skin_bg_word_bottom_line);
            foucusbaleDrawableArray.put(id, new SoftReference<Drawable>(drawable));
        }
        return drawable;
    }

    /**
     * True only when there is at least one question and the first one is not null.
     */
    private boolean checkTopicLegal(TopicQuestionEntity entity) {
        return !(entity == null
                || entity.questions == null
                || entity.questions.isEmpty()
                || entity.questions.get(0) == null);
    }

    /**
     * Trims children beyond the needed count. For example, 12 children and a 9-word passage remove
     * views 9 to 11, which is 3 views. When there are fewer children, nothing is removed, and the
     * caller's loop adds the missing ones.
     */
    private void removePartView(int childCount) {
        if (flowlayout == null) {
            return;
        }

        int totalCount = flowlayout.getChildCount();
        if (totalCount > childCount) {
            flowlayout.removeViews(childCount, totalCount - childCount);
        }

    }

    /**
     * Builds the exam blanks for the first question's answer. Index i reuses child i or creates a
     * new EditText, then sets id i, tag equal to the correct word, and empty text. goNextEditText
     * and goLastView find neighbours by id plus or minus one, so the ids must equal the positions.
     */
    private void processData() {
        if (!checkTopicLegal(topicQuestionEntity) || flowlayout == null) {
            return;
        }
        question_source.setText(topicQuestionEntity.source);

        String[] list = StringUtils.getWordsList(topicQuestionEntity.questions
                .get(0).getAnswer());

        // A null word list returns before any view or visibility changes.
        if (list == null) {
            return;
        }
        // Shows the submit button and restarts the timer before the blanks are built.
        changeVisiable();

        removePartView(list.length);
        for (int i = 0; i < list.length; i++) {
            EditText textView = null;
            try {
                // getChildAt returns null past the last child. A child that is not an EditText
                // throws ClassCastException here, which leaves textView null, so a new EditText is
                // built.
                textView = (EditText) flowlayout.getChildAt(i);
            } catch (Exception ignored) {
            }

            if (textView == null) {
                textView = new EditText(getActivity());
                textView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
                textView.setDrawingCacheEnabled(false);
                textView.setGravity(Gravity.CENTER);
                textView.setSingleLine();
                textView.setTextColor(color);
                textView.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                textView.setInputType(EditorInfo.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                textView.setPadding(0, 0, 0, dp1 * 2);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
            }

            // This id is also the key that showHelp adds to uneffectiveEditTexts and that
            // submitData checks.
            textView.setId(i);

            textView.setText("");

            // The tag is the correct word. The watcher, onFocusChange, showHelp, the neighbour
            // skipping and submitData all read it.
            textView.setTag(list[i]);

            textView.setFocusable(true);
            textView.setFocusableInTouchMode(true);

            textView.setBackgroundDrawable(getFoucusableDrawable(textView));
            // Sizes each blank to the measured width of its correct word at 21sp plus dp1, so the
            // blank's width hints at the word's length.
            textView.setWidth((int) (dp1 + StringUtils.getTextWidPx(context, textView.getPaint(),
                    String.valueOf(textView.getTag()), 21)));

            // For example, "apple" gives key 5, and the array holds LengthFilter(5) plus this
            // fragment. Any later five-letter word reuses that same array.
            int key = String.valueOf(textView.getTag()).length();
            SoftReference<InputFilter[]> softReferenceFilter = inputFiltersArray.get(key);
            if (softReferenceFilter != null && softReferenceFilter.get() != null) {
                textView.setFilters(softReferenceFilter.get());
            } else {
                InputFilter[] editFilters = new InputFilter[]{new InputFilter.LengthFilter(String.valueOf(textView.getTag()).length()),
                        this};
                textView.setFilters(editFilters);
                inputFiltersArray.put(key, new SoftReference<>(editFilters));
            }

            textView.setOnFocusChangeListener(this);

            // Backspace on a blank that is already empty moves to the previous blank. The
            // emptiness is sampled on key down, before the deletion. Typing "a" and pressing DEL
            // therefore deletes the "a" without moving, and only the next DEL, pressed on the now
            // empty blank, moves back.
            if (textView.getKeyListener() != null) {
                textView.setOnKeyListener(new View.OnKeyListener() {
                    boolean goLast;

                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (v != null && v instanceof EditText) {
                            if (keyCode == KeyEvent.KEYCODE_DEL) {
                                switch (event.getAction()) {
                                    case KeyEvent.ACTION_DOWN:
                                        goLast = TextUtils.isEmpty(((EditText) v)
                                                .getText());
                                        break;
                                    case KeyEvent.ACTION_UP:
                                        if (goLast) {
                                            goLastView(v);
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                        // Returning false lets the EditText still handle the key, so normal
                        // deletion still happens.
                        return false;
                    }
                });
            }

            // The old watcher is detached before the new one is added. Otherwise a reused view
            // would keep every earlier watcher and check each keystroke several times.
            MyTextWatcher watcher = watcherArray.get(i);
            if (watcher != null) {
                textView.removeTextChangedListener(watcher);
            }
            watcher = new MyTextWatcher(textView);
            watcherArray.put(i, watcher);
            textView.addTextChangedListener(watcher);

            // Only newly built blanks are added, because reused ones are already children at their
            // index.
            if (!isInFlowlayout(i)) {
                FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(
                        FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(dp5, dp1, dp5, dp1);
                flowlayout.addView(textView, lp);
            }
        }
        flowlayout.requestFocus();
    }

    /**
     * True when child i exists and is an EditText. A missing child or a child of another type
     * gives false.
     */
    private boolean isInFlowlayout(int i) {
        EditText image = null;
        try {
            image = (EditText) flowlayout.getChildAt(i);
        } catch (Exception ignored) {

        }
        return image != null;
    }

    /**
     * Always hides and stops the title timer first. Exam mode then restarts it from zero and shows
     * submit. Review shows the answer footer. Collect, error and view-all also hide the bottom
     * buttons. History falls to the default, which leaves the views as they were.
     */
    private void changeVisiable() {
        if (null != activityTitleTimer) {
            activityTitleTimer.setVisibility(View.GONE);
            activityTitleTimer.stop();
        }
        switch (mode) {
            case MODE_EXAM:
                footer_opt_answer.setVisibility(View.GONE);
                bt_submit.setVisibility(View.VISIBLE);

                if (null != activityTitleTimer) {
                    activityTitleTimer.setVisibility(View.VISIBLE);
                    activityTitleTimer.setBase(SystemClock.elapsedRealtime());

                    activityTitleTimer.start();
                }
                break;
            case MODE_REVIEW:
                footer_opt_answer.setVisibility(View.VISIBLE);
                bt_submit.setVisibility(View.GONE);
                break;
            case MODE_COLLECT:
            case MODE_ERRROR:
            case MODE_VIEW_ALL:
                footer_opt_answer.setVisibility(View.VISIBLE);
                bottom_btn.setVisibility(View.GONE);
                bt_submit.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Renders a result read-only and does nothing in exam mode. For each entry it reuses or
     * creates a blank, detaches the exam watcher, shows the typed word coloured by is_right, and
     * makes the view non-focusable and clickable. It then fills the answer summary, the analysis
     * and the statistics.
     */
    private void dispAnswer(List<BlankEntity> list) {
        if (getActivity() == null
                || mode == ExaminationBaseActivity.MODE.MODE_EXAM
                || topicQuestionEntity == null
                || flowlayout == null) {
            return;
        }
        question_source.setText(topicQuestionEntity.source);

        if (list == null) {
            return;
        }

        removePartView(list.size());
        int right_count = 0;
        for (int i = 0; i < list.size(); i++) {
            BlankEntity entity = list.get(i);
            if (entity == null) {
                continue;
            }

            EditText textView = null;
            try {
                textView = (EditText) flowlayout.getChildAt(i);
                // The watcher is detached before the text is replaced, so setting the result does
                // not run the exam check.
                if (textView != null && watcherArray.get(i) != null) {
                    textView.removeTextChangedListener(watcherArray.get(i));
                }
            } catch (Exception ignored) {
            }
            if (textView == null) {
                textView = new EditText(getActivity());
                textView.setPadding(0, 0, 0, dp1);
                textView.setTextColor(color);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                textView.setSingleLine();
                textView.setGravity(Gravity.CENTER);
            }

            textView.setId(i);
            textView.setTag(entity.rigth_word);

            // The view's existing spannable text is cleared and reused instead of allocating a new
            // builder.
            SpannableStringBuilder builder = null;
            if (textView.getText() instanceof SpannableStringBuilder) {
                builder = (SpannableStringBuilder) textView.getText();
                builder.clearSpans();
                builder.clear();
            }
            if (builder == null) {
                builder = new SpannableStringBuilder();
            }
            // Shows the typed word, falls back to the correct word when nothing was typed, and
            // shows empty text when both are empty. For example, word "" and rigth_word "cat" show
            // "cat" in red when is_right is 0.
            builder.append(
                    TextUtils.isEmpty(entity.word) ?
                            (TextUtils.isEmpty(entity.rigth_word) ? "" : entity.rigth_word)
                            : entity.word);
            if (entity.is_right == 1) {
                right_count++;
            }
            if (entity.is_right == 1) {
                builder.setSpan(new ForegroundColorSpan(0xFF13C700), 0, builder.length(), 0);
            } else {
                builder.setSpan(new ForegroundColorSpan(Color.RED), 0, builder.length(), 0);
            }
            // Removes the focus listener so onFocusChange cannot append hint dashes to a review
            // word.
            textView.setOnFocusChangeListener(null);
            textView.setText(builder, TextView.BufferType.SPANNABLE);
            // Review blanks are not focusable, so a tap reaches itemClickListener and opens the
            // word dialog.
            textView.setOnClickListener(itemClickListener);
            textView.setFocusable(false);
            textView.setFocusableInTouchMode(false);

            textView.setBackgroundDrawable(getUnderLineDrawable(i));
            textView.setWidth((int) (dp1 + StringUtils.getTextWidPx(context, textView.getPaint(),
                    String.valueOf(textView.getTag()), 21)));

            if (!isInFlowlayout(i)) {
                FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(
                        FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(dp5, dp1, dp5, dp1);
                flowlayout.addView(textView, lp);
            }
        }

        changeVisiable();
        // The total is the list size, which still counts null entries that the loop skipped. For
        // example, 10 entries with 7 marked is_right 1 fill in 10 and 7.
        question_answer.setText(String.format("本短文共%d个单词,您听对了%d个单词.", list.size(), right_count));
        if (topicQuestionEntity.questions == null || topicQuestionEntity.questions.isEmpty()) {
            return;
        }
        QuestionEntity entity = topicQuestionEntity.questions.get(0);
        if (null == entity) {
            return;
        }
        question_Analysis.setText(entity.getAnaly());
        question_statistics.setText(entity.statistical_msg);
    }


    /**
     * Runs on every edit of an exam blank after the LengthFilter. When the inserted text is
     * exactly one space, it is dropped and focus moves to the next blank. Returning null keeps the
     * input as typed, so pasted text such as "a b" passes through unchanged.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        // The FlowLayout's focused child is the blank being edited, and its id picks the next one.
        if (TextUtils.equals(source, " ")) {
            if (flowlayout != null) {
                goNextEditText(flowlayout.getFocusedChild());
            }
            return "";
        }
        return null;
    }

    /**
     * Walks from id+1 and skips any blank whose text already equals its tag. The comparison is
     * case-sensitive, so "The" typed for the tag "the" is not skipped. When no view with the next
     * id exists, focus stays where it is.
     */
    public void goNextEditText(View currView) {
        if (flowlayout == null) {
            return;
        }
        if (currView == null) {
            return;
        }

        View nextView = flowlayout
                .findViewById(currView.getId() + 1);
        if (nextView == null) {
            return;
        }

        if (nextView instanceof EditText) {
            EditText editText = (EditText) nextView;
            if (TextUtils.equals(editText.getText(), String.valueOf(editText.getTag()))) {
                goNextEditText(editText);
            } else {
                editText.requestFocus();
            }
        } else {
            goNextEditText(nextView);
        }

    }

    /**
     * Mirrors goNextEditText, walking from id-1 and skipping completed blanks, and places the
     * cursor at the end of the blank it stops on.
     */
    private void goLastView(View currView) {
        if (flowlayout == null) {
            return;
        }
        if (currView == null) {
            return;
        }

        View previousView = flowlayout
                .findViewById(currView.getId() - 1);
        if (previousView == null) {
            return;
        }

        if (previousView instanceof EditText) {
            EditText editText = (EditText) previousView;
            if (TextUtils.equals(editText.getText(), String.valueOf(editText.getTag()))) {
                goLastView(editText);
            } else {
                editText.requestFocus();
                // The cursor goes to the end of the existing text, or to 0 when the blank is
                // empty.
                editText.setSelection(TextUtils.isEmpty(editText.getText()) ? 0 : editText.getText().length());
            }
        } else {
            goLastView(previousView);
        }

    }

    /**
     * Only runs for non-empty blanks. On blur, a word that matches ignoring case is coloured
     * whole. If the typed text is shorter and occurs inside the correct word, struck-through
     * dashes are appended as a hint. On focus, the dashes and their spans are removed again, so
     * the user edits only their own text.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v instanceof EditText) {
            EditText editText = (EditText) v;
            if (!TextUtils.isEmpty(editText.getText())) {
                SpannableStringBuilder builder = (SpannableStringBuilder) editText
                        .getText();
                if (builder == null) {
                    builder = new SpannableStringBuilder(editText.getText());
                }
                if (hasFocus) {
                    ColorStrikethroughSpan[] strikethroughSpans = builder.getSpans(0, builder.length(), ColorStrikethroughSpan.class);
                    if (strikethroughSpans != null && strikethroughSpans.length > 0) {
                        // Deletes from where the first dash span starts to the end, then removes
                        // every dash span.
                        builder.delete(builder.getSpanStart(strikethroughSpans[0]), builder.length());
                        for (ColorStrikethroughSpan span : strikethroughSpans) {
                            builder.removeSpan(span);
                        }
                    }
                } else {
                    String right = v.getTag().toString();
                    String user = editText.getText().toString();
                    if (TextUtils.equals(user.toLowerCase(), right.toLowerCase())) {
                        builder.setSpan(new ForegroundColorSpan(0xFF13C700), 0, builder.length(), 0);
                    } else if (right.length()>user.length()&&right.contains(""+user)) {
                        String lostStr = "--";
                        // One missing letter gets "-" and two or more get "--". With "wind" for
                        // "window" the gap is 2 and "wind--" is shown, while "windo" shows
                        // "windo-". Either way the total stays within the word's length, so the
                        // LengthFilter accepts the append.
                        if (right.length() - user.length() < 2) {
                            lostStr = "-";
                        }
                        builder.append(lostStr);
                        builder.setSpan(new ColorStrikethroughSpan(0xFFFFAE00), builder.length() - lostStr.length(),
                                builder.length(), 0);
                    }
                }
            }
        }

    }

    /**
     * Submit stops the timer and, inside that same check, releases the player and resets the seek
     * bar before submitting. Play is throttled to one press per 500 ms and needs loaded data.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.bt_submit:// 提交
                if (activityTitleTimer != null) {
                    activityTitleTimer.stop();
                    app.player.stopAndRelease();
                    sb_mp3.setProgress(0);
                }
                submitData();
                break;
            case R.id.ic_help:// 帮助
                showHelp();
                break;
            case R.id.ic_notice:// 注意事项
                showNotice();
                break;
            case R.id.btn_repeat:// 重做
                // Repeat puts exam mode into the fragment, the host activity and the arguments, so
                // later reloads and the watchers all see exam mode, and then clears the blanks.
                mode = ExaminationBaseActivity.MODE.MODE_EXAM;
                try {
                    ((PassageDictationActivity) getActivity()).mode = mode;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getArguments().putSerializable(KEY_MODE, mode);
                changeVisiable();
                resetExam();
                break;
            case R.id.btn_next:// 下一篇
                // Takes the next topic id queued for this column and shows a tip when none is
                // left.
                ExamTopicId id = ExamTopicIdManager.getInstance().getNextTopicIdByColumnId(getArguments().getInt(KEY_COLUMNID, 0));
                if (id == null) {
                    showToast("没有下一篇了");
                } else {
                    gotoNextPassage(id.getTopicId());
                }
                break;
            case R.id.ctv_play:
                // The local file is preferred when it exists, and the remote voice URL is used
                // otherwise.
                if (Resistance.checkLegal(500, TimeUnit.MILLISECONDS) && topicQuestionEntity != null) {
                    if (local!=null && local.exists()) {
                        url = local.getAbsolutePath();
                    } else {
                        url = topicQuestionEntity.voice;
                    }
                    try {
                        play();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Puts review blanks back into exam state. It clears their text and restores what dispAnswer
     * removed: focusability, the focus listener, the underline and a fresh watcher. Ids and tags
     * are kept as they are. When there are no blanks yet, it builds them from the loaded answer
     * instead.
     */
    private void resetExam() {
        if (flowlayout == null) {
            return;
        }
        // With no children there is nothing to reset, so the blanks are built from the answer.
        if (flowlayout.getChildCount() == 0) {
            processData();
            return;
        }
        flowlayout.clearFocus();
        for (int i = 0; i < flowlayout.getChildCount(); i++) {
            View view = flowlayout.getChildAt(i);
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                editText.setText("");
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.setOnFocusChangeListener(this);
                // The click listener set in review stays attached, but itemClickListener ignores
                // focusable views, so taps go back to editing.
                editText.setBackgroundResource(R.drawable.skin_bg_word_bottom_line);
                MyTextWatcher watcher = watcherArray.get(i);
                if (watcher != null) {
                    editText.removeTextChangedListener(watcher);
                }
                watcher = new MyTextWatcher(editText);
                watcherArray.put(i, watcher);
                editText.addTextChangedListener(watcher);

            }

        }

    }

    private void play() {
        int playState = app.player.getPlayState();
        // Another source is loaded: start this audio from scratch
        if (app.player.getCurMusic() != null
                || !TextUtils.equals(app.player.getCurPlayUri(), url)) {
            playState = -1;
        }
        // -1 starts the URL from the beginning, 2 pauses, and 3 and 6 resume. Any other state is
        // left alone.
        switch (playState) {
            case -1:
                app.player.playSingleAudio(url);
                break;
            case 2:
                app.player.pause();
                break;
            case 3:
            case 6:
                try {
                    app.player.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Bound to one blank. It reacts only while the fragment's mode is exam, so review text changes
     * are never checked.
     */
    class MyTextWatcher implements TextWatcher {
        private EditText editText;

        public MyTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            if (editText == null || mode != ExaminationBaseActivity.MODE.MODE_EXAM) {
                return;
            }
            TimelyCheck(s, start, before, count);

        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        /**
         * When the whole word matches ignoring case, the word is coloured, focus moves on, and the
         * blank becomes non-focusable with no background. Otherwise each position up to the
         * shorter length is coloured by whether it matches. For example, "hoise" against "house"
         * marks h, o, s and e as matching and i as red.
         */
        private void TimelyCheck(CharSequence s, int start, int before,
                                 int count) {
            if (!TextUtils.isEmpty(s)) {
                SpannableStringBuilder builder = (SpannableStringBuilder) editText
                        .getText();

                if (builder == null) {
                    builder = new SpannableStringBuilder(s);
                }
                String right = String.valueOf(editText.getTag());
                if (TextUtils.equals(s.toString().toLowerCase(), right.toLowerCase())) {
                    builder.setSpan(new ForegroundColorSpan(0xFF13C700), 0, builder.length(), 0);
                    // Focus is handed to the next unfinished blank before this one stops being
                    // focusable.
                    goNextEditText(editText);
                    editText.setFocusable(false);
                    editText.setBackgroundDrawable(null);
                } else {
                    for (int i = 0; i < Math.min(right.length(), s.length()); i++) {
                        if (Character.toLowerCase(right.charAt(i)) == Character.toLowerCase(s.charAt(i))) {
                            builder.setSpan(new ForegroundColorSpan(0xFF0072FF), i, i + 1, 0);
                        } else {
                            builder.setSpan(new ForegroundColorSpan(Color.RED), i, i + 1, 0);
                        }
                    }
                }
            }
        }
    }

    private void gotoNextPassage(int id) {
        // Ignores ids that are not positive, pauses the media player on a new thread, and then on
        // the main thread switches to exam mode, stores the new id and reloads. The progress
        // dialog opens in onStart and closes in onCompleted.
        Observable.just(id)
                .filter(new Func1<Integer, Boolean>() {
                    @Override
                    public Boolean call(Integer i) {
                        return i > 0;
                    }
                })
                .flatMap(new Func1<Integer, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(final Integer id) {
                        return Observable.create(new Observable.OnSubscribe<Integer>() {
                            @Override
                            public void call(Subscriber<? super Integer> subscriber) {
                                try {
                                    try {
                                    // A null pointer from the player is caught here, so the id is
                                    // still emitted and the passage still loads.
                                    if (app.player.getMediaPlayer() != null
                                            && app.player.getMediaPlayer()
                                            .isPlaying()) {
                                        app.player.getMediaPlayer().pause();
                                    }
                                    } catch (NullPointerException e) {
                                        e.printStackTrace();
                                    }
                                    subscriber.onNext(id);
                                }catch (Exception e){
                                    subscriber.onError(e);
                                }finally {
                                    subscriber.onCompleted();
                                }
                            }
                        });

                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgressDialog();
                    }

                    @Override
                    public void onCompleted() {
                        closeProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    // The id and mode go into the arguments before getData, because getData reads
                    // both from there.
                    @Override
                    public void onNext(Integer id) {
                        getArguments().putInt(KEY_TOPICID_ID, id);
                        mode = ExaminationBaseActivity.MODE.MODE_EXAM;
                        try {
                            ((PassageDictationActivity) getActivity()).mode = mode;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        getArguments().putSerializable(KEY_MODE, mode);
                        getData();
                        resetPlayView();
                    }
                });
    }

    /**
     * Drops pending handler callbacks, unchecks play, resets the seek bar and hides the time label
     * for the new passage.
     */
    private void resetPlayView() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        ctv_play.setChecked(false);
        sb_mp3.setProgress(0);
        tv_play_desc.setVisibility(View.INVISIBLE);
    }

    /**
     * Logs one question whose qid is the topic id, with one entry per blank holding the typed
     * word, the correct word and is_right. The request's onFinish then saves the result locally,
     * drops the topic from the column's queue, marks it done, switches to review and shows the
     * result.
     */
    private void submitData() {
        if (topicQuestionEntity == null) {
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }

        loadingDialog.showLoading("提交中...");
        loadingDialog.setCanceledOnTouchOutside(false);


        final JsonObject params = new JsonObject();
        params.addProperty(KEY_TYPE, getArguments().getInt(KEY_TYPE, 0));
        // Time spent is read from the title chronometer as minutes and seconds.
        params.addProperty("minute", ExaminationBaseActivity.getChronometerMinute(activityTitleTimer));
        params.addProperty("seconds", ExaminationBaseActivity.getChronometerSeconds(activityTitleTimer));
        params.addProperty(KEY_COLUMNID, getArguments().getInt(KEY_COLUMNID, 0));
        params.addProperty(KEY_SEARCHTYPE, getArguments().getInt(KEY_SEARCHTYPE, 0));

        JsonArray questions = new JsonArray();

        JsonObject question = new JsonObject();
        question.addProperty("qid", topicQuestionEntity.topicid);
        JsonObject result = new JsonObject();
        question.add("result", result);
        // "total" counts every child of the layout, including any that are not EditText.
        result.addProperty("total", flowlayout.getChildCount());
        questions.add(question);

        final JsonArray contents = new JsonArray();
        int right_count = 0;
        for (int i = 0; i < flowlayout.getChildCount(); i++) {
            View view = flowlayout.getChildAt(i);
            if (view == null) {
                continue;
            }
            if (view instanceof EditText) {
                EditText correct = (EditText) view;
                try {
                    // The watcher is detached so the review text set later does not trigger the
                    // exam check.
                    correct.removeTextChangedListener(watcherArray.get(i));
                } catch (Exception ignored) {
                }
                JsonObject object = new JsonObject();
                object.addProperty("word", String.valueOf(correct.getText()));
                object.addProperty("rigth_word", String.valueOf(correct.getTag()));
                // A blank is right when its text equals its tag ignoring case and help was not
                // used on it. For example, "The" typed for "the" counts as 1, but counts as 0 if
                // showHelp revealed that blank.
                if (!uneffectiveEditTexts.contains(view.getId()) && TextUtils.equals(String.valueOf(correct.getText()).toLowerCase(),
                        String.valueOf(correct.getTag()).toLowerCase())) {
                    object.addProperty("is_right", 1);
                    right_count++;
                } else {
                    object.addProperty("is_right", 0);
                }
                contents.add(object);
            }
        }
        result.addProperty("right_count", right_count);
        result.add("content", contents);

        params.add("questions", questions);

        JVolleyUtils.getInstance().send("exam_setexamlog", params, new RequestCallBack<JsonObject>() {
            @Override
            public void onStart() {
                super.onStart();
                LogUtils.d("----->prams:" + String.valueOf(params));
            }

            @Override
            public void onFinish(boolean success) {
                super.onFinish(success);
                uneffectiveEditTexts.clear();
                QuestionEntity entity = new QuestionEntity();
                entity.setColumnid(topicQuestionEntity.columnid);
                entity.setTopicid(topicQuestionEntity.topicid);
                entity.setQid(topicQuestionEntity.topicid);
                // The same contents JSON that was sent is saved as the choice. parseData in review
                // mode parses it back into BlankEntity objects.
                entity.setChoice(contents.toString());
                try {
                    topicQuestionEntity.finish = true;
                    TopicQuestionPresenter.saveQuestionTopic(topicQuestionEntity);
                    TopicQuestionPresenter.saveQuestions(Arrays.asList(entity));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The finished topic is removed from the front of its column's queue, and its
                // status is set to 1.
                ExamTopicIdManager.getInstance().removeFirstByColumnId(topicQuestionEntity.columnid);
                ExamDaoManager.getInstance().updateStatusByTopicId(topicQuestionEntity.topicid, 1);

                // Review mode goes into both the field and the arguments before dispAnswer, which
                // returns early in exam mode.
                mode = ExaminationBaseActivity.MODE.MODE_REVIEW;
                getArguments().putSerializable(KEY_MODE, mode);
                removeWatcher();
                List<BlankEntity> list;
                try {
                    list = JsonUtils.GsonToList(contents.toString(), BlankEntity.class);
                    dispAnswer(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (loadingDialog != null) {
                    loadingDialog.dismissLoading();
                }


            }

            @Override
            public void onSuccess(ResponseInfo<JsonObject> beanResponseInfo) {
            }
        });
    }

    private void removeWatcher() {
        if (flowlayout == null) {
            return;
        }

        for (int i = 0; i < flowlayout.getChildCount(); i++) {
            View view = flowlayout.getChildAt(i);
            if (view instanceof EditText) {
                if (watcherArray.get(i) != null) {
                    ((EditText) view).removeTextChangedListener(watcherArray
                            .get(i));
                }
            }
        }

    }

    /**
     * The popup is created once with a transparent background and dismisses on an outside touch.
     * It shows the focused blank's correct word just above that blank, and marks the blank so
     * submission scores it 0. Nothing is shown when no blank has focus.
     */
    private void showHelp() {
        if (popupWindow == null) {

            View view = View.inflate(context,
                    R.layout.item_notice_word, null);

            popupWindow = new PopupWindow(view,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(false);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.PopupAnimation);
        }
        if (flowlayout == null) {
            return;
        }
        if (flowlayout.getFocusedChild() != null && flowlayout.getFocusedChild() instanceof EditText) {
            ((TextView) popupWindow.getContentView()).setText(String.valueOf(flowlayout.getFocusedChild().getTag()));
            popupWindow.showAsDropDown(getActivity().getCurrentFocus(), 0, -2 * flowlayout.getFocusedChild().getHeight());
            // Once revealed, this blank stays marked until the submit request finishes.
            uneffectiveEditTexts.add(flowlayout.getFocusedChild().getId());
        }
    }

    /**
     * The notice dialog is built once, with full opacity and no dimming behind it, and later calls
     * only show it again.
     */
    private void showNotice() {

        if (noticeBuilder == null) {
            noticeBuilder = NiftyDialogBuilder.getInstance(context);
            View convertView = View.inflate(context,
                    R.layout.dialog_course_guide_write, null);
            WindowManager.LayoutParams lp = noticeBuilder.getWindow().getAttributes();
            lp.alpha = 1.0f; // 设置本身透明度
            lp.dimAmount = 0.0f; // 设置黑暗度
            noticeBuilder.getWindow().setAttributes(lp);
            noticeBuilder.withTitle(null)
                    .withMessage(null)
                    .isCancelableOnTouchOutside(true)
                    .withDuration(500)
                    .withEffect(Effectstype.SlideBottom)
                    .setCustomView(convertView, context)
            ;
            noticeBuilder.show();
            return;
        }
        noticeBuilder.show();
    }

    /**
     * The two buttons are relabelled. The one wired as cancel starts the MP3 download with a
     * progress dialog, and the one wired as ok only sets ignoreUnDownload and closes the dialog.
     */
    private void showDownloadDialog() {
        View dialogView = View.inflate(context, R.layout.view_dialog_no_title, null);
        TextView tv_content = (TextView) dialogView.findViewById(R.id.content);
        tv_content.setText("在线播放会产生额外浏览，建议您在WI-FI情况下下载音频");
        TextView bt_ok = (TextView) dialogView.findViewById(R.id.bt_ok);
        bt_ok.setText("知道了");
        TextView bt_cancel = (TextView) dialogView.findViewById(R.id.bt_cancel);
        bt_cancel.setText("去下载");
        final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(context);
        dialogView.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDownProgressDialog();
                dialogBuilder.dismiss();
            }
        });
        dialogView.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ignoreUnDownload = true;
                dialogBuilder.dismiss();
            }
        });
        dialogBuilder
                .withTitle(null)
                .withMessage(null)
                .isCancelableOnTouchOutside(true)
                .withDuration(500)
                .withEffect(Effectstype.SlideBottom)
                .setCustomView(dialogView, context).show();
    }


    /**
     * The progress dialog is built once and cannot be cancelled by the user. Both its cancel and
     * its dismiss listeners stop this topic's MP3 download. The download listener sets the maximum
     * to the total size, keeps progress within it, and closes the dialog on success or failure.
     */
    private void showDownProgressDialog() {
        if (topicQuestionEntity == null) {
            return;
        }
        if (dialog == null) {
            dialog = SkinDialogManager.getProgressDialog(context);
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.setMessage("正在处理中,请稍后....");
            dialog.setCancelable(false);
            dialog.setMax(100);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    DownloadExaminationManager.stopDownloadMp3(topicQuestionEntity.voice);
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    DownloadExaminationManager.stopDownloadMp3(topicQuestionEntity.voice);

                }
            });
        }
        // Dismissing an already showing dialog fires the dismiss listener, which stops any running
        // download of this voice before the new one starts.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
        DownloadExaminationManager.downloadMp3(topicQuestionEntity.topicid,topicQuestionEntity.voice, new DownloadExaminationManager.DownloadExamMp3Listener() {
            @Override
            public void setDownAllSize(long downallSize) {
                super.setDownAllSize(downallSize);
                if (dialog != null) {
                    dialog.setMax((int) downallSize);
                }
            }

            @Override
            public void setDownloadedSize(float downloadedSize) {
                super.setDownloadedSize(downloadedSize);
                if (dialog != null) {
                    // Progress is capped at the maximum. For example, a maximum of 2,000,000 and
                    // 2,000,100 bytes received shows 2,000,000.
                    dialog.setProgress(downloadedSize > dialog.getMax() ? dialog.getMax() : (int) downloadedSize);
                }
            }

            @Override
            public void success(final String url, String file_path) {
                super.success(url, file_path);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void failed(final String url, Exception e) {
                super.failed(url, e);
                showToast("下载异常");
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Forwards position and duration to the seek bar, but only while the player's current URI
     * matches this fragment's url.
     */
    private class SeekBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A progress event for any other audio is ignored, so another fragment's playback does
            // not move this bar.
            if (!TextUtils.equals(app.player.getCurPlayUri(), url)) return;
            int position = intent.getIntExtra("position", 0);
            int duration = intent.getIntExtra("duration", 0);
            refreshSeekProgress(position, duration);
        }
    }

    /**
     * A duration of 0 returns before the division. Otherwise progress is the percentage on a 0 to
     * 100 bar. For example, position 45,000 with duration 180,000 gives 25, and the label shows
     * 00:45/03:00.
     */
    private void refreshSeekProgress(int position, int duration) {

        if (duration == 0) {
            return;
        }
        sb_mp3.setMax(100);
        sb_mp3.setProgress(position * 100 / duration);
        tv_play_desc.setVisibility(View.VISIBLE);
        tv_play_desc.setText(getIndicator(String.valueOf(
                toTime(position)), String.valueOf(toTime(duration))));
    }

    /**
     * Colours the elapsed part with the orange colour resource, then appends "/" and the total,
     * which stays uncoloured. For example, "01:05/03:00".
     */
    private SpannableStringBuilder getIndicator(String index, String count) {
        SpannableStringBuilder builder = new SpannableStringBuilder(index + "");
        if (colorSpan == null) {
            colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.keke_font_orange));
        }
        builder.setSpan(colorSpan,
                0, builder.length(), 0);
        builder.append("/" + count);
        return builder;
    }

    /**
     * Converts milliseconds to mm:ss. For example, 125,000 ms is 125 s, which shows as "02:05".
     * Minutes are taken modulo 60, so 3,725,000 ms, which is 62 min 5 s, also shows as "02:05".
     */
    public String toTime(long time) {

        int totalSeconds = (int) (time / 1000);

        int minutes = (totalSeconds / 60) ;
        int seconds = totalSeconds % 60;

        return String.format("%02d:%02d", minutes%60, seconds);
    }
    /**
     * A static throttle shared by every instance in the process. It returns true when wait is 0 or
     * less, or when more than wait has passed since the previous call. lastTime is updated on
     * every call, rejected ones included, so tapping faster than the interval keeps being
     * rejected.
     */
    public static class Resistance {
        private static long lastTime;

        public static boolean checkLegal(long wait, TimeUnit timeUnit) {
            // With 500 ms and calls at 0, 300 and 700 ms, the first passes. The second fails
            // because 300 ms is not more than 500 ms. The third also fails, because only 400 ms
            // have passed since the second call.
            boolean result = wait <= 0 || (SystemClock.elapsedRealtime() - timeUnit.toMillis(wait) > lastTime);
            lastTime = SystemClock.elapsedRealtime();
            return result;
        }
    }

}
