/*
 * Shows one listening question made of several sub-questions, in a RecyclerView whose rows are
 * multiple-choice items, fill-in-the-blank items and a trailing commit row. Each row is backed by
 * an entry of trainingEntities, and the row's listeners write that entry's reply and point as the
 * user answers. The commit row asks for confirmation and then sets oneSoundMoreSubjectAllCommit on
 * every entry, saves the entries, and plays a right or wrong animation and sound. It then removes
 * itself and shows the next button, which posts a OneSoundEvent on the default EventBus. A sliding
 * panel can be opened to show the tapescript and translation, and it pauses paging in the host
 * activity while it is open. The committed flag is the shared state: once set, every holder
 * renders answers read-only with their analysis.
 */
package com.quaviza.activity.course.listener.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaroria.kmedia.Player;
import com.quaviza.BaseApplication;
import com.quaviza.activity.course.listener.TestEvent;
import com.quaviza.activity.course.listener.activity.ListeningTrainingDetailActivity;
import com.quaviza.activity.course.listener.entity.OneSoundEvent;
import com.quaviza.activity.course.listener.entity.TrainingDbManager;
import com.quaviza.activity.course.listener.entity.TrainingEntity;
import com.quaviza.activity.video.entity.SpellWord;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.dialog.ExtractWordDialog;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.widget.ExtractWordTextView;
import com.quaviza.widget.FillEditText;
import com.quaviza.widget.slidinguppanel.SlidingUpPanelLayout;
import com.velviria.R;
import com.velviria.databinding.ChildBottomItemBinding;
import com.velviria.databinding.ChildChooseItemBinding;
import com.velviria.databinding.ChildFillVacancyBinding;
import com.velviria.databinding.ItemSelectBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Most TestEvent callbacks have empty bodies here. The word-click listener handles taps on words
 * in the tapescript view.
 */
public class OneSoundMoreSubjectMianFragment extends BasePlayerFragment implements TestEvent, ExtractWordTextView.OnClickWordListener {
    /**
     * View type of the synthetic commit row appended to trainingEntities. It matches neither 22
     * nor 27, so onCreateViewHolder gives it a BottomVH, and the commit handler skips saving it.
     */
    private final int RV_BOTTOM_TYPE = -100;
    TextView questionDesc;
    RecyclerView rv;
    ConstraintLayout dragView;
    TextView closeDrag;
    ExtractWordTextView tapescript;
    TextView translate;
    ImageView mAnimRightIcon;
    ImageView mAnimRightBackground;
    LinearLayout llNext;
    TextView mBtnNext;
    SlidingUpPanelLayout slidingLayout;
    View rootView;
    TextView showDrag;
    /**
     * Resolved in bindViews. colorGreen colours the correct answer in the analysis HTML, and
     * editTextSize is the pixel text size of each fill-in box.
     */
    int colorGreen;
    int editTextSize;
    private OneSoundMoreSubjectAdapter adapter;
    /**
     * Rows of the adapter, shared by every holder. Until commit, the last element is the commit
     * row, so getItemCount includes it.
     */
    ArrayList<TrainingEntity> trainingEntities;
    /**
     * Row that initView scrolls to once the list has been laid out.
     */
    private int selectPosition;
    /**
     * Built lazily on the first word click and reused for later clicks.
     */
    private ExtractWordDialog adExtractWordPop;

