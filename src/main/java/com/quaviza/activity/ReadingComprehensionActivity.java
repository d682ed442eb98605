/*
 * Runs one exam topic: an article in a sliding panel above a ViewPager that holds one option
 * fragment per question, plus optional audio playback, a drawing overlay and an answer-sheet view
 * used before submitting. Static launch helpers look at the last saved topic of a column and
 * choose between opening this screen and the result screen. onCreate reads the mode and topic id
 * from the intent, then gets the topic from saved state or from getContentByTopicId, and
 * processData builds the fragments. Fragments report answers through onNextPage into choiceArray
 * and report their views through onFragmentViewInflate. prepareSumbit collects the answers into
 * questionErrorsParams, and the confirm button saves history locally and posts the log before the
 * result screen opens.
 */
package com.quaviza.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dao.exam.ExamTopicId;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaviza.adapter.CircleNumAdapter;
import com.quaviza.adapter.SimpleBaseFragmentAdapter;
import com.quaviza.daomanager.ExamDaoManager;
import com.quaviza.dialog.MenuPopWindow;
import com.quaviza.dialog.NoteDialog;
import com.quaviza.dialog.ShareDialog;
import com.quaviza.dialog.SkinDialogManager;
import com.quaviza.entity.AppShareEntity;
import com.quaviza.entity.QuestionEntity;
import com.quaviza.entity.ResStatus;
import com.quaviza.entity.TopicQuestionEntity;
import com.quaviza.entity.TopicQuestionPresenter;
import com.quaviza.fragment.AbRefreshFragment;
import com.quaviza.fragment.TrainingOptionFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.DownloadExaminationManager;
import com.quaviza.manager.ExamTopicIdManager;
import com.quaviza.receiver.SimplePlayStateReceiver;
import com.quaviza.time.UseTimeUtils;
import com.quaviza.ui.theme.DarkModeManager;
import com.quaviza.utils.BitmapUtils;
import com.quaviza.utils.OnExpandPageListener;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.StringUtils;
import com.quaviza.widget.FocusedWordView;
import com.quaviza.widget.niftydialog.Effectstype;
import com.quaviza.widget.niftydialog.NiftyDialogBuilder;
import com.quaviza.widget.sketchpad.DrawingBoardView;
import com.quaviza.widget.sketchpad.DrawingBoradConstants;
import com.quaviza.widget.slidinguppanel.SlidingUpPanelLayout;
import com.velviria.R;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscriber;

/**
 * The activity is its own listener for clicks, fragment callbacks, answer-sheet grid taps and
 * sketchpad colour changes, so every such event passes through this one instance; most view fields
 * below are bound in initView.
 */
public class ReadingComprehensionActivity extends ExaminationBaseActivity implements View.OnClickListener, AbRefreshFragment.OnRequestNextPageListener, AbRefreshFragment.OnFragmentViewInflateListener, AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener {
    ImageView title_goback;
    TextView question_title;
    TextView question_source;
    ImageView title_notes;
    ImageView title_answer_sheet;
    View title_other;

    ViewPager viewPager;
    /**
     * Holds the question fragments; a fragment's index in its list is the page key used by
     * childRecyclerArray, childEditTextArray and choiceArray.
     */
    SimpleBaseFragmentAdapter adapter;

    /**
     * Feeds the answer-sheet grid and is rebound to the question list every time prepareSumbit
     * runs.
     */
    CircleNumAdapter circleNumAdapter;

    CheckedTextView ctv_play;
    SeekBar sb_mp3;
    TextView tv_play_desc;
    /**
     * Audio location that is compared with the player's current URI; processData sets it from
     * entity.voice, and a click on ctv_play may replace it with a downloaded file path.
     */
    String url;

    /**
     * Word clicking is turned on only outside exam mode.
     */
    FocusedWordView article_content;

    TextView ctv_indicator;

    /**
     * Download progress dialog; showDownProgressDialog creates it once and then reuses it.
     */
    private ProgressDialog dialog;
    LoadingDialog loadingDialog;

    TextView ctv_title;
    CheckedTextView switchPanel;
    SlidingUpPanelLayout panelLayout;

    View question_header;
    View submit_view;
    TextView submit_header;
    GridView gv_finish;
    Button btn_ok;
    ViewStub viewStub_action;

    TextView title_content;
    Chronometer title_timer;

    // views of the option fragments and the chosen answers, keyed by page index
    final SparseArray<RecyclerView> childRecyclerArray = new SparseArray<>();
    final SparseArray<EditText> childEditTextArray = new SparseArray<>();
    /**
     * Answer string per page index, filled by onNextPage for choice pages and by prepareSumbit
     * from the edit text for fill-in pages.
     */
    final SparseArray<String> choiceArray = new SparseArray<>();
    /**
     * Request body that is reused across submits: prepareSumbit sets "questions" and
     * addQuestionErrors adds the remaining keys, and gson replaces a member that already has the
     * same name, so a resubmit overwrites earlier values.
     */
    JsonObject questionErrorsParams = new JsonObject();

    MenuPopWindow pop;

    /**
     * Comes from the intent extra; the switches handle MODE_EXAM and MODE_REVIEW, and every other
     * check treats anything other than MODE_EXAM like review.
     */
    MODE mode;

    /**
     * Starts as the intent extra (0 when absent) and is passed to getData; processData then
     * replaces it with entity.topicid. It also keys the saved drawing paths and the downloaded
     * audio file.
     */
    int topicid;

    TopicQuestionEntity entity;

    private static final String KEY_COLUMN_ID = "columnid";
    private static final String KEY_TOPICID_ID = "topicid";
    private static final String KEY_MODE = "mode";
    private static final String KEY_TYPE = "type";
    private static final String KEY_PAGEPOINTER = "pagePointer";
    private static final String KEY_SEARCHTYPE = "searchtype";
    /**
     * Milliseconds between recording an answer and moving to the next page or to the answer sheet.
     */
    private static final int TIME_GONEXT_DELAY = 500;

    private static final boolean IS_AUTO_PLAY = false;

    /**
     * Read once in onCreate; decides the content background and the label and checked state of the
     * theme menu item.
     */
    private boolean isNight;

