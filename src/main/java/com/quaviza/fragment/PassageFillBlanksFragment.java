/*
 * Shows a fill-in-the-blank reading passage and, outside exam mode, a sliding panel with one
 * option page per question. The topic is loaded by id and handed to parseData, which finds each
 * numbered blank with a regex and covers it with a MyDispSpan. When the TextView draws that span,
 * the span adds an EditText into the overlay container at the span's position. The EditText's view
 * id is the blank's index, and getAnswerSheet, requestFoucus and scrollToPosition rely on that id.
 * Audio comes from the shared app.player, and two broadcast receivers, registered in onResume and
 * unregistered in onPause, keep the play button and seek bar in step with it.
 */
package com.quaviza.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.ExaminationBaseActivity;
import com.quaviza.adapter.SimpleBaseFragmentAdapter;
import com.quaviza.dialog.SkinDialogManager;
import com.quaviza.entity.AnswerSheetEntity;
import com.quaviza.entity.QuestionEntity;
import com.quaviza.entity.TopicQuestionEntity;
import com.quaviza.manager.DownloadExaminationManager;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.receiver.SimplePlayStateReceiver;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.SystemUtils;
import com.quaviza.widget.niftydialog.Effectstype;
import com.quaviza.widget.niftydialog.NiftyDialogBuilder;
import com.quaviza.widget.slidinguppanel.SlidingUpPanelLayout;
import com.velviria.R;
import com.velviria.databinding.FragmentPassageFillBlankBinding;
import com.velviria.databinding.ViewDialogNoTitleBinding;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Also implements the child-view callback so that the RecyclerView of each option page can be
 * handed to the sliding panel as its scrollable view.
 */
public class PassageFillBlanksFragment extends AbRefreshFragment implements View.OnClickListener, AbRefreshFragment.OnFragmentViewInflateListener {