    /**
     * The argument keys written here must match the ones read back in onCreate.
     */
    public static OneSoundMoreSubjectMianFragment newInstance(TrainingEntity trainingEntity, ArrayList<TrainingEntity> trainingEntities, int showType, int selectPosition) {
        Bundle args = new Bundle();
        args.putParcelable("trainingEntity", trainingEntity);
        args.putParcelableArrayList("trainingEntities", trainingEntities);
        args.putInt("showType", showType);
        args.putInt("selectPosition", selectPosition);
        OneSoundMoreSubjectMianFragment fragment = new OneSoundMoreSubjectMianFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only in onCreate, so trainingEntities stays null when none were
        // supplied.
        if (getArguments() != null) {
            trainingEntities = getArguments().getParcelableArrayList("trainingEntities");
            // An empty or missing list gets no commit row, because there is nothing to commit.
            if (trainingEntities == null || trainingEntities.size() == 0) {
                trainingEntities = new ArrayList<>();
            } else {
                // trailing row that holds the commit button
                TrainingEntity trainingEntity = new TrainingEntity();
                // Point 100 keeps this row from turning allRight false in the commit loop, and the
                // one-element reply gives it a value like an answered row.
                trainingEntity.type = RV_BOTTOM_TYPE;
                trainingEntity.reply = new String[]{"commit_bottom"};
                trainingEntity.point = 100;
                trainingEntities.add(trainingEntity);
            }
            // Covers a page whose sub-questions all have saved replies: it is shown as already
            // committed and the commit row is dropped. On an empty list the loop in checkAllSelect
            // finds nothing and returns true, so the isEmpty guard is what keeps remove from
            // running on an empty list.
            if (checkAllSelect()) {
                setAllCommit();
                if (!trainingEntities.isEmpty()) {
                    trainingEntities.remove(trainingEntities.size() - 1);
                }
            }
            selectPosition = getArguments().getInt("selectPosition");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in rootView and reused on later calls. bindViews must run
        // before initView because initView reads the fields it fills.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_one_sound_more_subjects_mian, container, false);
            bindViews(rootView);
            initView();
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // rv is non-null only after the view has been built, so the title update waits until there
        // is a view to describe.
        if (isVisibleToUser && rv != null) {
            updateParentTitle();
        }
    }

    /**
     * Asks the host activity to refresh its state for the current child, but only while this page
     * is the visible one.
     */
    private void updateParentTitle() {
        if (getUserVisibleHint()) {
            FragmentActivity activity = getActivity();
            if (activity instanceof ListeningTrainingDetailActivity) {
                ((ListeningTrainingDetailActivity) activity).updateChildItem();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts playback on creation only for a page that has an entity and is visible at that
        // moment.
        if (trainingEntity != null && getUserVisibleHint()) {
            play();
        }
    }

    @Override
    protected void initView() {

        // The panel starts closed: touch is off so it can't be dragged open, and there is no
        // dimming fade over the content.
        slidingLayout.setTouchEnabled(false);
        slidingLayout.setCoveredFadeColor(Color.TRANSPARENT);
        slidingLayout.onlyTouchScroll = true;
        // Opening enables dragging and asks the host activity to stop paging so that swipes move
        // the panel. The height is 10% of the screen, for example 192 px on a 1920 px tall
        // display, and the panel is anchored at 0.7 of its range.
        showDrag.setOnClickListener(view -> {
            slidingLayout.setTouchEnabled(true);
            dragView.setVisibility(View.VISIBLE);
            if (event instanceof ListeningTrainingDetailActivity) {
                ((ListeningTrainingDetailActivity) event).controlViewPager(false);
            }
            slidingLayout.setPanelHeight((int) (getResources().getDisplayMetrics().heightPixels * 0.1f));
            slidingLayout.setAnchorPoint(0.7f);
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
        });
        // Closing undoes every step of opening: paging is restored, the panel height goes to 0 and
        // the panel collapses.
        closeDrag.setOnClickListener(view -> {
            slidingLayout.setTouchEnabled(false);
            if (event instanceof ListeningTrainingDetailActivity) {
                ((ListeningTrainingDetailActivity) event).controlViewPager(true);
            }
            dragView.setVisibility(View.INVISIBLE);
            slidingLayout.setPanelHeight(0);
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        });
        slidingLayout.setPanelSlideListener(new SlidingUpPanelLayout.SimplePanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {

            }
        });
        questionDesc.setText(trainingEntity.getQuestionDesc());
        tapescript.setText(trainingEntity.getTapescript());
        translate.setText(trainingEntity.getTranslate());
        tapescript.setOnClickWordListener(this);
        // The fragment doesn't advance itself; any EventBus subscriber for OneSoundEvent does the
        // move.
        mBtnNext.setOnClickListener((View.OnClickListener) view -> EventBus.getDefault().post(new OneSoundEvent()));
        // A page reopened after commit shows its next button straight away, because the commit row
        // that would reveal it is gone.
        if (checkAllCommit()) {
            setNextBtn();
            llNext.setVisibility(View.VISIBLE);
        } else {
            llNext.setVisibility(View.GONE);
        }
        updateParentTitle();
        adapter = new OneSoundMoreSubjectAdapter();
        rv.setAdapter(adapter);
        ((LinearLayoutManager) rv.getLayoutManager()).setStackFromEnd(true);
        // Posted so the scroll runs after the first layout pass. The null check covers a view torn
        // down before the runnable runs.
        rv.post(() -> {
            if (rv != null) {
                rv.scrollToPosition(selectPosition);
            }
        });
    }

    /**
     * The label depends on whether the host activity reports the last question. With any other
     * host the label is left unchanged.
     */
    private void setNextBtn() {
        if (event instanceof ListeningTrainingDetailActivity) {
            if (((ListeningTrainingDetailActivity) event).lastQuestion()) {
                mBtnNext.setText("查看结果");
            } else {
                mBtnNext.setText("下一题");
            }
        }
    }

    /**
     * Returns false at the first entry whose reply is empty, and this includes the commit row
     * while it is present. An empty list returns true.
     */
    private boolean checkAllSelect() {
        for (TrainingEntity trainingEntity : trainingEntities) {
            if (trainingEntity.replyIsEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * A page counts as committed only if every entry is answered and every entry has its committed
     * flag set.
     */
    private boolean checkAllCommit() {
        if (!checkAllSelect()) {
            return false;
        }
        for (TrainingEntity trainingEntity : trainingEntities) {
            if (!trainingEntity.oneSoundMoreSubjectAllCommit) {
                return false;
            }
        }
        return true;
    }

    /**
     * The flag is also set on the commit row if it is still in the list. The commit handler
     * removes that row afterwards.
     */
    private void setAllCommit() {
        for (TrainingEntity trainingEntity : trainingEntities) {
            trainingEntity.oneSoundMoreSubjectAllCommit = true;
        }
    }

    @Override
    public void onClickWord(String word, ExtractWordTextView extractWordTextView) {
        if (adExtractWordPop == null) {
            adExtractWordPop = new ExtractWordDialog(context).builder();
        }
        if (!TextUtils.isEmpty(word)) {
            adExtractWordPop.show(word);
            adExtractWordPop.setOnDismissListener(dialog -> extractWordTextView.dismissSelected());
        } else {
            extractWordTextView.dismissSelected();
        }
    }

    /**
     * For a right answer the background mask and the right icon animate. For a wrong one only the
     * error icon does. Fill-after holds the last frame until the icon's animation ends, and then
     * both views are hidden whichever branch ran.
     */
    public void startAnim(boolean right) {
        int animRes;
        if (right) {
            mAnimRightBackground.setVisibility(View.VISIBLE);
            Animation globalMaskAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_exam_right_background);
            globalMaskAnim.setFillAfter(true);
            mAnimRightBackground.startAnimation(globalMaskAnim);
            mAnimRightIcon.setImageResource(R.drawable.exam_right_icon);
            animRes = R.anim.anim_exam_right_icon;
        } else {
            mAnimRightIcon.setImageResource(R.drawable.exam_error_icon);
            animRes = R.anim.anim_exam_error_icon;
        }
        mAnimRightIcon.setVisibility(View.VISIBLE);
        final Animation animation = AnimationUtils.loadAnimation(getActivity(), animRes);
        animation.setFillAfter(true);
        mAnimRightIcon.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mAnimRightBackground.setVisibility(View.GONE);
                mAnimRightIcon.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Plays a bundled asset through the shared default player, stopping any current playback
     * first. Any exception is printed and swallowed, so a missing player or asset never breaks the
     * commit flow.
     */
    public void play(final boolean right) {
        try {
            String defaultUri;
            if (right) {
                defaultUri = "file:///android_asset/score/exam_right.mp3";
            } else {
                defaultUri = "file:///android_asset/score/exam_error.mp3";
            }
            Player defaultPlayer = BaseApplication.getInstance().playerAssistDialog.getDefaultPlayer();
            if (defaultPlayer.isPlaying()) {
                defaultPlayer.stop();
            }
            Uri uri = Uri.parse(defaultUri);
            defaultPlayer.play(uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scoring for this page is done in the holders' listeners and in the commit dialog, not
     * through these callbacks.
     */
    @Override
    protected void replyExamTest() {

    }

    @Override
    protected void setFirstUserChoose() {

    }

    @Override
    public void updateSyncTestScore(TrainingEntity trainingEntity) {

    }

    @Override
    public void play(String path, boolean isCurPageClick) {

    }

    @Override
    public void startSpeech() {

    }

    @Override
    public void exitSpeech() {

    }

    @Override
    public int getShowType() {
        return 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void commit(String carryMsg) {
    }

    /**
     * Looks up every view field and resolves the text size and green colour. It must run before
     * initView and before any holder binds, because both read these fields.
     */
    private void bindViews(View convertView) {
        questionDesc = (TextView) convertView.findViewById(R.id.question_desc);
        rv = (RecyclerView) convertView.findViewById(R.id.rv);
        showDrag = (TextView) convertView.findViewById(R.id.showDrag);
        dragView = (ConstraintLayout) convertView.findViewById(R.id.dragView);
        closeDrag = (TextView) convertView.findViewById(R.id.close_drag);
        tapescript = (ExtractWordTextView) convertView.findViewById(R.id.tapescript);
        translate = (TextView) convertView.findViewById(R.id.translate);
        llNext = (LinearLayout) convertView.findViewById(R.id.ll_next);
        slidingLayout = (SlidingUpPanelLayout) convertView.findViewById(R.id.sliding_layout);
        mBtnNext = (TextView) convertView.findViewById(cn.smssdk.gui.R.id.btn_next);
        mAnimRightBackground = (ImageView) convertView.findViewById(R.id.anim_right_background);
        mAnimRightIcon = (ImageView) convertView.findViewById(R.id.anim_right_icon);
        editTextSize = getResources().getDimensionPixelSize(R.dimen.page_content);
        colorGreen = getResources().getColor(R.color.skin_text_green);

    }

    /**
     * One row per entry of trainingEntities, with each entry's type used directly as the view
     * type.
     */
    class OneSoundMoreSubjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Type 22 gets a choice holder and 27 a fill-in holder. Every other type,
            // RV_BOTTOM_TYPE included, falls through to the commit row.
            if (viewType == 22) {
                ChildChooseItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.child_choose_item, parent, false);
                return new ChooseVH(binding);
            } else if (viewType == 27) {
                ChildFillVacancyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.child_fill_vacancy, parent, false);
                return new FillVacancyVH(binding);
            } else {
                ChildBottomItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.child_bottom_item, parent, false);
                return new BottomVH(binding);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Dispatches on the holder class that onCreateViewHolder chose from the row's type.
            if (holder instanceof ChooseVH) {
                ((ChooseVH) holder).bindData(position);
            } else if (holder instanceof FillVacancyVH) {
                ((FillVacancyVH) holder).bindData(position);
            } else {
                ((BottomVH) holder).bindData();
            }
        }

        @Override
        public int getItemCount() {
            return trainingEntities.size();
        }

        @Override
        public int getItemViewType(int position) {
            return trainingEntities.get(position).type;
        }

        /**
         * A fill-in row: each run of underscores in the question becomes a blank with an input box
         * laid over it. editTexts is indexed by blank number and shared by the spans, which create
         * the boxes, and by the listeners that score them.
         */
        class FillVacancyVH extends RecyclerView.ViewHolder {
            private ChildFillVacancyBinding binding;
            private TrainingEntity data;
            private String[] answerArray;

            public FillVacancyVH(ChildFillVacancyBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            private FillEditText[] editTexts;

            /**
             * Rebuilds the question text, spans and answer area from the row's entry at index.
             * Boxes are not created here but the first time each span is drawn.
             */
            public void bindData(int index) {
                data = trainingEntities.get(index);
                binding.indexIcon.setText("" + (index + 1));
                // Answers for the blanks are separated by '|', and one answer may list
                // alternatives with '/'. For example, "go|went/gone" gives the first blank "go"
                // and the second blank either "went" or "gone".
                answerArray = data.answer.split("\\|");
                // A saved reply is used only when it is non-empty, so the boxes can be refilled
                // with what the user typed earlier.
                String[] reply = null;
                if (!data.replyIsEmpty()) {
                    reply = data.reply;
                }
                // A blank is three or more underscores in a row. "I ___ to ______" therefore has
                // two blanks, while "__" is left as plain text.
                final String patternStr = "[_]{3,}";
                String question = data.question + " ";
                Pattern pattern = Pattern.compile(patternStr);
                Matcher matcher = pattern.matcher(question);
                SpannableString spannableString = new SpannableString(question);
                int offset = 0;
                int start, end;
                // A fresh array on each bind makes every span's draw see a null slot and create a
                // new box.
                editTexts = new FillEditText[answerArray.length];
                // Keeps only the child at index 0 of rlParent, removing the boxes that an earlier
                // bind of this recycled holder added.
                binding.rlParent.removeViews(1, binding.rlParent.getChildCount() - 1);
                // offset counts the blanks matched so far and is the index into answerArray, reply
                // and editTexts.
                while (matcher.find()) {
                    start = matcher.start();
                    end = matcher.end();
                    if (start >= 0 && end >= start) {
                        String answer = null;
                        try {
                            // More blanks than answers makes this index fail. The exception is
                            // caught and answer stays null, so that blank is skipped below.
                            answer = answerArray[offset];
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A missing or empty answer leaves this blank without a span, and offset
                        // still advances, so the next blank reads the next answer.
                        if (TextUtils.isEmpty(answer)) {
                            offset++;
                            continue;
                        }
                        String userAnswer = null;
                        try {
                            if (reply != null) {
                                // A reply shorter than the number of blanks leaves userAnswer null
                                // for the extra blanks, so their boxes start empty.
                                userAnswer = reply[offset];
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Passing 0 for the width and for the text length makes the span size
                        // itself from the answer text and limit input to the answer's length.
                        DrawBackGroundSpan drawBackGroundSpan = new DrawBackGroundSpan(getActivity(), binding.rlParent, editTexts, offset, answer, 0, 0, userAnswer, index);
                        spannableString.setSpan(drawBackGroundSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        offset++;
                    }
                }
                binding.articleContent.setText(spannableString);

                // Only a committed row shows its info and correct answer. The full answer string,
                // '|' separators included, goes into the HTML with colorGreen as the font colour.
                if (data.oneSoundMoreSubjectAllCommit) {
                    binding.analyzeGroup.setVisibility(View.VISIBLE);
                    binding.info.setText(data.info);
                    binding.answer.setText(Html.fromHtml(String.format(Locale.US, "正确答案：<font color='%d'>%s</font>", colorGreen, data.answer)));
                    if (data.showAanalyze) {
                        binding.showAnalyze.setText("收起解析");
                    } else {
                        binding.showAnalyze.setText("查看解析");
                    }
                    // Toggling flips the entry's flag and rebinds every row, which runs the
                    // visibility logic below again.
                    binding.showAnalyze.setOnClickListener(v -> {
                        data.showAanalyze = !data.showAanalyze;
                        notifyDataSetChanged();
                    });
                    if (data.showAanalyze) {
                        binding.analyze.setVisibility(View.VISIBLE);
                        binding.analyze.setText(data.analyze);
                    } else {
                        binding.analyze.setVisibility(View.GONE);
                    }
                    // An empty analysis overrides the flag. The toggle becomes invisible but keeps
                    // its space, and the analysis stays hidden.
                    if (TextUtils.isEmpty(data.analyze)) {
                        binding.showAnalyze.setVisibility(View.INVISIBLE);
                        binding.analyze.setVisibility(View.GONE);
                    } else {
                        binding.showAnalyze.setVisibility(View.VISIBLE);
                        binding.analyze.setVisibility(data.showAanalyze ? View.VISIBLE : View.GONE);
                    }
                } else {
                    // An uncommitted row hides all analysis views, so nothing of the answer shows
                    // before commit.
                    binding.analyzeGroup.setVisibility(View.GONE);
                    binding.showAnalyze.setVisibility(View.GONE);
                    binding.analyze.setVisibility(View.GONE);
                }
            }

            /**
             * The tag holds the correct answer and is what scoring compares against. The id is the
             * blank number, so the focus ids offset+1 and offset-1 set in draw resolve to
             * neighbouring boxes inside rlParent.
             */
            private FillEditText inflateEditText(String word, int offset) {
                final FillEditText cbWord = (FillEditText) View.inflate(getActivity(), R.layout.item_fill_vacancy, null);
                cbWord.setTextWatcherType(MyTextWatcher.class);
                cbWord.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);
                cbWord.setId(offset);
                cbWord.setText(word);
                cbWord.setTag(word);
                return cbWord;
            }

            /**
             * Scores the boxes into the page's trainingEntity, not into the row's data. Each box
             * with a '/' tag counts one point per alternative it equals. The score is correct*100
             * over the number of non-null boxes; for example, 2 of 3 right gives 200/3 = 66. With
             * grade 1 or less, anything under 100 becomes 0.
             */
            public void calculateCorrectNum() {
                if (trainingEntity == null) {
                    return;
                }
                int correct = 0;
                for (FillEditText fillEditText : editTexts) {
                    if (fillEditText != null && !TextUtils.isEmpty(fillEditText.getText())) {
                        if (!TextUtils.isEmpty((CharSequence) fillEditText.getTag()) && ((String) fillEditText.getTag()).contains("/")) {
                            for (String s : ((String) fillEditText.getTag()).split("/")) {
                                if (equalsStr(fillEditText.getText().toString(), s)) {
                                    correct++;
                                }
                            }
                        } else if (equalsStr(fillEditText.getText().toString(), fillEditText.getTag() + "")) {
                            correct++;
                        }
                    }
                }
                List<SpellWord> spellWords = new ArrayList<>();
                // The reply array has one slot per blank. Blanks without a box keep a null slot.
                trainingEntity.reply = new String[editTexts.length];
                for (int i = 0; i < editTexts.length; i++) {
                    FillEditText fillEditText = editTexts[i];
                    if (fillEditText != null) {
                        SpellWord spellWord = new SpellWord();
                        spellWord.setEn(fillEditText.getTag() + "");
                        spellWord.setValue(fillEditText.getText() + "");
                        if (!TextUtils.isEmpty(fillEditText.getText())) {
                            if (equalsStr(fillEditText.getText().toString(), fillEditText.getTag() + "")) {
                                spellWord.setScore(100);
                                spellWord.setValue(String.valueOf(fillEditText.getTag()));
                            } else {
                                spellWord.setScore(0);
                            }
                        } else {
                            spellWord.setScore(0);
                        }
                        spellWords.add(spellWord);
                        trainingEntity.reply[i] = fillEditText.getText().toString();
                    }
                }
                // Guards the division: with no boxes the point is left unchanged.
                if (spellWords.size() != 0) {
                    int score = correct * 100 / spellWords.size();
                    if (trainingEntity.grade <= 1) {
                        score = score >= 100 ? 100 : 0;
                    }
                    trainingEntity.point = score;
                }
            }

            /**
             * Every box passed in gets the underline background. Transparent applies only to a
             * null view.
             */
            @SuppressWarnings("deprecation")
            private int getFocusableResource(View v) {
                return v != null ? R.drawable.skin_bg_word_bottom_line : R.color.transparent;
            }

            /**
             * The comparison is exact and case-sensitive. TextUtils.equals treats two nulls as
             * equal.
             */
            private boolean equalsStr(String userStr, String correctStr) {
                return TextUtils.equals(userStr, correctStr);
            }

            private boolean equalsChs(char userChs, char correctChs) {
                return userChs == correctChs;
            }

            /**
             * Turns a typed space into a jump to the next blank: onTextChanged records where the
             * space landed, and afterTextChanged removes it and moves focus.
             */
            public class MyTextWatcher implements TextWatcher {
                FillEditText editText;
                private int spaceAt = -1;

                MyTextWatcher(FillEditText et) {
                    this.editText = et;
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    checkNext(s, start);
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // spaceAt is reset before the delete because deleting fires this watcher
                    // again. The nested call then sees -1 and returns early instead of deleting a
                    // second time.
                    if (spaceAt < 0) {
                        return;
                    }
                    int at = spaceAt;
                    spaceAt = -1;
                    try {
                        // The length check covers text that changed between the two callbacks, so
                        // the recorded position may no longer hold the space.
                        if (at < s.length() && s.charAt(at) == ' ') {
                            s.delete(at, at + 1);
                        }
                        getNextView(editText);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // a typed space moves focus to the next blank
                private void checkNext(CharSequence s, int start) {
                    try {
                        if (!TextUtils.isEmpty(s) && s.length() > start && s.charAt(start) == ' ') {
                            spaceAt = start;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                /**
                 * Follows next-focus-forward ids, which are blank numbers, and skips boxes that
                 * are not focusable, such as committed ones, by recursing. It returns false when
                 * no view has the next id, as happens after the last blank.
                 */
                private boolean getNextView(EditText editText) {
                    EditText nextView = binding.rlParent.findViewById(editText.getNextFocusForwardId());
                    if (nextView != null) {
                        if (nextView.isFocusable()) {
                            nextView.requestFocus();
                            return true;
                        }
                        return getNextView(nextView);
                    }
                    return false;
                }
            }


            /**
             * Reserves room in the text for one blank and, the first time it is drawn, places a
             * FillEditText over that spot inside frameLayout. It draws nothing itself, so the
             * underscores it replaces are never painted.
             */
            class DrawBackGroundSpan extends ReplacementSpan {

                private FrameLayout frameLayout;
                /**
                 * Same array as the holder's editTexts. A null slot at index means this blank's
                 * box has not been created yet.
                 */
                private View[] views;
                private int index;
                /**
                 * Set in getSize and reused in draw as the box width, so the box matches the space
                 * the text layout left for it.
                 */
                private int mWidth;
                private String answer;
                private final int lineSpacingExtra;
                private final int dp3;
                private float longLength;
                private int longTextLength;
                private String userAnswer;
                private int position;

                DrawBackGroundSpan(Context context, FrameLayout frameLayout, View[] view, int index, String text, float length, int lenthTextLength, String userAnswer, int position) {
                    this.position = position;
                    this.frameLayout = frameLayout;
                    this.views = view;
                    this.index = index;
                    this.answer = text;
                    // Both are pixel values from dp. At density 3, lineSpacingExtra is 30 px and
                    // dp3 is 9 px.
                    lineSpacingExtra = DensityUtil.dip2px(context, 10);
                    dp3 = DensityUtil.dip2px(context, 3);

                    this.longLength = length;
                    this.longTextLength = lenthTextLength;
                    this.userAnswer = userAnswer;
                }


                @Override
                public int getSize(@NonNull Paint paint, CharSequence text, @IntRange(from = 0) int start, @IntRange(from = 0) int end, @Nullable Paint.FontMetricsInt fm) {
                    if (longLength != 0) {
                        mWidth = (int) longLength;
                    } else {
                        mWidth = (int) paint.measureText(answer) + dp3 * 2;
                    }
                    if ("Meizu".equals(Build.BRAND)) {
                        mWidth = mWidth + dp3 * 2;
                    }
                    return mWidth;
                }

                // lays an input box over the blank the first time it is drawn
                @Override
                public void draw(@NonNull Canvas canvas, CharSequence text, @IntRange(from = 0) int start, @IntRange(from = 0) int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
                    if (views[index] == null) {
                        FillEditText cbWord = inflateEditText(answer, index);
                        // The forward and left ids chain the boxes by blank number, and both the
                        // space-to-next and delete-to-previous handlers walk this chain.
                        cbWord.setNextFocusForwardId(this.index + 1);
                        cbWord.setNextFocusLeftId(this.index - 1);
                        cbWord.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                        // The length limit is the raw tag length, so alternatives widen it:
                        // "went/gone" allows 9 characters.
                        int length = answer.length();
                        if (longTextLength > length) {
                            cbWord.setFilters(new InputFilter[]{new InputFilter.LengthFilter(longTextLength)});
                        } else {
                            cbWord.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
                        }
                        cbWord.setGravity(Gravity.LEFT | Gravity.START);
                        views[index] = cbWord;
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
                        // A blank on the first line sits at its exact position. Lower lines are
                        // shifted to allow for line spacing: at density 3 the default branch gives
                        // top - 15 + 4 = top - 11, and the brand branch gives top + 30 - 13 = top
                        // + 17.
                        if (top == 0) {
                            params.topMargin = top;
                            params.leftMargin = (int) x;
                        } else {
                            if ("LeEco".equals(Build.BRAND)) {
                                params.topMargin = top + lineSpacingExtra - (int) (dp3 * 1.5);
                            } else {
                                params.topMargin = top - lineSpacingExtra / 2 + dp3 / 2;
                            }
                            params.leftMargin = (int) x;
                        }
                        frameLayout.addView(cbWord, params);
                        cbWord.setEnabled(true);
                        cbWord.setFocusable(true);
                        cbWord.setFocusableInTouchMode(true);
                        // The text was set to the answer in inflateEditText only to seed it; the
                        // box is reset here to any saved reply and keeps the answer only in its tag.
                        cbWord.setText(TextUtils.isEmpty(userAnswer) ? "" : userAnswer);

                        cbWord.setBackgroundResource(getFocusableResource(cbWord));
                        // Consumes the touch-down while the host activity reports that answering
                        // is not allowed, so the box can't take focus or open the keyboard.
                        // Returning false otherwise lets the box handle the touch as usual.
                        cbWord.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                    if (getActivity() instanceof ListeningTrainingDetailActivity) {
                                        if (!((ListeningTrainingDetailActivity) getActivity()).canCommit()) {
                                            return true;
                                        }
                                    }
                                }
                                return false;
                            }
                        });
                        cbWord.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                // On focus loss, the row's reply is cleared if any box is empty,
                                // so the row counts as unanswered. Otherwise every box's text is
                                // stored and the score computed. With 2 boxes and one right the
                                // score is 50, which stays at grade 2 and becomes 0 at grade 1 or
                                // less. A tag like "went/gone" counts "gone" as right.
                                if (!hasFocus) {//失去焦点
                                    for (FillEditText userEditText : editTexts) {
                                        if (userEditText != null && TextUtils.isEmpty(userEditText.getText())) {
                                            data.reply = null;
                                            return;
                                        }
                                    }
                                    data.reply = new String[editTexts.length];
                                    int correct = 0;
                                    for (int i = 0; i < editTexts.length; i++) {
                                        FillEditText fillEditText = editTexts[i];
                                        if (fillEditText == null) {
                                            continue;
                                        }
                                        data.reply[i] = fillEditText.getText().toString();
                                        if (!TextUtils.isEmpty((CharSequence) fillEditText.getTag()) && ((String) fillEditText.getTag()).contains("/")) {
                                            String[] tag = ((String) fillEditText.getTag()).split("/");
                                            for (String s : tag) {
                                                if (equalsStr(fillEditText.getText().toString(), s)) {
                                                    correct++;
                                                }
                                            }
                                        } else {
                                            if (equalsStr(fillEditText.getText().toString(), fillEditText.getTag() + "")) {
                                                correct++;
                                            }
                                        }
                                    }
                                    int score = correct * 100 / editTexts.length;
                                    if (data.grade <= 1) {
                                        score = score >= 100 ? 100 : 0;
                                    }
                                    data.point = score;

                                }
                            }
                        });
                        // Backspace in an empty box moves to the previous box and removes that
                        // box's last character. Returning false still lets the box handle the key
                        // itself.
                        cbWord.setOnKeyListener(new View.OnKeyListener() {
                            boolean goLast = false;

                            @Override
                            public boolean onKey(View v, int keyCode, KeyEvent event) {
                                if (keyCode == KeyEvent.KEYCODE_DEL && v instanceof EditText) {
                                    switch (event.getAction()) {
                                        case KeyEvent.ACTION_DOWN:
                                            // The state is sampled on key down, before the delete
                                            // applies. A box holding one character therefore sees
                                            // non-empty text, and deleting that character does not
                                            // also jump back.
                                            goLast = TextUtils.isEmpty(((EditText) v).getText());
                                            break;
                                        case KeyEvent.ACTION_UP:
                                            if (goLast) {
                                                getLastView(cbWord);
                                            }
                                            break;
                                    }

                                }
                                return false;
                            }

                            // Follows next-focus-left ids, which hold the blank number minus one,
                            // skipping non-focusable boxes. The cursor ends at the end of whatever
                            // text remains.
                            private void getLastView(EditText editText) {
                                EditText nextView = frameLayout.findViewById(editText.getNextFocusLeftId());
                                if (nextView != null) {
                                    if (nextView.isFocusable()) {
                                        nextView.requestFocus();

                                        String text = nextView.getText().toString();
                                        if (!TextUtils.isEmpty(text)) {
                                            nextView.setText(text.substring(0, text.length() - 1));
                                        }
                                        nextView.setSelection(!TextUtils.isEmpty(nextView.getText()) ? nextView.getText().length() : 0);

                                    } else {
                                        getLastView(nextView);
                                    }
                                }
                            }
                        });
                        // Added after the reply was put into the box, so that first setText is not
                        // seen by the watcher.
                        cbWord.addTextChangedListener(new MyTextWatcher(cbWord));
                        // A committed box with a saved reply is locked and coloured character by
                        // character. rightAnswer becomes the alternative equal to the reply if
                        // there is one, otherwise the whole tag.
                        if (!TextUtils.isEmpty(userAnswer) && data.oneSoundMoreSubjectAllCommit) {
                            cbWord.setText(userAnswer);
                            cbWord.setEnabled(false);
                            cbWord.setFocusable(false);
                            cbWord.setFocusableInTouchMode(false);


                            SpannableStringBuilder builder = (SpannableStringBuilder) cbWord.getText();
                            String rightAnswer = (String) cbWord.getTag();
                            ForegroundColorSpan greenSpan;
                            ForegroundColorSpan redSpan;
                            String[] answers = rightAnswer.split("/");
                            if (answers != null && answers.length > 0) {
                                for (String ans : answers) {
                                    if (ans.equals(userAnswer)) {
                                        rightAnswer = ans;
                                    }
                                }
                            }
                            // Compares position by position up to the shorter length: answer
                            // "went" and reply "want" give w, n and t green and a red. Characters
                            // past the shorter length stay uncoloured.
                            for (int i = 0; i < Math.min(rightAnswer.length(), userAnswer.length()); i++) {
                                greenSpan = new ForegroundColorSpan(0xFF00D47A);
                                redSpan = new ForegroundColorSpan(0xFFFF0000);
                                if (equalsChs(rightAnswer.charAt(i), userAnswer.charAt(i))) {
                                    builder.setSpan(greenSpan, i, i + 1, 0);
                                } else {
                                    builder.setSpan(redSpan, i, i + 1, 0);
                                }
                            }
                        }
                    }
                }

                /**
                 * Left empty so the span does not change the paint of the text around the blank.
                 */
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                }
            }
        }

        /**
         * A choice row: the question text plus a fresh SeletcAdapter of options on every bind,
         * filled from the row's entity.
         */
        class ChooseVH extends RecyclerView.ViewHolder {
            private ChildChooseItemBinding binding;

            public ChooseVH(@NonNull ChildChooseItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public void bindData(int index) {
                TrainingEntity entity = trainingEntities.get(index);
                binding.indexIcon.setText("" + (index + 1));
                binding.indexIcon.setBackground(BaseApplication.getThemeDrawable(R.drawable.skin_background_text_color1_bottom_radio8));
                binding.questionIndex.setText(entity.question);
                SeletcAdapter seletcAdapter = new SeletcAdapter();
                binding.selectRv.setAdapter(seletcAdapter);
                seletcAdapter.update(entity);
                if (entity.replyIsEmpty()) {
                    seletcAdapter.currentSelectPosition = -1;
                } else {
                    // The reply holds a letter, so subtracting 65 gives the option index: "A" is 0
                    // and "C" is 2.
                    seletcAdapter.currentSelectPosition = entity.reply[0].charAt(0) - 65;
                }
                if (entity.oneSoundMoreSubjectAllCommit) {
                    binding.analyzeGroup.setVisibility(View.VISIBLE);
                    binding.info.setText(entity.info);
                    binding.answer.setText(Html.fromHtml(String.format(Locale.US, "正确答案：<font color='%d'>%s</font>", colorGreen, entity.answer)));
                    // Flips the expanded flag and rebinds every row. The branches below then
                    // choose the label and the visibility from the new flag.
                    binding.showAnalyze.setOnClickListener(view -> {
                        entity.showAanalyze = !entity.showAanalyze;
                        notifyDataSetChanged();
                    });
                    // When the analysis is collapsed its text is cleared as well as hidden, and
                    // with no analysis the toggle keeps its space but is invisible.
                    if (!TextUtils.isEmpty(entity.analyze)) {

                        binding.showAnalyze.setVisibility(View.VISIBLE);
                        if (entity.showAanalyze) {
                            binding.showAnalyze.setText("收起解析");
                            binding.analyze.setText(entity.analyze);
                            binding.analyze.setVisibility(View.VISIBLE);
                        } else {
                            binding.showAnalyze.setText("查看解析");
                            binding.analyze.setText("");
                            binding.analyze.setVisibility(View.GONE);
                        }
                    } else {
                        binding.analyze.setVisibility(View.GONE);
                        binding.showAnalyze.setVisibility(View.INVISIBLE);
                    }
                } else {
                    binding.analyzeGroup.setVisibility(View.GONE);
                    binding.showAnalyze.setVisibility(View.GONE);
                    binding.analyze.setVisibility(View.GONE);
                }
            }


        }

        /**
         * The row at the end of the list that holds the commit button. It hides itself once the
         * page is committed.
         */
        class BottomVH extends RecyclerView.ViewHolder {
            private ChildBottomItemBinding binding;

            public BottomVH(@NonNull ChildBottomItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public void bindData() {
                if (checkAllCommit()) {
                    binding.getRoot().setVisibility(View.GONE);
                } else {
                    binding.getRoot().setVisibility(View.VISIBLE);
                }
                binding.commit.setOnClickListener(v -> {
                    // Clearing focus fires the focus-loss listener of any fill-in box being
                    // edited, so that row's reply is stored before checkAllSelect runs.
                    rv.clearFocus();
                    if (checkAllSelect()) {
                        new AlertDialog(getContext()).builder()
                                .setTitle("提示")
                                .setMsg("提交后本题无法再更改")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", v1 -> {
                                    // After confirmation every entry is marked committed and every
                                    // real entry is saved. allRight stays true only if each point
                                    // is at least 100.
                                    setAllCommit();
                                    boolean allRight = true;
                                    for (TrainingEntity entity : trainingEntities) {
                                        if (entity.type != RV_BOTTOM_TYPE) {
                                            TrainingDbManager.getInstance().saveTrainingEntity(entity);
                                        }
                                        if (entity.point < 100) {
                                            allRight = false;
                                        }
                                    }
                                    startAnim(allRight);
                                    play(allRight);
                                    // Removes the commit row, which is still last at this point,
                                    // and rebinds so every row redraws read-only with its
                                    // analysis.
                                    trainingEntities.remove(trainingEntities.size() - 1);
                                    notifyDataSetChanged();

                                    rv.scrollToPosition(0);

                                    setNextBtn();
                                    llNext.setVisibility(View.VISIBLE);
                                }).show();
                    } else {
                        // Reached when any row still has an empty reply. For fill-in rows that
                        // means any box was empty when focus left it.
                        showToast("请完成本页所有小题后再提交");
                    }
                });
            }
        }

        /**
         * Options of one choice row. currentSelectPosition is the index of the chosen letter, or
         * -1, and curEntity is the row's entity. update must run before any bind because bindData
         * reads curEntity.
         */
        class SeletcAdapter extends RecyclerView.Adapter<SeletcAdapter.SelectVH> {
            private int currentSelectPosition = -1;
            private TrainingEntity curEntity;
            private List<String> datas = new ArrayList<>();

            public void update(TrainingEntity data) {
                // A null entity or empty options leaves datas empty, so the count is 0 and
                // bindData never runs with curEntity unset.
                if (data == null) {
                    return;
                }
                if (data.option == null || data.option.size() == 0) {
                    return;
                }
                datas.clear();
                datas.addAll(data.option);
                if (data.replyIsEmpty()) {
                    currentSelectPosition = -1;
                } else {
                    currentSelectPosition = data.reply[0].charAt(0) - 65;
                }
                curEntity = data;
                notifyDataSetChanged();
            }

            @NonNull
            @Override
            public SelectVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ItemSelectBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_select, parent, false);
                return new SelectVH(binding);
            }

            @Override
            public void onBindViewHolder(@NonNull SelectVH holder, int position) {
                holder.bindData(position);
            }

            @Override
            public int getItemCount() {
                return datas.size();
            }

            public boolean isRight(int position) {
                // Option positions map to letters from 65: position 1 is 66, so it is right when
                // the answer starts with 'B'.
                return curEntity.answer.charAt(0) == (position + 65);
            }

            class SelectVH extends RecyclerView.ViewHolder {
                private ItemSelectBinding binding;

                public SelectVH(ItemSelectBinding binding) {
                    super(binding.getRoot());
                    this.binding = binding;
                }

                public void bindData(int position) {
                    String data = datas.get(position);
                    // Labels options "A.", "B." and so on from their positions.
                    binding.itemIndex.setText(String.format("%s.", (char) (position + 65)));
                    binding.itemDesc.setText(data);
                    boolean isRight = isRight(position);
                    // After commit the correct option gets the green stroke and right icon, a
                    // wrong pick gets the red stroke and error icon, and every other option
                    // returns to its plain label.
                    if (curEntity.oneSoundMoreSubjectAllCommit) {
                        binding.isRight.setVisibility(View.VISIBLE);
                        binding.itemIndex.setVisibility(View.GONE);
                        if (isRight) {
                            binding.container.setBackground(BaseApplication.getThemeDrawable(R.drawable.skin_green_stroke_inner_round_8));
                            binding.isRight.setImageResource(R.drawable.ic_hearing_working_right);
                        } else {
                            if (currentSelectPosition == position && !isRight) {
                                binding.container.setBackground(BaseApplication.getThemeDrawable(R.drawable.skin_red_stroke_inner_round_8));
                                binding.isRight.setImageResource(R.drawable.ic_hearing_working_error);
                            } else {
                                binding.isRight.setVisibility(View.GONE);
                                binding.itemIndex.setVisibility(View.VISIBLE);
                                binding.container.setBackground(null);
                            }
                        }
                    } else {
                        binding.isRight.setVisibility(View.GONE);
                        binding.itemIndex.setVisibility(View.VISIBLE);
                        binding.itemIndex.setText(String.format("%s.", (char) (position + 65)));
                        // Before commit only the chosen option is outlined. The others get the
                        // plain background.
                        if (currentSelectPosition == position) {
                            binding.container.setBackground(BaseApplication.getThemeDrawable(R.drawable.skin_text1_stroke_inner_round_8));
                        } else {
                            binding.container.setBackground(BaseApplication.getThemeDrawable(R.drawable.skin_background_inner_8));
                        }
                    }
                    // Clicks do nothing after commit or while the host activity disallows
                    // answering. Otherwise the reply becomes the single letter, and point is 100
                    // only if that letter equals the whole answer string: for answer "B", picking
                    // position 1 gives "B" and 100.
                    binding.getRoot().setOnClickListener(v -> {
                        if (curEntity.oneSoundMoreSubjectAllCommit) {
                            return;
                        }
                        if (getActivity() instanceof ListeningTrainingDetailActivity) {
                            if (!((ListeningTrainingDetailActivity) getActivity()).canCommit()) {
                                return;
                            }
                        }
                        curEntity.reply = new String[]{String.valueOf((char) (position + 65))};
                        if (curEntity.reply[0].equals(curEntity.answer)) {
                            curEntity.point = 100;
                        } else {
                            curEntity.point = 0;
                        }
                        currentSelectPosition = position;
                        // Rebinds only this row's option list, moving the outline to the new pick.
                        notifyDataSetChanged();
                    });
                }
            }
        }


    }

    /**
     * adapter is created in initView, so this must only be called after the view has been created.
     */
    public void refreshStatus() {
        adapter.notifyDataSetChanged();
    }
}