    /**
     * Opens the screen only for types 2, 4, 7, 11 and 12 and ignores any other type. Column id,
     * mode, search type and topic id travel as intent extras.
     */
    public static void launch(Context context, MODE mode, int type, int columnid, int serachType, int topicid) {
        switch (type) {
            case 2:
            case 4:
            case 7:
            case 11:
            case 12:
                Intent intent = new Intent(context, ReadingComprehensionActivity.class);
                intent.putExtra(KEY_COLUMN_ID, columnid);
                intent.putExtra(KEY_MODE, mode);
                intent.putExtra(KEY_TYPE, type);
                intent.putExtra(KEY_TOPICID_ID, topicid);
                intent.putExtra(KEY_SEARCHTYPE, serachType);
                context.startActivity(intent);
                break;

        }
    }

    /**
     * Always opens in review mode, on page pagePointer. It adds no search-type extra, so later
     * reads of that extra return 0; processData uses the pointer only when it is below the
     * question count.
     */
    public static void launchPointer(Context context, int pagePointer, int type, int columnid, int topicid) {
        switch (type) {
            case 2:
            case 4:
            case 7:
            case 11:
            case 12:
                Intent intent = new Intent(context, ReadingComprehensionActivity.class);
                intent.putExtra(KEY_COLUMN_ID, columnid);
                intent.putExtra(KEY_MODE, MODE.MODE_REVIEW);
                intent.putExtra(KEY_TYPE, type);
                intent.putExtra(KEY_PAGEPOINTER, pagePointer);
                intent.putExtra(KEY_TOPICID_ID, topicid);
                context.startActivity(intent);
                break;

        }
    }