    private static final String KEY_TYPE = "type";
    private static final String KEY_COLUMNID = "columnid";
    private static final String KEY_TOPICID_ID = "topicid";
    private static final String KEY_SEARCHTYPE = "searchtype";
    private static final String KEY_MODE = "mode";
    /**
     * Matches underscores, then digits, then underscores, such as "__3__" or "_12___"; a run of
     * underscores with no digits is not treated as a blank.
     */
    private static final String PATTERN_BLANK = "[_]+[\\d]+[_]+";
    /**
     * Initial pager page; it is used only when it is greater than 0 and smaller than the number of
     * option pages.
     */
    private static final String KEY_QUESION_POS = "quesion_pos";
    /**
     * Keyed by the option fragment's index in the adapter list, so the panel can scroll the
     * RecyclerView of whichever page is current.
     */
    final SparseArray<RecyclerView> childRecyclerArray = new SparseArray<>();
    BroadcastReceiver musicplaybroadcast;
    /**
     * Set each time the play button is pressed; both receivers drop events whose URI differs from
     * it.
     */
    String url;
    SeekBroadcast seekbroadcast;
    private SimpleBaseFragmentAdapter fragmentAdapter;
    private FragmentPassageFillBlankBinding binding;
    private TopicQuestionEntity topicQuestionEntity;
    private boolean ignoreUnDownload;// 是否已忽略离线包的处理
    private ProgressDialog dialog;// 音频下载的进度对话框
    /**
     * Text color for blanks in exam mode and for blanks that are focused or empty; initView picks
     * it by the activity's night flag.
     */
    private int blankTextColor;
    private Handler handler = new Handler();
    /**
     * Minimum blank width in pixels, set to 100dp in initView and used as the floor in
     * MyDispSpan.getSize.
     */
    private int dp_blank_width;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPassageFillBlankBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // If the activity does not implement the listener, the exception is only printed and
            // the field stays null; onNext checks for that.
            onFragmentDataChangeListener = (OnFragmentDataChangeListener) activity;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int bindView() {
        return -1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, but onActivityCreated still runs
        // initView and getData again on the new view.
        setRetainInstance(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run before getData, because parseData reads mode and fragmentAdapter, and
        // both are set here.
        initView();
        getData();
    }

    private void initView() {
        mode = (ExaminationBaseActivity.MODE) getArguments().getSerializable(KEY_MODE);
        // Converts 100dp to pixels once, for use as the width floor in the spans.
        dp_blank_width = DensityUtil.dip2px(context, 100);
        blankTextColor = getResources().getColor(R.color.keke_font_black);
        if (getActivity() instanceof BaseActivity) {
            blankTextColor = getResources().getColor(((BaseActivity) getActivity()).isNight ? R.color.dark_text_color_1 : R.color.keke_font_black);
        }

        // The type argument indexes the title array directly, so a type outside that array throws.
        binding.headQuestion.questionTitle.setText(ExaminationBaseActivity.EXAMTITLES[getArguments().getInt(KEY_TYPE, 0)] + ":");
        binding.articleContent.setEnableClickWord(mode != ExaminationBaseActivity.MODE.MODE_EXAM);
        binding.headListen.ctvPlay.setOnClickListener(this);
        binding.headListen.sbMp3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek bar's max is set to 100 in refreshSeekProgress, so its progress is
                // handed to the player as a percentage.
                app.player.seekToByPercent(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }
        });
        // Stays hidden until the first progress update makes it visible and fills in the time
        // text.
        binding.headListen.tvPlayDesc.setVisibility(View.INVISIBLE);
        binding.ctvSwitch.setOnClickListener(this);
        // A fade color of 0 means the passage is not dimmed while the panel covers it.
        binding.slidingLayout.setCoveredFadeColor(0);
        binding.slidingLayout.setPanelSlideListener(new SlidingUpPanelLayout.SimplePanelSlideListener() {

            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // The switch reads as open whenever the panel is off the bottom, and the anchor
                // point follows each new slide offset.
                binding.ctvSwitch.setChecked(slideOffset != 0);
                binding.slidingLayout.setAnchorPoint(slideOffset);
            }

        });
        // Exam mode hides the panel and blocks dragging it; parseData also skips building the
        // option pages in this mode.
        if (mode == ExaminationBaseActivity.MODE.MODE_EXAM) {
            binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
            binding.slidingLayout.setTouchEnabled(false);
        } else {
            binding.slidingLayout.setTouchEnabled(true);
            binding.slidingLayout.setAnchorPoint(0.7f);
            binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
        }
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The child RecyclerView may not be inflated yet, giving null;
                // onFragmentViewInflate sets the view once it is.
                binding.slidingLayout.setScrollableView(childRecyclerArray.get(binding.pager.getCurrentItem()));
                // The page index is also the id of the matching blank's EditText, so the passage
                // scrolls to that blank.
                scrollToPosition(position);
            }

        });
        fragmentAdapter = new SimpleBaseFragmentAdapter(getChildFragmentManager());
        binding.pager.setAdapter(fragmentAdapter);
    }

    private void getData() {
        // The loaded topic arrives in onNext of the subscriber built below.
        ExaminationBaseActivity.getContentByTopicId(getArguments().getInt(KEY_TOPICID_ID)).subscribe(getSubscribe());
    }

    private SimpleSubscriber<TopicQuestionEntity> getSubscribe() {
        return new SimpleSubscriber<TopicQuestionEntity>() {

            @Override
            public void onNext(TopicQuestionEntity o) {
                // A null result keeps whatever topic was shown before.
                if (o == null) {
                    return;
                }
                topicQuestionEntity = o;
                if (onFragmentDataChangeListener != null) {
                    // The activity is told about the new topic before the passage and the pages
                    // are rebuilt.
                    onFragmentDataChangeListener.onDataChange(PassageFillBlanksFragment.this, o);
                }
                parseData();
            }

        };
    }

    @Override
    public void onResume() {

        super.onResume();
        try {
            // A new receiver is made on every resume and registered below; onPause unregisters it.
            musicplaybroadcast = new SimplePlayStateReceiver() {


                @Override
                public void onPlayStateChange(int playState, String curUri, Context context, Intent intent) {
                    super.onPlayStateChange(playState, curUri, context, intent);
                    // Ignores state changes for audio this fragment did not start.
                    if (!TextUtils.equals(curUri, url)) {
                        return;
                    }
                    // Of these states, -2 and 0 only show a tip, 2 checks the play button, 3
                    // unchecks it, and 6 unchecks it and resets the progress to zero.
                    if (playState == -2) {

                        showTips(R.drawable.tips_cry, "当前网络不给力呀\n小可播放不了\n请检查您的网络后\n再重试下哈");
                    } else if (playState == 0) {
                        String info = intent.getStringExtra("info");
                        if (!TextUtils.isEmpty(info)) {
                            showTips(R.drawable.tips_cry, "音频出了点小问题\n如果是离线请下载相应的音频离线包\n" + info);
                        } else {
                            showTips(R.drawable.tips_cry, "音频出了点小问题\n如果是离线请下载相应的音频离线包\n");
                        }
                    } else if (playState == 6) {
                        binding.headListen.ctvPlay.setChecked(false);
                        refreshSeekProgress(0, app.player.duration());
                    } else if (playState == 2) {
                        binding.headListen.ctvPlay.setChecked(true);
                    } else if (playState == 3) {
                        binding.headListen.ctvPlay.setChecked(false);
                    }
                }
            };
            getActivity().registerReceiver(musicplaybroadcast, SimplePlayStateReceiver.getDefaultFilter());
            seekbroadcast = new SeekBroadcast();
            // Progress broadcasts carry a position and a duration, both in milliseconds as toTime
            // reads them.
            IntentFilter filter = new IntentFilter("com.quaviza.media.voice.progress.broadcast");
            getActivity().registerReceiver(seekbroadcast, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class SeekBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Compares the player's own current URI rather than a value from the intent.
            if (!TextUtils.equals(app.player.getCurPlayUri(), url)) return;
            // If an extra is missing it defaults to 0; a duration of 0 makes refreshSeekProgress
            // return without changes.
            int position = intent.getIntExtra("position", 0);
            int duration = intent.getIntExtra("duration", 0);
            refreshSeekProgress(position, duration);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // The null checks cover a pause with no earlier resume; any other unregister failure
            // is swallowed by the empty catch.
            if (musicplaybroadcast != null) {
                getActivity().unregisterReceiver(musicplaybroadcast);
            }
            if (seekbroadcast != null) {
                getActivity().unregisterReceiver(seekbroadcast);
            }
            // Leaving the screen always pauses the shared player, whatever it is playing, and
            // resets the play button.
            app.player.pause();
            binding.headListen.ctvPlay.setChecked(false);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the progress label: the current time is colored orange, then "/" and the total are
     * appended, giving for example "01:05/03:20".
     */
    private SpannableStringBuilder getIndicator(String index, String count) {
        SpannableStringBuilder builder = new SpannableStringBuilder(index + "");
        try {
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.keke_font_orange)), 0, builder.length(), 0);
            builder.append("/").append(count);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder;
    }

    /**
     * Maps each question's position in the list to its correct answer. Null entries are skipped,
     * so a lookup with a default of "" yields "" for them.
     */
    private SparseArray<String> getallAnswerList(TopicQuestionEntity topicQuestionEntity) {
        SparseArray<String> list = new SparseArray<>();
        if (topicQuestionEntity == null || topicQuestionEntity.questions == null) {
            return list;
        }
        for (int i = 0; i < topicQuestionEntity.questions.size(); i++) {
            QuestionEntity questionEntity = topicQuestionEntity.questions.get(i);
            if (questionEntity != null) {
                list.put(i, questionEntity.getAnswer());
            }
        }
        return list;
    }

    /**
     * Removes every blank overlay but keeps the article view. It walks from the last child down,
     * so a removal never shifts a child that is still to be visited.
     */
    private void removeBlankChild() {
        for (int i = binding.flContainer.getChildCount(); i > 0; i--) {
            View child = binding.flContainer.getChildAt(i - 1);
            if (child != binding.articleContent) {
                binding.flContainer.removeView(child);
            }
        }
    }

    /**
     * Builds one entry per question whose blank EditText exists, finding it by id i. Each entry
     * holds 1 or 0 from questionIsRight, the typed text ("" when empty) and the question id.
     * Questions whose blank was never drawn produce no entry.
     */
    public List<AnswerSheetEntity> getAnswerSheet() {
        List<AnswerSheetEntity> list = new ArrayList<>();
        if (topicQuestionEntity == null || topicQuestionEntity.questions == null) {
            return list;
        }
        for (int i = 0; i < topicQuestionEntity.questions.size(); i++) {
            QuestionEntity questionEntity = topicQuestionEntity.questions.get(i);
            if (questionEntity != null) {
                View view = binding.flContainer.findViewById(i);
                if (view instanceof EditText) {
                    EditText editText = (EditText) view;
                    AnswerSheetEntity answerSheetEntity = new AnswerSheetEntity(ExaminationBaseActivity.questionIsRight(questionEntity.getAnswer(), editText.getText().toString()) ? 1 : 0, TextUtils.isEmpty(editText.getText()) ? "" : editText
                            .getText().toString(), questionEntity.getQid());
                    list.add(answerSheetEntity);
                }
            }
        }
        return list;
    }

    /**
     * Focuses the blank whose id is posId and opens the keyboard; nothing happens if that blank
     * has not been drawn yet.
     */
    public void requestFoucus(int posId) {
        View view = binding.flContainer.findViewById(posId);
        if (view != null) {
            view.requestFocus();
            SystemUtils.showSoftKeyBoard(getActivity(), view);
        }
    }

    /**
     * Scrolls the passage so the top of the blank with this id is at the top of the visible area;
     * an undrawn blank is ignored.
     */
    private void scrollToPosition(int posId) {
        View view = binding.flContainer.findViewById(posId);
        if (view == null) {
            return;
        }
        binding.slContent.smoothScrollTo(0, view.getTop());
    }

    private void parseData() {
        if (topicQuestionEntity == null) {
            return;
        }
        binding.headQuestion.questionSource.setText(topicQuestionEntity.source);
        Pattern pattern = Pattern.compile(PATTERN_BLANK);
        // Concatenating "" turns null content into the text "null" instead of throwing.
        Matcher matcher = pattern.matcher(topicQuestionEntity.content + "");
        SpannableStringBuilder title;
        // The listening transcript is appended after the content, so the offsets of the blanks
        // found by the matcher stay valid; exam mode never shows it.
        if (mode == ExaminationBaseActivity.MODE.MODE_EXAM || TextUtils.isEmpty(topicQuestionEntity.addition)) {
            title = new SpannableStringBuilder(topicQuestionEntity.content + "");
        } else {
            title = new SpannableStringBuilder(topicQuestionEntity.content + "\n\n听力原文：" + topicQuestionEntity.addition);
        }
        SparseArray<String> allAnswerList = getallAnswerList(topicQuestionEntity);
        int index = 0;
        // Clearing the overlays before setText is what lets MyDispSpan.draw add blanks again from
        // index 0, since it adds one only when the child count equals its index plus one.
        removeBlankChild();
        // Blanks map to questions by order of appearance: the n-th match uses questions.get(n). A
        // blank without a question gets no choice and an empty answer.
        while (matcher.find()) {
            QuestionEntity question = topicQuestionEntity.questions != null && index < topicQuestionEntity.questions.size() ? topicQuestionEntity.questions.get(index) : null;
            String choice = question != null ? question.getChoice() : null;
            title.setSpan(new MyDispSpan(index, binding.articleContent, allAnswerList.get(index, ""), choice), matcher.start(), matcher.end(), 0);
            index++;
        }
        binding.articleContent.setText(title, TextView.BufferType.SPANNABLE);

        // Exam mode and topics without questions get no option pages, titles or pager position.
        if (mode == ExaminationBaseActivity.MODE.MODE_EXAM || topicQuestionEntity.questions == null) {
            return;
        }
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < topicQuestionEntity.questions.size(); i++) {
            // One option page per list entry, null entries included, so page i lines up with blank
            // i and with EditText id i.
            fragmentList.add(TrainingOptionFragment.newInstance(topicQuestionEntity.questions.get(i), mode, getArguments().getInt(KEY_TYPE)));
        }
        fragmentAdapter.bindData(true, fragmentList);
        if (getArguments().getInt(KEY_QUESION_POS, 0) > 0 && getArguments().getInt(KEY_QUESION_POS, 0) < fragmentAdapter.getCount()) {
            binding.pager.setCurrentItem(getArguments().getInt(KEY_QUESION_POS, 0));
        }
        List<String> titleList = new ArrayList<>();
        for (int i = 0; i < fragmentAdapter.getCount(); i++) {
            // Tab titles are 1-based, for example "第1题" for page 0.
            titleList.add("第" + (i + 1) + "题");
        }
        binding.indicator.setViewPager(binding.pager, titleList);
    }

    private ExaminationBaseActivity.MODE mode;
    private OnFragmentDataChangeListener onFragmentDataChangeListener;

    /**
     * Packs all arguments into the bundle; the shown code reads only mode, type, topic id and
     * question position back.
     */
    public static PassageFillBlanksFragment newInstance(ExaminationBaseActivity.MODE MODE, int type, int columnid, int topicid, int searchtype, int quesion_pos) {
        PassageFillBlanksFragment oldCourseFragment = new PassageFillBlanksFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_MODE, MODE);
        bundle.putInt(KEY_TYPE, type);
        bundle.putInt(KEY_COLUMNID, columnid);
        bundle.putInt(KEY_TOPICID_ID, topicid);
        bundle.putInt(KEY_SEARCHTYPE, searchtype);
        bundle.putInt(KEY_QUESION_POS, quesion_pos);
        oldCourseFragment.setArguments(bundle);
        return oldCourseFragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ctv_switch:
                // Checked means the panel is open (see onPanelSlide), so a tap collapses it;
                // otherwise it is anchored at 70% of the height.
                if (binding.ctvSwitch.isChecked()) {
                    binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                } else {
                    binding.slidingLayout.setAnchorPoint(0.7f);
                    binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
                }
                break;
            case R.id.ctv_play:
                if (topicQuestionEntity == null) {
                    return;
                }
                // A downloaded file for this topic takes priority over the remote voice URL.
                File mp3File = DownloadExaminationManager.getExamMP3File(topicQuestionEntity.topicid);
                if (mp3File != null && mp3File.exists()) {
                    url = mp3File.getAbsolutePath();
                } else {
                    url = topicQuestionEntity.voice;
                }
                LogUtils.d("------>mp3 net url:" + topicQuestionEntity.voice);
                int playState = app.player.getPlayState();
                // Forces a fresh playSingleAudio whenever the player holds a current music item or
                // its URI differs from url; only otherwise does the player's real state choose
                // between pausing and resuming.
                if (app.player.getCurMusic() != null || !TextUtils.equals(app.player.getCurPlayUri(), url)) {
                    //上次播放的不是这个音频
                    playState = -1;
                }
                // With the forced value -1 the audio is loaded and played, 2 pauses, and 6 or 3
                // resume; any other state does nothing. Playback errors are swallowed.
                switch (playState) {
                    case -1:
                        try {
                            app.player.playSingleAudio(url);
                        } catch (Exception e) {
                        }
                        break;
                    case 2:
                        app.player.pause();
                        break;
                    case 6:
                    case 3:
                        try {
                            app.player.start();
                        } catch (Exception e) {
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void onFragmentViewInflate(Fragment fragment, View fragmentView) {
        if (fragmentView instanceof RecyclerView) {
            // The key is the fragment's position in the adapter list, or -1 if it is not in the
            // list; the panel is then pointed at the current page's view.
            childRecyclerArray.put(fragmentAdapter.getFragmentsList().indexOf(fragment), (RecyclerView) fragmentView);
            binding.slidingLayout.setScrollableView(childRecyclerArray.get(binding.pager.getCurrentItem()));
        }
    }

    /**
     * Reserves space in the passage for one blank and, when drawn, places an EditText over that
     * space. index ties the blank to question index, to the view id and to the pager page.
     */
    class MyDispSpan extends ReplacementSpan implements View.OnFocusChangeListener {
        private int index;
        public TextView tagTextView;
        public String correctText;
        private Paint paint;
        private String choice;
        private int mWidth;

        public MyDispSpan(int index, TextView tagTextView, String text, String choice) {
            this.index = index;
            this.tagTextView = tagTextView;
            correctText = text;
            this.choice = choice;
            paint = new Paint();
            paint.setColor(Color.RED);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // With "/"-separated answers, the width comes from the longest one times 1.5. For
            // example, with "go/went", "went" is measured, the result is cast to an int and then
            // multiplied. A single answer is measured with two spaces added.
            if (correctText.contains("/")) {
                String[] split = correctText.split("/");
                int j = 0;
                String answer = "";
                if (split.length > 0) {
                    for (String answer1 : split) {
                        if (answer1.length() > j) {
                            j = answer1.length();
                            answer = answer1;
                        }
                    }
                }
                mWidth = (int) ((int) paint.measureText(answer) * 1.5);
            } else {
                mWidth = (int) paint.measureText(correctText + "  ");
            }
            // A width below 100dp is raised to 100dp, so short or empty answers still give a
            // tappable box.
            if (mWidth < dp_blank_width) {
                mWidth = dp_blank_width;
            }
            return mWidth;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // Adds the overlay only when the container holds the article plus exactly the blanks
            // before this one. For example, once blank 0 is added the count is 2, so only index 1
            // passes. Each blank is therefore added once and in order, and later redraws add
            // nothing.
            if (binding.flContainer.getChildCount() != index + 1) {
                return;
            }
            final EditText editText = new EditText(getActivity());
            // The id equals the blank index, so lookups by question position find this view.
            editText.setId(index);
            editText.setTag(correctText);
            editText.setHint(String.valueOf(index + 1));
            editText.setHintTextColor(0xffffffff);
            editText.setGravity(Gravity.CENTER);
            // The user can type only in exam mode; in other modes the box shows an answer, and
            // tapping it opens the matching option page.
            editText.setFocusable(mode == ExaminationBaseActivity.MODE.MODE_EXAM);
            editText.setPadding(0, 0, 0, 0);
            if (mode != ExaminationBaseActivity.MODE.MODE_EXAM) {
                // With no submitted choice the box shows the correct answer. Otherwise it shows
                // the choice, on a right or error background chosen by questionIsRight.
                if (TextUtils.isEmpty(choice)) {
                    editText.setText(correctText);//未提交过就显示答案
                    editText.setBackgroundResource(R.drawable.sl_fill_blanks);
                    editText.setTextColor(0xFFffffff);
                } else {//提交过显示提交文本
                    if (ExaminationBaseActivity.questionIsRight(correctText, choice)) {
                        editText.setBackgroundResource(R.drawable.sl_edit_right);
                    } else {
                        editText.setBackgroundResource(R.drawable.sl_edit_error);
                    }
                    editText.setText(choice);
                    editText.setTextColor(0xFFffffff);
                }
            } else {
                editText.setBackgroundResource(R.drawable.sl_fill_blanks);
                editText.setTextColor(blankTextColor);
            }
            editText.setWidth(mWidth);
            editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            editText.setInputType(EditorInfo.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            editText.setSingleLine(true);
            editText.setOnFocusChangeListener(this);
            editText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mode == ExaminationBaseActivity.MODE.MODE_EXAM) {
                        return;
                    }
                    if (index < fragmentAdapter.getCount()) {
                        binding.pager.setCurrentItem(index, true);
                    }
                    binding.slidingLayout.setAnchorPoint(0.4f);
                    binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);

                }
            });
            // Height is the line's bottom minus top, less half of 10dp; only the 10dp value is
            // halved before the subtraction.
            int realHeight = bottom - DensityUtil.dip2px(context, 10) / 2 - top;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, realHeight);
            // Places the overlay at the span's x offset and the line's top within the overlay
            // container.
            params.leftMargin = (int) x;
            params.topMargin = top;
            binding.flContainer.addView(editText, params);
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (v instanceof EditText) {
                EditText bt = (EditText) v;
                String text = bt.getText().toString();
                LogUtil.e("text = " + text);
                // Focused or empty blanks use the blank style and color; a filled blank that loses
                // focus switches to the filled background with white text.
                if (hasFocus || TextUtils.isEmpty(text)) {
                    bt.setBackgroundResource(R.drawable.sl_fill_blanks);
                    bt.setTextColor(blankTextColor);
                } else {// 有内容并且失去焦点
                    bt.setBackgroundResource(R.drawable.bg_unempty_blank);
                    bt.setTextColor(0xFFffffff);
                }
            }
        }

    }

    /**
     * 更新播放进度
     *
     * @param position 当前进度
     * @param duration 总进度
     */
    private void refreshSeekProgress(int position, int duration) {
        // A zero duration would divide by zero below, so it returns early.
        if (duration == 0) {
            return;
        }
        binding.headListen.sbMp3.setMax(100);
        // Integer percentage: position 30000 and duration 120000 give 25.
        binding.headListen.sbMp3.setProgress(position * 100 / duration);
        binding.headListen.tvPlayDesc.setVisibility(View.VISIBLE);
        binding.headListen.tvPlayDesc.setText(getIndicator(String.valueOf(toTime(position)), String.valueOf(toTime(duration))));
    }

    /**
     * Converts milliseconds to "mm:ss". Minutes are taken mod 60, so 125000 gives "02:05", and
     * 3725000 (62 minutes) also gives "02:05".
     */
    public String toTime(long times) {
        long time = times / 1000;
        int mediuTime = (int) (time / 60);
        int second = (int) (time % 60);
        String form = "%02d:%02d";
        return String.format(form, mediuTime % 60, second);
    }

    /**
     * The cancel button is labeled for downloading and opens the progress dialog; the OK button
     * only records that offline download was declined.
     */
    private void showDownloadDialog() {
        ViewDialogNoTitleBinding binding = ViewDialogNoTitleBinding.inflate(this.getLayoutInflater());
        binding.content.setText("在线播放会产生额外浏览，建议您在WI-FI情况下下载音频");
        binding.btOk.setText("知道了");
        binding.btCancel.setText("去下载");
        final NiftyDialogBuilder builder = NiftyDialogBuilder.getInstance(context);
        binding.btCancel.setOnClickListener(view -> {
            showDownProgressDialog();
            builder.dismiss();
        });
        binding.btOk.setOnClickListener(view -> {
            ignoreUnDownload = true;
            builder.dismiss();
        });
        builder
                .withTitle(null)// no title
                .withMessage(null) // no message
                .isCancelableOnTouchOutside(true)
                .withDuration(500)
                .withEffect(Effectstype.SlideBottom)
                .setCustomView(binding.getRoot(), context)
                .show();
    }

    /**
     * The progress dialog is created once and reused. Cancelling it or dismissing it stops the
     * download for the topic's voice URL.
     */
    private void showDownProgressDialog() {
        if (dialog == null) {
            dialog = SkinDialogManager.getProgressDialog(context);
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.setMessage("正在处理中,请稍后....");
            dialog.setCancelable(false);
            dialog.setMax(100);
            dialog.setOnCancelListener(di -> DownloadExaminationManager.stopDownloadMp3(topicQuestionEntity.voice));
            dialog.setOnDismissListener(di -> DownloadExaminationManager.stopDownloadMp3(topicQuestionEntity.voice));
        }
        // Dismissing a dialog that is already showing fires the dismiss listener, which stops any
        // running download before a new one starts.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
        DownloadExaminationManager.downloadMp3(topicQuestionEntity.topicid, topicQuestionEntity.voice, new DownloadExaminationManager.DownloadExamMp3Listener() {

            @Override
            public void success(String srcUrl, String downLoadingSavePath) {
                super.success(srcUrl, downLoadingSavePath);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void setDownAllSize(long downLoadAllSize) {
                super.setDownAllSize(downLoadAllSize);
                if (dialog != null) {
                    // The total size is cast to an int to become the progress maximum.
                    dialog.setMax((int) downLoadAllSize);
                }
            }

            @Override
            public void setDownloadedSize(float downloadedSize) {
                super.setDownloadedSize(downloadedSize);
                if (dialog != null) {
                    dialog
                            .setProgress(downloadedSize > dialog.getMax() ? dialog.getMax() : (int) downloadedSize);
                }
            }

            @Override
            public void failed(String srcUrl, Exception exception) {
                super.failed(srcUrl, exception);
                // On failure a toast is shown and the dialog dismissed, and the dismiss listener
                // stops the download.
                showToast("下载异常");
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

        });

    }

}