    /**
     * When the lookup throws, the stack trace is printed and the case is treated as "no last
     * topic". With no last topic, or an unfinished one, exam mode opens with the given topicId; a
     * finished last topic sends the user to the result screen for that topic's own id.
     */
    public static void launchCheck(Context context, int type, int columnId, int searchType, int topicId) {
        switch (type) {
            case 2:
            case 4:
            case 7:
            case 11:
            case 12:
                TopicQuestionEntity lastTopicQuestionEntity = null;
                try {
                    lastTopicQuestionEntity = TopicQuestionPresenter.getLastTopic(columnId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (lastTopicQuestionEntity == null) {
                    launch(context, MODE.MODE_EXAM, type, columnId, searchType, topicId);
                } else {
                    if (lastTopicQuestionEntity.finish) {
                        ReadingComprehResult.launch(context, type, columnId, lastTopicQuestionEntity.topicid, searchType);
                    } else {
                        launch(context, MODE.MODE_EXAM, type, columnId, searchType, topicId);
                    }
                }
                break;

        }

    }

    /**
     * Differs from launchCheck: an unfinished last topic is resumed by its own id, and a finished
     * one goes to the result screen for nexttopicid only when that id is positive. For example, a
     * finished topic with nexttopicid 0 opens nothing. With no last topic, exam mode opens with
     * topic id 0.
     */
    public static void launchContinueExam(Context context, int type, int columnid, int serachType) {
        switch (type) {
            case 2:
            case 4:
            case 7:
            case 11:
            case 12:
                break;
            default:
                return;
        }

        TopicQuestionEntity lastTopicQuestionEntity = null;
        // Lookup failures are swallowed here and treated as "no last topic".
        try {
            lastTopicQuestionEntity = TopicQuestionPresenter.getLastTopic(columnid);
        } catch (Exception e) {
        }

        if (lastTopicQuestionEntity == null) {
            launch(context, MODE.MODE_EXAM, type, columnid, serachType, 0);
        } else {
            if (lastTopicQuestionEntity.finish) {
                if (lastTopicQuestionEntity.nexttopicid > 0) {
                    ReadingComprehResult.launch(context, type, columnid, lastTopicQuestionEntity.nexttopicid, serachType);
                }
            } else {
                launch(context, MODE.MODE_EXAM, type, columnid, serachType, lastTopicQuestionEntity.topicid);
            }
        }
    }

    /**
     * initView has to run first because it sets mode and topicid, which getData and processData
     * use. Loading waits until resetAndRelease completes; after a recreate, the parcelled entity
     * is reused and no new request is made.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_readingcomprehension2);
        isNight = DarkModeManager.INSTANCE.getCurrentMode() == DarkModeManager.DarkMode.DARK;
        initView();
        resetAndRelease(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                if (savedInstanceState != null && savedInstanceState.getParcelable("data") != null) {
                    entity = savedInstanceState.getParcelable("data");
                    processData();
                } else {
                    getData(topicid);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {

            }
        });

    }

    /**
     * Saves the entity as a parcel and stores a copy of the drawing paths in a static map keyed by
     * topicid; processData reads that map and clears it. Any failure is ignored so that saving
     * state never throws.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            outState.putParcelable("data", entity);
            // The ArrayList constructor copies the list, so strokes drawn later do not change the
            // saved snapshot.
            ArrayList graffitiList = new ArrayList<>(drawingBoardView.getmPathList());
            DrawingBoradConstants.pathSaveArray.put(topicid, graffitiList);
        } catch (Exception e) {
        }
    }


    /**
     * Pauses the shared player before this screen sets up its own audio controls.
     */
    private void initView() {
        try {
            app.player.pause();
        } catch (Exception e) {
        }
        // Every launch helper puts KEY_MODE; the switch below needs it to be non-null, because
        // switching on a null enum throws a NullPointerException.
        mode = (MODE) getIntent().getSerializableExtra(KEY_MODE);
        topicid = getIntent().getIntExtra(KEY_TOPICID_ID, 0);

        title_goback = (ImageView) findViewById(R.id.title_goback);
        title_goback.setOnClickListener(this);

        title_content = (TextView) findViewById(R.id.title_content);

        title_timer = (Chronometer) findViewById(R.id.title_timer);
        // Counts from the moment the screen opens; only exam mode shows the timer and runs it, and
        // its elapsed time is later read for take_minute and for the submitted minute and second
        // values.
        title_timer.setBase(SystemClock.elapsedRealtime());
        title_timer.setFormat("%s");
        switch (mode) {
            case MODE_EXAM:
                title_timer.setVisibility(View.VISIBLE);
                title_timer.start();
                break;
            case MODE_REVIEW:
                title_timer.setVisibility(View.GONE);
                title_timer.stop();
                break;
        }

        title_notes = (ImageView) findViewById(R.id.title_notes);
        title_notes.setOnClickListener(this);

        title_answer_sheet = (ImageView) findViewById(R.id.title_answer_sheet);
        title_answer_sheet.setOnClickListener(this);
        title_answer_sheet.setVisibility(mode == MODE.MODE_EXAM ? View.VISIBLE : View.GONE);

        title_other = findViewById(R.id.title_other);
        title_other.setOnClickListener(this);

        question_title = (TextView) findViewById(R.id.question_title);
        // EXAMTITLES is indexed by the type extra, which is 0 when absent; title_content uses the
        // same entry.
        question_title.setText(EXAMTITLES[getIntent().getIntExtra(KEY_TYPE, 0)] + ":");
        question_source = (TextView) findViewById(R.id.question_source);

        viewStub_action = (ViewStub) findViewById(R.id.viewStub_action);

        int type = getIntent().getIntExtra(KEY_TYPE, 0);
        // Only types 2 and 12 inflate the audio controls, so ctv_play, sb_mp3 and tv_play_desc
        // stay null for the other types.
        if (type == 2 || type == 12) {
            viewStub_action.inflate();
            ctv_play = (CheckedTextView) findViewById(R.id.ctv_play);
            ctv_play.setOnClickListener(this);
            sb_mp3 = (SeekBar) findViewById(R.id.sb_mp3);

            // seek the audio when the user releases the seek bar
            sb_mp3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Progress is a percentage in the range 0 to 100, because refreshSeekProgress
                    // sets the maximum to 100, and it is passed unchanged as the seek percentage.
                    msm.seekToByPercent(seekBar.getProgress());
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
        }

        title_content.setText(EXAMTITLES[getIntent().getIntExtra(KEY_TYPE, 0)]);

        article_content = (FocusedWordView) findViewById(R.id.article_content);
        article_content.setEnableClickWord(mode != MODE.MODE_EXAM);

        ctv_indicator = (TextView) findViewById(R.id.ctv_indicator);
        ctv_title = (TextView) findViewById(R.id.ctv_title);

        switchPanel = (CheckedTextView) findViewById(R.id.ctv_switch);
        switchPanel.setOnClickListener(this);

        panelLayout = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
        panelLayout.setCoveredFadeColor(0);
        // While the panel is dragged, the switch stays checked whenever the offset is not zero,
        // and the anchor follows the drag; changeVisible later compares that anchor with 0.4.
        panelLayout.setPanelSlideListener(new SlidingUpPanelLayout.SimplePanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                switchPanel.setChecked(slideOffset != 0);
                panelLayout.setAnchorPoint(slideOffset);
            }
        });

        // Outside exam mode the panel opens anchored at 70% so the questions are visible straight
        // away.
        if (mode != MODE.MODE_EXAM) {
            panelLayout.setAnchorPoint(0.7f);
            panelLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
        }

        viewPager = (ViewPager) findViewById(R.id.pager);
        // onNextField opens the answer sheet in exam mode and the result screen in review mode;
        // both do nothing until a topic has loaded.
        viewPager.addOnPageChangeListener(new OnExpandPageListener(viewPager) {
            @Override
            public void onPageSelected(int position) {
                // The indicator is 1-based: position 0 of 5 pages shows "1/5", with the "1" in
                // orange.
                ctv_indicator.setText(getIndicator(String.valueOf(position + 1), String.valueOf(adapter.getCount())));
                // The recycler for this page may not be recorded yet; onFragmentViewInflate sets
                // the scrollable view again once it arrives.
                panelLayout.setScrollableView(childRecyclerArray.get(position));
            }

            @Override
            public void onNextField() {
                super.onNextField();
                switch (mode) {
                    case MODE_EXAM:
                        if (entity == null) {
                            break;
                        }
                        prepareSumbit();
                        break;
                    case MODE_REVIEW:
                        if (entity == null) {
                            break;
                        }
                        ReadingComprehResult.launch(context, getIntent().getIntExtra(KEY_TYPE, 0)
                                , getIntent().getIntExtra(KEY_COLUMN_ID, 0), topicid
                                , getIntent().getIntExtra(KEY_SEARCHTYPE, 0));
                        break;
                }
            }
        });
        // Starts empty; processData binds the question fragments once a topic is available.
        adapter = new SimpleBaseFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        loadingDialog = new LoadingDialog(this);

        gv_finish = (GridView) findViewById(R.id.gv_finish);
        gv_finish.setOnItemClickListener(this);
        circleNumAdapter = new CircleNumAdapter(mode);
        gv_finish.setAdapter(circleNumAdapter);

        btn_ok = (Button) findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(this);
        submit_view = findViewById(R.id.submit_view);
        question_header = findViewById(R.id.question_header);
        submit_header = (TextView) findViewById(R.id.submit_header);

        // Night mode uses the dark inner background colour; otherwise the literal colour value is
        // used.
        findViewById(R.id.sl_content).setBackgroundColor(isNight ? getResources().getColor(R.color.dark_background_inner) : 0xF6F8F9);

        findViewById(R.id.title_sketchpad).setOnClickListener(this);
        drawingBoardView = (DrawingBoardView) findViewById(R.id.drawingBoardView);
        drawingBoardView.setBackgroundColor(Color.TRANSPARENT);
        // Drawing stays off until the sketchpad button turns it on, so touches reach the content
        // underneath.
        drawingBoardView.setEnabled(false);
        toolbar_sketchpad = findViewById(R.id.toolbar_sketchpad);
        findViewById(R.id.sketchpad_close).setOnClickListener(this);
        findViewById(R.id.sketchpad_clear).setOnClickListener(this);
        findViewById(R.id.bt_path_back).setOnClickListener(this);
        findViewById(R.id.bt_path_forward).setOnClickListener(this);
        RadioGroup sketchpad_color = (RadioGroup) findViewById(R.id.sketchpad_color);
        sketchpad_color.setOnCheckedChangeListener(this);

        // The first stroke colour follows the radio button that the layout checks; anything other
        // than the black button gives red.
        drawingBoardView.setStrokeColor(sketchpad_color.getCheckedRadioButtonId() == R.id.sketchpad_color_black ? Color.BLACK : Color.RED);

        UseTimeUtils.getInstance(UseTimeUtils.TYPE_LISTENER).startTimer();
    }

    /**
     * Fragments call this with their root view. The view is stored under the fragment's index in
     * the adapter list, and that index is -1 when the fragment is not in the list. A RecyclerView
     * also resets the panel's scrollable view, because the page may already have been selected
     * before the view existed.
     */
    @Override
    public void onFragmentViewInflate(Fragment fragment, View v) {
        if (v instanceof RecyclerView) {
            childRecyclerArray.put(adapter.getFragmentsList().indexOf(fragment), (RecyclerView) v);
            panelLayout.setScrollableView(childRecyclerArray.get(viewPager.getCurrentItem()));
        }
        if (v instanceof EditText) {
            childEditTextArray.put(adapter.getFragmentsList().indexOf(fragment), (EditText) v);
        }
    }

    /**
     * Builds "current/total" with only the current part in orange; for example, "3" and "10" give
     * "3/10" with "3" coloured.
     */
    private SpannableStringBuilder getIndicator(String currentLetter, String totalLetter) {
        SpannableStringBuilder sbuilder = new SpannableStringBuilder("" + currentLetter);
        sbuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.keke_font_orange)), 0, sbuilder.length(), 0);
        sbuilder.append("/" + totalLetter);
        return sbuilder;
    }

    /**
     * A null result shows a toast and leaves entity unset, so the pager stays empty and the menu
     * and submit actions that check entity do nothing.
     */
    private void getData(int topicId) {
        getContentByTopicId(topicId).subscribe(new AutoShowDialogSub<TopicQuestionEntity>() {
            @Override
            public void onNext(TopicQuestionEntity data) {
                if (data == null) {
                    showToast("\u672c\u7bc7\u8003\u9898\u83b7\u53d6\u5931\u8d25\uff0c\u6362\u4e00\u7bc7\u8bd5\u8bd5\u5427");
                    return;
                }
                entity = data;
                processData();
            }
        });
    }

    /**
     * The order matters: topicid is taken from the entity, the drawing is restored for that id,
     * the questions are tagged, the article and titles are set, and the fragments are built last.
     * A null entity does nothing.
     */
    private void processData() {
        if (entity == null) {
            return;
        }
        topicid = entity.topicid;
        // Resets the extra so that a later recreate without a saved entity reads 0, unless
        // something puts a new id first, as the skip-topic menu item does.
        getIntent().putExtra(KEY_TOPICID_ID, 0);

        try {
            // Restores the paths saved for this topic, then the finally block clears the whole
            // static map whether or not the restore worked, so paths never carry over to another
            // topic.
            drawingBoardView.recoveryHistory(DrawingBoradConstants.pathSaveArray.get(topicid));
        } catch (Exception e) {
        } finally {
            try {
                DrawingBoradConstants.pathSaveArray.clear();
            } catch (Exception e) {
            }
        }


        prepareRelation();

        url = entity.voice;

        // Type 12 in review mode with a non-empty addition shows the addition, with every "W:" or
        // "M:" made bold by the matcher; every other case shows content after ToDBC.
        if (getIntent().getIntExtra(KEY_TYPE, 0) == 12 && mode == MODE.MODE_REVIEW && !TextUtils.isEmpty(entity.addition)) {
            Pattern pattern = Pattern.compile("[WM][:]");
            Matcher matcher = pattern.matcher(entity.addition);
            SpannableString spannableString = SpannableUtils.setTextBold(entity.addition, matcher);
            article_content.setText(spannableString);
        } else {
            article_content.setText(StringUtils.ToDBC(entity.content));
        }
        question_source.setText(entity.source + "");

        if (mode == MODE.MODE_REVIEW) {
            // Review mode appends an extra suffix to "index/count"; for example, index 3 of 20
            // shows "3/20" followed by that suffix.
            title_content.setText(String.format(Locale.getDefault(), "%d/%d\u9898(\u8bd5\u9898\u89e3\u6790)", entity.topic_index, entity.topic_count));
        } else {
            title_content.setText(String.format(Locale.getDefault(), "%d/%d\u9898", entity.topic_index, entity.topic_count));
        }

        ctv_title.setText(entity.title + "");
        if (entity.questions != null) {
            List<Fragment> list = new ArrayList<Fragment>();
            // One fragment per question in list order, so page i, entity.questions.get(i) and
            // choiceArray key i all refer to the same question.
            for (int i = 0; i < entity.questions.size(); i++) {
                list.add(TrainingOptionFragment.newInstance(entity.questions.get(i), mode, entity.type));
            }
            adapter.bindData(true, list);
            // An offscreen limit equal to the page count keeps every fragment alive, so the
            // registered EditText and RecyclerView views stay available for prepareSumbit to read.
            viewPager.setOffscreenPageLimit(adapter.getCount());
            ctv_indicator.setText(getIndicator(String.valueOf(1), String.valueOf(adapter.getCount())));

            // The pointer is used only in review mode and only when it is in range; a pointer of 4
            // with 3 questions stays on page 0.
            if (mode == MODE.MODE_REVIEW && getIntent().getIntExtra(KEY_PAGEPOINTER, 0) < adapter.getCount()) {
                viewPager.setCurrentItem(getIntent().getIntExtra(KEY_PAGEPOINTER, 0), false);
                ctv_indicator.setText(getIndicator(String.valueOf(getIntent().getIntExtra(KEY_PAGEPOINTER, 0) + 1), String.valueOf(adapter.getCount())));
            }
        }
    }

    /**
     * Stamps each question with the current topicid and the entity with the column extra;
     * saveHistory later stores both. Does nothing without an entity or a question list.
     */
    private void prepareRelation() {
        if (entity == null || entity.questions == null) {
            return;
        }
        for (QuestionEntity item : entity.questions) {
            item.setTopicid(topicid);
        }
        entity.columnid = getIntent().getIntExtra(KEY_COLUMN_ID, 0);
    }

    /**
     * Handles every click that initView registered, and the sketchpad buttons, in one switch on
     * the view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.title_other:
                dispatchMenu(v);
                break;

            case R.id.title_answer_sheet:
                prepareSumbit();
                break;
            case R.id.ctv_switch:
                // A checked switch means the panel is away from collapsed, so the click collapses
                // it; otherwise the panel re-anchors at 70%.
                if (switchPanel.isChecked()) {
                    panelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                } else {
                    panelLayout.setAnchorPoint(0.7f);
                    panelLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
                }
                break;
            case R.id.title_notes:
                new NoteDialog(context, R.style.ActionSheetDialogStyle).show();
                break;

            case R.id.btn_ok:
                // The timer stops first so that saveHistory and addQuestionErrors read the same
                // elapsed time; the local save, marked finished, happens before the network post.
                title_timer.stop();
                saveHistory(true);
                addQuestionErrors();
                break;
            case R.id.ctv_play:
                if (entity == null) {
                    return;
                }

                // A downloaded file for this topic takes priority over the remote voice address.
                File file = DownloadExaminationManager.getExamMP3File(topicid);

                if (file != null && file.exists()) {
                    url = file.getAbsolutePath();
                } else {
                    url = entity.voice;
                }

                int playerState = app.player.getPlayState();
                // When the player reports a current music item, or its URI differs from url, the
                // state is forced to -1 so that url is played fresh.
                if (app.player.getCurMusic() != null || !TextUtils.equals(app.player.getCurPlayUri(), url)) {
                    playerState = -1;
                }

                // Forced state -1 plays url, 2 pauses, 3 or 6 resume; any other state ignores the
                // click.
                switch (playerState) {
                    case -1:
                        try {
                            app.player.playSingleAudio(url);
                        } catch (Exception e) {
                        }
                        break;
                    case 2:
                        app.player.pause();
                        break;
                    case 3:
                    case 6:
                        try {
                            app.player.start();
                        } catch (Exception e) {
                        }
                        break;
                }

                break;
            case R.id.title_goback:
                // Exam mode asks for confirmation before leaving; other modes close at once.
                if (mode == MODE.MODE_EXAM) {
                    exitWithDialog();
                } else {
                    finish();
                }
                break;

            case R.id.title_sketchpad:
                toolbar_sketchpad.setVisibility(View.VISIBLE);
                drawingBoardView.setEnabled(true);
                break;

            case R.id.sketchpad_close:
                // INVISIBLE keeps the toolbar's layout space; drawing is turned off so touches
                // reach the content again.
                toolbar_sketchpad.setVisibility(View.INVISIBLE);
                drawingBoardView.setEnabled(false);
                break;

            case R.id.sketchpad_clear:
                try {
                    drawingBoardView.cleanAllPath();
                } catch (Exception e) {
                }
                break;
            case R.id.bt_path_back:
                drawingBoardView.back();
                break;
            case R.id.bt_path_forward:
                drawingBoardView.forward();
                break;
            default:
                break;
        }
    }


    /**
     * Renders fl_content to a PNG in the external storage root, named "keke" plus the
     * elapsed-realtime milliseconds, for example keke123456.png. Failures are dropped and no
     * message is shown.
     */
    private void saveGraffitiFile() {
        try {
            StringBuilder saveFileName = new StringBuilder(Environment.getExternalStorageDirectory().getAbsolutePath()).append(File.separator).append("keke").append(SystemClock.elapsedRealtime()).append(".png");
            BitmapUtils.saveToPath(BitmapUtils.getLargeBitmapByView(findViewById(R.id.fl_content)), saveFileName.toString());
            showSnackbar("\u4fdd\u5b58\u6210\u529f");
        } catch (Exception e) {
        }
    }

    /**
     * Sets the stroke colour from the checked sketchpad radio button; other ids leave the colour
     * unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.sketchpad_color_black:
                drawingBoardView.setStrokeColor(Color.BLACK);
                break;
            case R.id.sketchpad_color_red:
                drawingBoardView.setStrokeColor(Color.RED);
                break;
        }
    }

    /**
     * Shows one of two menus, and the click positions must match the order of the bound title
     * array. Non-exam (MenuTitles4): 0 removes the topic from errors, 1 toggles collection, 2
     * shares, 3 switches theme. Exam (MenuTitles2): 0 shares, 1 switches theme, 2 skips to the
     * next topic, 3 toggles collection.
     */
    private void dispatchMenu(View v) {
        if (this.mode != MODE.MODE_EXAM) {
            pop = new MenuPopWindow(context, v, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                    switch (position) {
                        case 0:
                            if (entity == null) {
                                return;
                            }
                            deleteErrorQuestions(new RequestCallBack<List<ResStatus>>() {

                                @Override
                                public void onSuccess(ResponseInfo<List<ResStatus>> responseInfo) {
                                    // Success means the first ResStatus has status 1; an empty,
                                    // null or other result shows the failure snackbar instead.
                                    if (responseInfo == null || responseInfo.result == null || responseInfo.result.isEmpty())
                                        showSnackbar("\u53d6\u6d88\u5931\u8d25");
                                    else {
                                        ResStatus resStatus = responseInfo.result.get(0);
                                        if (resStatus != null && resStatus.getStatus() == 1) {
                                            showSnackbar("\u53d6\u6d88\u6210\u529f");
                                        } else {
                                            showSnackbar("\u53d6\u6d88\u5931\u8d25");
                                        }
                                    }
                                }
                            }, entity.topicid);
                            break;
                        case 1:
                            if (entity == null) {
                                return;
                            }
                            collectQuestions(new RequestCallBack<List<ResStatus>>() {
                                @Override
                                public void onSuccess(ResponseInfo<List<ResStatus>> responseInfo) {
                                    if (responseInfo == null || responseInfo.result == null || responseInfo.result.isEmpty())
                                        return;
                                    ResStatus resStatus = responseInfo.result.get(0);
                                    if (resStatus != null && resStatus.getStatus() == 1) {
                                        // Toggles between 0 and 1: (0+1)%2 gives 1 and (1+1)%2
                                        // gives 0, and this happens only after the server reports
                                        // status 1.
                                        entity.iscollected = (entity.iscollected + 1) % 2;
                                    }
                                }
                            }, entity.iscollected == 1 ? false : true, entity.topicid);
                            break;
                        case 2:
                            new ShareDialog(context).setShareType(-1).setAppShareEntity(AppShareEntity.getExamShare()).show();
                            break;
                        case 3:
                            changeTheme();
                            break;
                    }
                    pop.dismiss();
                }
            });
            pop.bindMenuData(true, MenuTitles4);
            if (entity != null)
                pop.setItemChecked(1, entity.iscollected == 1 ? true : false);

            pop.setItemChecked(3, isNight);
            pop.setItemText(3, isNight ? "\u65e5\u95f4\u6a21\u5f0f" : "\u591c\u95f4\u6a21\u5f0f");
            pop.showAsDropDown(v);
        } else {
            pop = new MenuPopWindow(context, v, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0:
                            new ShareDialog(context).setShareType(-1).setAppShareEntity(AppShareEntity.getExamShare()).show();
                            break;
                        case 1:
                            changeTheme();
                            break;
                        case 2:
                            // Drops the head of this column's topic queue and asks for the next
                            // one; if none is left, a toast is shown and the screen closes.
                            ExamTopicIdManager manager = ExamTopicIdManager.getInstance();
                            int columnId = getIntent().getIntExtra(KEY_COLUMN_ID, 0);
                            manager.removeFirstByColumnId(columnId);
                            ExamTopicId examTopicId = manager.getNextTopicIdByColumnId(columnId);
                            if (examTopicId == null) {
                                showToast("\u6240\u6709\u9898\u5df2\u7ecf\u505a\u5b8c");
                                finish();
                                return;
                            }
                            // restart with the next topic of this column
                            getIntent().putExtra(KEY_TOPICID_ID, examTopicId.getTopicId());
                            // Clearing the entity makes onSaveInstanceState store no parcel, so
                            // the recreated onCreate falls through to getData with the new id from
                            // the intent.
                            entity = null;
                            recreate();
                            // Zero animations make the recreate look like an in-place content
                            // switch.
                            overridePendingTransition(0, 0);
                            break;
                        case 3:
                            if (entity == null) {
                                return;
                            }
                            collectQuestions(new RequestCallBack<List<ResStatus>>() {
                                @Override
                                public void onSuccess(ResponseInfo<List<ResStatus>> responseInfo) {
                                    // The toast is chosen from the state before the toggle on the
                                    // next line, so it describes the change that was just made.
                                    if (responseInfo == null || responseInfo.result == null || responseInfo.result.isEmpty() || responseInfo.result.get(0).getStatus() != 1)
                                        return;
                                    showToast(entity.iscollected == 1 ? "\u8bd5\u9898\u53d6\u6d88\u6536\u85cf" : "\u8bd5\u9898\u6536\u85cf\u6210\u529f");
                                    entity.iscollected = (entity.iscollected + 1) % 2;
                                }
                            }, entity.iscollected == 1 ? false : true, entity.topicid);
                            break;
                    }
                    pop.dismiss();
                }
            });
            pop.bindMenuData(true, MenuTitles2);
            if (entity != null)
                pop.setItemChecked(3, entity.iscollected == 1 ? true : false);

            pop.setItemChecked(1, isNight);
            pop.setItemText(1, isNight ? "\u65e5\u95f4\u6a21\u5f0f" : "\u591c\u95f4\u6a21\u5f0f");
            pop.showAsDropDown(v);
        }
    }

    /**
     * Stores the finished flag and whole minutes from the timer, saves the questions before the
     * topic row, and only logs any failure, including a null entity.
     */
    private void saveHistory(boolean finish) {
        try {
            entity.finish = finish;
            entity.take_minute = (int) getChronometerMinute(title_timer);
            TopicQuestionPresenter.saveQuestions(entity.questions);
            TopicQuestionPresenter.saveQuestionTopic(entity);
        } catch (Exception e) {
            LogUtils.d("------>saveHistory Exception\uff1a" + e);
        }

    }

    /**
     * Moves to the next page, or opens the answer sheet when the current page is the last one.
     */
    Runnable delayRunable = new Runnable() {
        @Override
        public void run() {
            if (viewPager.getCurrentItem() < viewPager.getAdapter().getCount() - 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            } else {
                prepareSumbit();
            }
        }
    };

    private Handler handler = new Handler();

    /**
     * Records the answer under the current page index. Removing any pending runnable before
     * posting makes quick successive answers advance only once, 500 ms after the last one. A
     * non-String answer throws ClassCastException, which is swallowed, and nothing is recorded.
     */
    @Override
    public void onNextPage(Fragment fragment, Object o) {
        try {
            choiceArray.put(viewPager.getCurrentItem(), (String) o);

            handler.removeCallbacks(delayRunable);
            handler.postDelayed(delayRunable, TIME_GONEXT_DELAY);
        } catch (Exception e) {
        }
    }

    /**
     * Switches to the answer sheet and builds one JSON entry per non-null question with qid,
     * is_right and choice. A missing or empty answer makes the header say the set is incomplete;
     * for example, 3 questions with answers on pages 0 and 2 only leave allQuestionComplete false.
     */
    private void prepareSumbit() {
        if (entity == null || entity.questions == null) {
            return;
        }
        changeVisible(true);
        JsonArray questions = new JsonArray();
        boolean allQuestionComplete = true;
        for (int i = 0; i < entity.questions.size(); i++) {
            QuestionEntity questionEntity = entity.questions.get(i);

            if (questionEntity == null) {
                continue;
            }

            questionEntity.setChoice(choiceArray.get(i, null));
            // fill-in questions take their answer from the edit text
            if (questionEntity.option_type == 1) {
                EditText choice = childEditTextArray.get(i);
                if (choice != null) {
                    choiceArray.put(i, TextUtils.isEmpty(choice.getText()) ? "" : choice.getText().toString());
                }
            }
            // Applied again so the question carries the text read from the edit text.
            questionEntity.setChoice(choiceArray.get(i, null));

            JsonObject questionObj = new JsonObject();
            questionObj.addProperty("qid", questionEntity.getQid());
            questionObj.addProperty("is_right", questionIsRight(questionEntity.getAnswer(), questionEntity.getChoice()) ? 1 : 0);
            questionObj.addProperty("choice", questionEntity.getChoice());
            questions.add(questionObj);

            if (TextUtils.isEmpty(choiceArray.get(i, null))) {
                allQuestionComplete = false;
            }
        }
        // Replaces any "questions" array from an earlier call with the current answers.
        questionErrorsParams.add("questions", questions);

        circleNumAdapter.bindData(true, entity.questions);

        submit_header.setText(allQuestionComplete ? "\u5b8c\u6210\u4e86,\u63d0\u4ea4\u5427\uff5e" : "\u8fd8\u6ca1\u6709\u5b8c\u6210\u54e6,\u63d0\u4ea4\u4e48?");
    }

    /**
     * Tapping a number in the answer sheet returns to the question view on that page without
     * animation.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        changeVisible(false);
        viewPager.setCurrentItem(position, false);
    }

    /**
     * The question header follows the pager's visibility and the submit header follows the submit
     * view's. When the sheet opens with the anchor below 0.4, the panel re-anchors at 0.7 so the
     * sheet is visible.
     */
    private void changeVisible(boolean isSubmit) {
        viewPager.setVisibility(isSubmit ? View.GONE : View.VISIBLE);
        question_header.setVisibility(viewPager.getVisibility());
        submit_view.setVisibility(isSubmit ? View.VISIBLE : View.GONE);
        submit_header.setVisibility(submit_view.getVisibility());
        if (isSubmit && panelLayout.getAnchorPoint() < 0.4f) {
            panelLayout.setAnchorPoint(0.7f);
            panelLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
        }
    }

    /**
     * Dismisses the loading dialog so it is not left showing over an activity that is finishing.
     */
    @Override
    public void finish() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.finish();
    }

    /**
     * Adds type, elapsed minute and second values, column and search type to the answers gathered
     * by prepareSumbit, then posts "exam_setexamlog".
     */
    private void addQuestionErrors() {
        questionErrorsParams.addProperty("type", entity.type);
        questionErrorsParams.addProperty("minute", getChronometerMinute(title_timer));
        questionErrorsParams.addProperty("seconds", getChronometerSeconds(title_timer));
        questionErrorsParams.addProperty(KEY_COLUMN_ID, getIntent().getIntExtra(KEY_COLUMN_ID, 0));
        questionErrorsParams.addProperty(KEY_SEARCHTYPE, getIntent().getIntExtra(KEY_SEARCHTYPE, 0));

        JVolleyUtils.getInstance().send("exam_setexamlog", questionErrorsParams, new RequestCallBack<JsonObject>() {
            @Override
            public void onStart() {
                super.onStart();

                LogUtils.d("------>params:" + questionErrorsParams);
                loadingDialog.showLoading("\u63d0\u4ea4\u4e2d...");
            }

            @Override
            public void onFinish(boolean on_success) {
                super.onFinish(on_success);

                loadingDialog.dismissLoading();
                ReadingComprehResult.launch(context, getIntent().getIntExtra(KEY_TYPE, 0),
                        getIntent().getIntExtra(KEY_COLUMN_ID, 0), topicid,
                        getIntent().getIntExtra(KEY_SEARCHTYPE, 0));
                ExamTopicIdManager.getInstance().removeFirstByColumnId(getIntent().getIntExtra(KEY_COLUMN_ID, 0));
                ExamDaoManager.getInstance().updateStatusByTopicId(topicid, 1);
                finish();
            }

            @Override
            public void onSuccess(ResponseInfo<JsonObject> responseInfo) {

            }
        });
    }


    /**
     * Converts the position to a percentage of the duration; for example, 30000 of 120000 ms gives
     * 25. A zero duration returns early to avoid dividing by zero, and position * 100 is int
     * arithmetic, so it stays in range only for positions below about 21.4 million ms.
     */
    private void refreshSeekProgress(int position, int duration) {
        if (duration == 0) return;
        this.sb_mp3.setMax(100);
        this.sb_mp3.setProgress(position * 100 / duration);
        tv_play_desc.setVisibility(View.VISIBLE);
        tv_play_desc.setText(getIndicator(String.valueOf(toTime(position)), String.valueOf(toTime(duration))));
    }

    /**
     * Formats milliseconds as mm:ss, with minutes taken modulo 60: 3725000 ms is 3725 s, which is
     * 62 min 5 s, shown as "02:05".
     */
    public String toTime(long time) {

        int secends = (int) (time / 1000);
        int shenyu = secends % 60;
        int min = secends / 60;
        return String.format("%02d:%02d", min % 60, shenyu);
    }


    /**
     * Receives the player's progress broadcast; missing extras default to 0, and a zero duration
     * is then ignored by refreshSeekProgress.
     */
    private class SeekBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshSeekProgress(intent.getIntExtra("position", 0), intent.getIntExtra("duration", 0));
        }
    }

    /**
     * In exam mode the back key opens the exit confirmation and is consumed; every other key, and
     * every key in other modes, goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mode != MODE.MODE_EXAM) {
            return super.onKeyDown(keyCode, event);
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                exitWithDialog();
                return true;
            } else
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Only the confirm button gets a listener here; it dismisses the dialog, then finishes the
     * activity.
     */
    @Override
    protected void exitWithDialog() {
        View view = View.inflate(context, R.layout.view_dialog_no_title, null);
        ((TextView) view.findViewById(R.id.content)).setText("\u786e\u5b9a\u9000\u51fa\u8bad\u7ec3?");
        final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(context);
        view.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
                finish();
            }
        });
        dialogBuilder.withTitle(null)
                .withMessage(null)
                .isCancelableOnTouchOutside(true)
                .withDuration(500)
                .withEffect(Effectstype.SlideBottom).setCustomView(view, context).show();
    }

    private boolean ignoreUnDownload;

    /**
     * bt_cancel starts the download with its progress dialog; bt_ok only sets ignoreUnDownload and
     * closes.
     */
    private void showDownloadDialog() {
        View view = View.inflate(context, R.layout.view_dialog_no_title, null);
        ((TextView) view.findViewById(R.id.content)).setText("\u5728\u7ebf\u64ad\u653e\u4f1a\u4ea7\u751f\u989d\u5916\u6d4f\u89c8\uff0c\u5efa\u8bae\u60a8\u5728WI-FI\u60c5\u51b5\u4e0b\u4e0b\u8f7d\u97f3\u9891");
        ((TextView) view.findViewById(R.id.bt_ok)).setText("\u77e5\u9053\u4e86");
        ((TextView) view.findViewById(R.id.bt_cancel)).setText("\u53bb\u4e0b\u8f7d");
        final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(context);
        view.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDownProgressDialog();
                dialogBuilder.dismiss();
            }
        });

        view.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ignoreUnDownload = true;
                dialogBuilder.dismiss();
            }
        });
        dialogBuilder.withTitle(null)
                .withMessage(null)
                .isCancelableOnTouchOutside(true)
                .withDuration(500)
                .withEffect(Effectstype.SlideBottom).setCustomView(view, context).show();
    }

    /**
     * Builds the dialog once, with cancel and dismiss listeners that stop the download of
     * entity.voice, then shows it and starts the download for this topic.
     */
    private void showDownProgressDialog() {
        if (dialog == null) {
            dialog = SkinDialogManager.getProgressDialog(context);
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.setMessage("\u6b63\u5728\u5904\u7406\u4e2d,\u8bf7\u7a0d\u540e....");
            dialog.setCancelable(false);
            dialog.setMax(100);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    DownloadExaminationManager.stopDownloadMp3(entity.voice);
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    DownloadExaminationManager.stopDownloadMp3(entity.voice);
                }
            });
        }
        // Dismissing a dialog that is already showing fires its dismiss listener, which stops any
        // running download before the new one starts.
        if (dialog.isShowing()) dialog.dismiss();
        dialog.show();
        DownloadExaminationManager.downloadMp3(entity.topicid, entity.voice, new DownloadExaminationManager.DownloadExamMp3Listener() {
            @Override
            public void setDownAllSize(long downLoadAllSize) {
                super.setDownAllSize(downLoadAllSize);
                if (dialog != null) {
                    // The total size is cast to int and becomes the progress maximum.
                    dialog.setMax((int) downLoadAllSize);
                }
            }

            @Override
            public void setDownloadedSize(float downloadSize) {
                super.setDownloadedSize(downloadSize);
                if (dialog != null) {
                    // Progress is clamped to the maximum; for example, a maximum of 500000 with
                    // 500100.5 downloaded shows 500000.
                    dialog.setProgress(downloadSize > dialog.getMax() ? dialog.getMax() : (int) downloadSize);
                }
            }

            @Override
            public void success(String url, String file_path) {
                super.success(url, file_path);
                if (dialog != null) {
                    // Dismissing also fires the dismiss listener, so stopDownloadMp3 runs after a
                    // success as well.
                    dialog.dismiss();
                }
            }


            @Override
            public void failed(String url, Exception e) {
                super.failed(url, e);
                showToast("\u4e0b\u8f7d\u5f02\u5e38");
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Removes every pending callback, including delayRunable, so no page change or sheet opening
     * happens after destruction.
     */
    private void removehandlerCallbacks() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * New receivers are registered on every resume and unregistered in onPause, so only a visible
     * screen reacts to player broadcasts.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            musicplaybroadcast = new SimplePlayStateReceiver() {
                @Override
                public void onPlayStateChange(int playState, String muri, Context context, Intent intent) {
                    super.onPlayStateChange(playState, muri, context, intent);
                    // Broadcasts for any URI other than this screen's url are ignored.
                    if (!TextUtils.equals(muri, url)) return;
                    // States -2 and 0 show tips; 6 unchecks the play button and resets the seek
                    // display to 0; 2 checks the button; 3 unchecks it.
                    if (playState == -2) {
                        showTips(R.drawable.tips_cry, "\u5f53\u524d\u7f51\u7edc\u4e0d\u7ed9\u529b\u5440\n\u5c0f\u53ef\u64ad\u653e\u4e0d\u4e86\n\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc\u540e\n\u518d\u91cd\u8bd5\u4e0b\u54c8");
                    } else if (playState == 0) {
                        String msg = intent.getStringExtra("info");
                        if (!TextUtils.isEmpty(msg)) {
                            showTips(R.drawable.tips_cry, "\u97f3\u9891\u51fa\u4e86\u70b9\u5c0f\u95ee\u9898\n\u5982\u679c\u662f\u79bb\u7ebf\u8bf7\u4e0b\u8f7d\u76f8\u5e94\u7684\u97f3\u9891\u79bb\u7ebf\u5305\n" + msg);
                        } else {
                            showTips(R.drawable.tips_cry, "\u97f3\u9891\u51fa\u4e86\u70b9\u5c0f\u95ee\u9898\n\u5982\u679c\u662f\u79bb\u7ebf\u8bf7\u4e0b\u8f7d\u76f8\u5e94\u7684\u97f3\u9891\u79bb\u7ebf\u5305\n");
                        }
                    } else if (playState == 6) {
                        if (ctv_play != null)
                            ctv_play.setChecked(false);
                        refreshSeekProgress(0, app.player.duration());

                    } else if (playState == 2) {
                        if (ctv_play != null)
                            ctv_play.setChecked(true);
                    } else if (playState == 3) {
                        if (ctv_play != null)
                            ctv_play.setChecked(false);
                    }

                }
            };
            registerReceiver(musicplaybroadcast, SimplePlayStateReceiver.getDefaultFilter());

            seekbroadcast = new SeekBroadcast();
            // Progress broadcasts with this action feed SeekBroadcast, which drives the seek bar
            // and the time text.
            IntentFilter filter = new IntentFilter("com.quaviza.media.voice.progress.broadcast");
            registerReceiver(seekbroadcast, filter);
        } catch (Exception e) {
        }
    }

    SeekBroadcast seekbroadcast;
    BroadcastReceiver musicplaybroadcast;

    /**
     * Pauses playback and unregisters both receivers. If the first unregister throws, the second
     * is skipped because both share one try block.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            app.player.pause();
            if (seekbroadcast != null)
                unregisterReceiver(seekbroadcast);
            if (musicplaybroadcast != null)
                unregisterReceiver(musicplaybroadcast);
        } catch (Exception e) {
        }
        UseTimeUtils.getInstance(UseTimeUtils.TYPE_WORD).stopTimer();
    }

    /**
     * Clears pending handler work, stops and releases the player, and wipes the drawing paths,
     * ignoring any failure.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            removehandlerCallbacks();
            app.player.stopAndRelease();
        } catch (Exception e) {
        }
        if (drawingBoardView != null) {
            try {
                drawingBoardView.cleanAllPath();
            } catch (Exception e) {
            }
        }
    }
    /**
     * Bound in initView; its path list is copied into the static save map in onSaveInstanceState
     * and restored in processData.
     */
    private DrawingBoardView drawingBoardView;
    private View toolbar_sketchpad;
}
