/*
 * Runs a matching exercise. Items split from the entity's question string fill the left column,
 * and items split from its answer string fill the right column in shuffled order. The user joins
 * them by tapping one item on each side, and each pair is drawn as a line in the line view. Taps
 * arrive through the row holders at onClick, which keeps the pending left and right selection and
 * calls addLine once both are set. When the line count reaches the number of answers, commitResult
 * scores the pairs, writes them to the entity's reply and redraws them through fillAnswer. Drawing
 * needs on-screen positions, so filling from a saved reply waits until the rows are built and the
 * page is visible, tracked by isAutoFill and isCompleteView.
 */
package com.quaviza.activity.articles.exam.fragment;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.quaviza.BaseApplication;
import com.quaviza.activity.articles.exam.entity.SyncTestEntity;
import com.quaviza.activity.course.listener.widget.LineView;
import com.quaviza.activity.course.listener.widget.PathEntity;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.RandomUtil;
import com.quaviza.utils.SpannableUtils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Arrays;

/**
 * Serves as click listener for every row holder and as layout-change listener for every row view,
 * so taps and relayouts both come back here.
 */
public class ConnectionFragment extends BaseAnalysisFragment implements HolderOnClickListener, View.OnLayoutChangeListener {

    /**
     * Inflated once and kept; when the view is recreated it is reused, so rows and lines built by
     * initView survive and only the view fields are rebound.
     */
    private View rootView;
    LinearLayout mContentLayout;
    LineView lineView;
    /**
     * Scoring treats answer j as the match for question j, so these two arrays must stay in the
     * same order.
     */
    private String[] questionsFirst;
    private String[] answersFirst;

    /**
     * One holder per row, indexed by row position; it becomes an empty array when question and
     * answer counts disagree, which makes fillAnswer return early.
     */
    private ViewHolder[] viewHolders;
    /**
     * Row of the pending tap on that side, or -1 when none; addLine resets both to -1 after each
     * line.
     */
    private int selectLeftPosition = -1;
    private int selectRightPosition = -1;

    private String[] answersShuffle; //乱序后的答案，按正确选项排列
    /**
     * randomIndex[r] is the index in answersFirst of the answer shown at right row r, which is
     * also the left row that counts as correct for it; e.g. {2,0,1} means right row 0 shows answer
     * 2 and is correct only when joined to left row 2.
     */
    private int[] randomIndex;
    /**
     * Restored on text items when their highlight or result colouring is removed.
     */
    private Drawable backgroundOut;


    public static ConnectionFragment getInstance(SyncTestEntity syncTestEntity) {
        final ConnectionFragment fragment = new ConnectionFragment();
        final Bundle args = new Bundle();
        args.putParcelable("syncTestEntity", syncTestEntity);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Armed when the view is first created and cleared once the saved reply has been drawn, so the
     * automatic fill runs at most once after that.
     */
    private boolean isAutoFill;
    /**
     * Set once the rows are built: after the last image display, or 50 ms after text-only rows are
     * added; fillAnswer needs rows that are laid out.
     */
    private boolean isCompleteView;

    /**
     * Covers rows that are ready before the page is shown: the reply is filled on becoming
     * visible, and the line view is invalidated 500 ms later so lines added by fillAnswer's 100 ms
     * delayed task are drawn.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isAutoFill && isCompleteView && isVisibleToUser) {
            fillAnswer();
            isAutoFill = false;
            new Handler().postDelayed(() -> {
                if (lineView != null) {
                    lineView.invalidate();
                }
            }, 500);
        }
    }

    /**
     * Prepares another attempt by removing selection and result colouring from the visible item on
     * each side of every row. It also clears the left tint that refreshLeftIcon sets, sets
     * isCommit back to false and removes all lines.
     */
    @Override
    public void replyExamTest() {
        for (ViewHolder holder : viewHolders) {
            View view = holder.getVisibleLeftView();
            if (view instanceof RoundedImageView) {
                ((RoundedImageView) view).setBorderColor(BaseApplication.getThemeColor(R.color.transparent));
            } else {
                ViewCompat.setBackground(view, backgroundOut);
                ViewCompat.setBackgroundTintList(view, null);
            }
            view = holder.getVisibleRightView();
            if (view instanceof RoundedImageView) {
                ((RoundedImageView) view).setBorderColor(BaseApplication.getThemeColor(R.color.transparent));
            } else {
                ViewCompat.setBackground(view, backgroundOut);
            }
        }
        lineView.isCommit = false;
        lineView.clearLine();
    }


    /**
     * Restores the stored reply: reports the entity's score through event, removes the current
     * lines and redraws them with fillAnswer; it does nothing while the fragment is detached.
     */
    @Override
    protected void setFirstUserChoose() {
        if (getActivity() != null) {
            event.updateSyncTestScore(syncTestEntity);
            lineView.clearLine();
            fillAnswer();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backgroundOut = BaseApplication.getThemeDrawable(R.drawable.skin_background_out_8);
    }

    /**
     * True once an entity exists and its reply is not empty; onClick then ignores taps, so the
     * pairs of an answered exercise cannot be changed.
     */
    @Override
    protected boolean isOver() {
        return syncTestEntity == null || syncTestEntity.replyIsEmpty() ? false : true;
    }

    @Override
    protected void updateTime(int time) {
        if (syncTestEntity != null) {
            syncTestEntity.used_time = time;
        }
    }

    /**
     * The first call inflates, binds and builds the rows and arms the automatic fill; later calls
     * only rebind fields on the cached view, so initView never adds duplicate rows.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_connection, container, false);
            bindViews(rootView);
            initView();
            isAutoFill = true;
        } else {
            bindViews(rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // play is started here only if the page is already visible.
        if (getUserVisibleHint()) {
            play();
        }
    }

    /**
     * 自动填充答案
     */
    private void fillAnswer() {
        // Nothing is drawn unless the reply has one entry per answer and rows exist; a reply of
        // another length does not fit this item set.
        if (syncTestEntity.reply == null || syncTestEntity.reply.length != answersFirst.length || viewHolders == null || viewHolders.length == 0) {
            return;
        }
        if (null == lineView) {
            return;
        }
        // Set here and cleared in replyExamTest, marking the line view as showing a submitted
        // answer.
        lineView.isCommit = true;
        // Only a full score of 100 shows the right divider; any other score shows the error
        // divider.
        if (syncTestEntity.score == 100) {
            mRightDivider.setVisibility(View.VISIBLE);
        } else {
            mErrorDivider.setVisibility(View.VISIBLE);
        }
        mAnalysisLayout.setVisibility(View.VISIBLE);
        // Line endpoints come from screen positions, so drawing is delayed 100 ms to let pending
        // layout finish.
        new Handler().postDelayed(() -> {
            for (int index = 0; index < syncTestEntity.reply.length; index++) {
                // reply is indexed by right row and holds the left row joined to it; e.g.
                // {"1","0"} draws left 1 to right 0 and left 0 to right 1. A non-numeric entry
                // makes parseInt throw NumberFormatException.
                int selectLeftPosition = Integer.parseInt(syncTestEntity.reply[index]);
                addViewByPosition(selectLeftPosition, index);
            }
            refreshLeftIcon();
        }, 100);
    }

    /**
     * 刷新左侧头像颜色
     */
    private void refreshLeftIcon() {
        // Colour lookups need a context, so a detached fragment skips the recolouring.
        if (getContext() == null) {
            return;
        }
        ColorStateList colorRight = ContextCompat.getColorStateList(getContext(), R.color.skin_text_green);
        ColorStateList colorError = ContextCompat.getColorStateList(getContext(), R.color.red_neutral);
        for (int index = 0; index < questionsFirst.length; index++) {
            // Left rows without a line keep their current look.
            PathEntity pathEntity = lineView.getPathEntityByLeft(index);
            if (pathEntity != null) {
                // Image-left types 1 and 3 recolour the image border, while text-left types 2 and
                // 4 get the border drawable tinted; either way the colour is green when the line
                // reports right and red otherwise.
                switch (syncTestEntity.ligature_type) {
                    case 1:
                    case 3: {
                        if (pathEntity.isRight()) {
                            viewHolders[index].mLeftImage.setBorderColor(colorRight);
                        } else {
                            viewHolders[index].mLeftImage.setBorderColor(colorError);
                        }
                    }
                    break;
                    case 2:
                    case 4: {
                        if (pathEntity.isRight()) {
                            viewHolders[index].mLeftContent.setBackgroundResource(R.drawable.blue_border);
                            ViewCompat.setBackgroundTintList(viewHolders[index].mLeftContent, colorRight);
                        } else {
                            viewHolders[index].mLeftContent.setBackgroundResource(R.drawable.blue_border);
                            ViewCompat.setBackgroundTintList(viewHolders[index].mLeftContent, colorError);
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void initView() {
        // The pipe is escaped because split takes a regex, and a bare | would split between every
        // character.
        questionsFirst = syncTestEntity.question.split("\\|");
        answersFirst = syncTestEntity.answer.split("\\|");
        // Shuffling must come first because the count check below compares against the shuffled
        // answers.
        fillShuffle();
        // No questions, or unequal counts, leave an empty holder array and show a parse-error
        // toast, so no rows are shown.
        if ((questionsFirst.length == 0) || (questionsFirst.length != answersShuffle.length)) {
            viewHolders = new ViewHolder[0];
            showToast("题型解析错误");
            return;
        }
        viewHolders = new ViewHolder[questionsFirst.length];
        // Each case adds one row per question in order and registers the fragment for the row's
        // layout changes, so the automatic fill and the path refresh can run after layout. It then
        // fills each side with text or an image as the type requires.
        switch (syncTestEntity.ligature_type) {
            //选项是文字题干是图片 --图片-文字
            case 1: {
                for (int i = 0; i < questionsFirst.length; i++) {
                    String answer = answersShuffle[i];
                    ViewGroup view = inflaterItemView(i);
                    view.addOnLayoutChangeListener(this);
                    mContentLayout.addView(view);
                    viewHolders[i].mRightContent.setText(SpannableUtils.getExamHtmlText(answer));
                    displayQuestionImage(i);
                }
            }
            break;
            //选项是图片题干是文字 --文字-图片
            case 2: {
                for (int i = 0; i < questionsFirst.length; i++) {
                    String question = questionsFirst[i];
                    ViewGroup view = inflaterItemView(i);
                    view.addOnLayoutChangeListener(this);
                    mContentLayout.addView(view);
                    viewHolders[i].mLeftContent.setText(SpannableUtils.getExamHtmlText(question));
                    displayAnswerImage(i);
                }
            }
            break;
            //选项是图片题干是图片 --图片-图片
            case 3: {
                for (int i = 0; i < questionsFirst.length; i++) {
                    ViewGroup view = inflaterItemView(i);
                    view.addOnLayoutChangeListener(this);
                    mContentLayout.addView(view);
                    displayQuestionImage(i);
                    displayAnswerImage(i);
                }
            }
            break;
            //选项是文字题干是文字 --文字-文字
            case 4: {
                for (int i = 0; i < questionsFirst.length; i++) {
                    String question = questionsFirst[i];
                    String answer = answersShuffle[i];
                    ViewGroup view = inflaterItemView(i);
                    view.addOnLayoutChangeListener(this);
                    mContentLayout.addView(view);
                    viewHolders[i].mLeftContent.setText(SpannableUtils.getExamHtmlText(question));
                    viewHolders[i].mRightContent.setText(SpannableUtils.getExamHtmlText(answer));
                }
                // Text-only rows have no image load to mark completion, so completion is set 50 ms
                // after the rows are added, and the reply is filled at once if the page is
                // visible.
                new Handler().postDelayed(() -> {
                    isCompleteView = true;
                    if (isAutoFill && getUserVisibleHint()) {
                        fillAnswer();
                        isAutoFill = false;
                    }
                }, 50);
            }
            break;
        }
    }

    /**
     * 乱序
     */
    private void fillShuffle() {
        // The seed depends only on the entity's id and listid, computed in long arithmetic and
        // narrowed to int; e.g. id 12 and listid 3 give seed 120003.
        randomIndex = RandomUtil.getRandomIndex((int) (syncTestEntity.id * 10000L + syncTestEntity.listid), answersFirst.length);
        LogUtil.e(Arrays.toString(randomIndex));
        answersShuffle = new String[answersFirst.length];
        for (int i = 0; i < randomIndex.length; i++) {
            answersShuffle[i] = answersFirst[randomIndex[i]];
        }
    }

    /**
     * Stores the holder at its position before returning, which initView relies on when it sets
     * text or images right after. The view is inflated without a parent, so the caller must add
     * it.
     */
    private ViewGroup inflaterItemView(int position) {
        ViewGroup view = (ViewGroup) getLayoutInflater().inflate(R.layout.item_connection_item, null, false);
        ViewHolder holder = new ViewHolder(position, syncTestEntity.ligature_type, view);
        holder.setOnClickListener(this);
        viewHolders[position] = holder;
        return view;
    }

    /**
     * Because initView calls this in ascending order, loading the last row's image marks the rows
     * complete for the automatic fill.
     */
    private void displayAnswerImage(int position) {
        Images.getInstance().display(answersShuffle[position], viewHolders[position].mRightImage);
        if (position == answersShuffle.length - 1) {
            isCompleteView = true;
        }
    }

    /**
     * Loads the question image for a row and, like displayAnswerImage, marks the rows complete on
     * the last one.
     */
    private void displayQuestionImage(int position) {
        Images.getInstance().display(questionsFirst[position], viewHolders[position].mLeftImage);
        if (position == questionsFirst.length - 1) {
            isCompleteView = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    LinearLayout mErrorDivider;
    LinearLayout mRightDivider;

    /**
     * Rerun on every onCreateView so the fields point into the current view. dp5 is the extra
     * horizontal offset that onLayoutChange adds to line starts.
     */
    private void bindViews(View rootView) {
        mContentLayout = rootView.findViewById(R.id.content_layout);
        lineView = rootView.findViewById(R.id.surfaceView);
        mErrorDivider = rootView.findViewById(R.id.error_divider);
        mRightDivider = rootView.findViewById(R.id.right_divider);
        dp5 = getResources().getDimensionPixelSize(R.dimen.dp5);
    }

    //测量更新左侧的选择图标
    int dp5;

    /**
     * The id of the tapped view picks the side: a left tap moves the left highlight to this row, a
     * right tap moves the right one, and the tap that completes a pair calls addLine. For example,
     * taps on left 0, left 2 and then right 1 draw a single line from left 2 to right 1.
     */
    @Override
    public void onClick(int position, View view) {
        if (isOver()) {
            return;
        }
        switch (view.getId()) {
            case R.id.left_content: {
                // Removes the highlight from the previously chosen item on this side before
                // marking the new one.
                if (selectLeftPosition != -1) {
                    ViewCompat.setBackground(viewHolders[selectLeftPosition].mLeftContent, backgroundOut);
                }
                selectLeftPosition = position;
                viewHolders[selectLeftPosition].mLeftContent.setBackgroundResource(R.drawable.blue_border);
                if (selectRightPosition != -1) {
                    addLine();
                }
            }
            break;

            case R.id.left_image: {
                if (selectLeftPosition != -1) {
                    viewHolders[selectLeftPosition].mLeftImage.setBorderColor(BaseApplication.getThemeColor(R.color.transparent));
                }
                selectLeftPosition = position;
                viewHolders[selectLeftPosition].mLeftImage.setBorderColor(0xFF0088FF);
                if (selectRightPosition != -1) {
                    addLine();
                }
            }
            break;
            case R.id.right_content: {
                if (selectRightPosition != -1) {
                    ViewCompat.setBackground(viewHolders[selectRightPosition].mRightContent, backgroundOut);
                }
                selectRightPosition = position;
                viewHolders[selectRightPosition].mRightContent.setBackgroundResource(R.drawable.blue_border);
                if (selectLeftPosition != -1) {
                    addLine();
                }
            }
            break;


            case R.id.right_image: {
                if (selectRightPosition != -1) {
                    viewHolders[selectRightPosition].mRightImage.setBorderColor(BaseApplication.getThemeColor(R.color.transparent));
                }
                selectRightPosition = position;
                viewHolders[selectRightPosition].mRightImage.setBorderColor(0xFF0088FF);

                if (selectLeftPosition != -1) {
                    addLine();
                }
            }
            break;
        }
    }

    private void addLine() {
        // Any line already on either chosen item is removed first, so each item keeps at most one
        // line and a new pairing replaces the old. That is why a line count equal to
        // answersFirst.length means every item is paired.
        lineView.deleteLineByLeftPosition(selectLeftPosition);
        lineView.deleteLineByRightPosition(selectRightPosition);
        addViewByPosition(selectLeftPosition, selectRightPosition);
        // Now that both items are joined, their selection highlight is cleared.
        View view = viewHolders[selectLeftPosition].getVisibleLeftView();
        if (view instanceof RoundedImageView) {
            ((RoundedImageView) view).setBorderColor(BaseApplication.getThemeColor(R.color.transparent));
        } else {
            ViewCompat.setBackground(view, backgroundOut);
        }
        view = viewHolders[selectRightPosition].getVisibleRightView();
        if (view instanceof RoundedImageView) {
            ((RoundedImageView) view).setBorderColor(BaseApplication.getThemeColor(R.color.transparent));
        } else {
            ViewCompat.setBackground(view, backgroundOut);
        }
        selectLeftPosition = -1;
        selectRightPosition = -1;
        if (lineView.getLineCount() == answersFirst.length) {
            commitResult();
        }
    }

    /**
     * Builds a line from the middle of the left item's right edge to the middle of the right
     * item's left edge, relative to the content layout's screen position minus its margins.
     * Example: origin (16, 200) and a left view at screen (40, 300) sized 200x80 give a start of
     * (40-16+200, 300-200+40) = (224, 140).
     */
    private void addViewByPosition(int selectLeftPosition, int selectRightPosition) {
        int[] location = new int[2];
        mContentLayout.getLocationOnScreen(location);
        // The cast requires the content layout to sit in a FrameLayout; parentLeft and parentTop
        // are kept for reuse in onLayoutChange.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mContentLayout.getLayoutParams();
        parentLeft = location[0] - lp.leftMargin;
        parentTop = location[1] - lp.topMargin;

        viewHolders[selectLeftPosition].getVisibleLeftView().getLocationOnScreen(location);
        float leftX = location[0] - parentLeft + viewHolders[selectLeftPosition].getVisibleLeftView().getWidth();
        float leftY = location[1] - parentTop + (viewHolders[selectLeftPosition].getVisibleLeftView().getHeight() >> 1);

        viewHolders[selectRightPosition].getVisibleRightView().getLocationOnScreen(location);
        float rightX = location[0] - parentLeft;
        float rightY = location[1] - parentTop + (viewHolders[selectRightPosition].getVisibleRightView().getHeight() >> 1);
        PathEntity pathEntity = new PathEntity();
        pathEntity.updateStart(leftX, leftY);
        pathEntity.updateEnd(rightX, rightY);
        pathEntity.leftPosition = selectLeftPosition;
        pathEntity.rightPosition = selectRightPosition;
        // Stores the answer index shown at this right row, which is the left row counted as
        // correct.
        pathEntity.correctRightPosition = randomIndex[pathEntity.rightPosition];
        lineView.addLine(pathEntity);
    }

    //提交用户选择的结果
    private void commitResult() {
        // Rebuilt per right row, holding the left row joined to it; this is the layout that
        // fillAnswer reads back.
        syncTestEntity.reply = new String[answersFirst.length];
        int score = 0;
        for (int index = 0; index < answersFirst.length; index++) {
            int correctIndex = randomIndex[index]; //正确选项
            int selectPosition = lineView.leftPositionByRight(index);
            syncTestEntity.reply[index] = String.valueOf(selectPosition);
            // grade is the score divisor; when it is zero or negative it becomes the number of
            // pairs.
            if (syncTestEntity.grade <= 0) {
                syncTestEntity.grade = answersFirst.length;
            }
            // Each correct pair adds 100; e.g. 3 of 4 correct gives 300/4 = 75. The cap below
            // applies when grade is smaller than the pair count.
            if (correctIndex == selectPosition) {
                score += 100;
            }
        }
        refreshLeftIcon();
        // Requests that the next layout change move the line starts.
        isRefreshPath = true;
        syncTestEntity.score = score / syncTestEntity.grade;
        if (syncTestEntity.score > 100) {
            syncTestEntity.score = 100;
        }
        event.commit("");
        // Lines are dropped without a redraw and rebuilt from reply by fillAnswer, which also
        // shows the dividers and the analysis.
        lineView.clearLineNotRefresh();
        fillAnswer();
    }

    /**
     * Removes all lines; selection highlights and reply stay as they are.
     */
    public void clearLines() {
        lineView.clearLine();
    }

    public void cancerPre() {
        lineView.cancerPre();
    }

    /**
     * Origin of the line coordinates, set by addViewByPosition and reused by onLayoutChange.
     */
    int parentLeft;
    int parentTop;
    /**
     * Set by commitResult and consumed by the first layout change after it.
     */
    private boolean isRefreshPath = false;

    /**
     * Called on each row's layout change, so it doubles as the signal that positions are ready for
     * the pending automatic fill.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        LogUtil.e("onLayoutChange");
        if (isAutoFill && isCompleteView && getUserVisibleHint()) {
            LogUtil.e("自动填充");
            fillAnswer();
            isAutoFill = false;
        }
        //提交后重新计算连线的起点
        if (isRefreshPath) {
            isRefreshPath = false;
            int[] location = new int[2];
            // Every line start is moved to row 0's left view right edge plus dp5 pixels, using the
            // origin from the last addViewByPosition call.
            viewHolders[0].getVisibleLeftView().getLocationOnScreen(location);
            float leftX = location[0] - parentLeft + viewHolders[0].getVisibleLeftView().getWidth() + dp5;
            lineView.updateLineStartX(leftX);//设置路径的起点
        }
    }


    /**
     * Holds the four possible item views of one row and shows the two that fit the exercise type;
     * taps on any of them are forwarded with the row position.
     */
    static class ViewHolder implements View.OnClickListener {
        AppCompatTextView mLeftContent;
        View mMiddleSpace;
        AppCompatTextView mRightContent;
        RoundedImageView mLeftImage;
        RoundedImageView mRightImage;
        private int type;
        private int position;

        /**
         * All four views start hidden, then the type shows one left and one right view. Types 1, 2
         * and 4 also set layout weights for the visible text and the middle gap, while type 3
         * keeps the layout's weights.
         */
        ViewHolder(int position, int type, View view) {
            this.position = position;
            this.type = type;
            mLeftContent = view.findViewById(R.id.left_content);
            mLeftImage = view.findViewById(R.id.left_image);
            mMiddleSpace = view.findViewById(R.id.middle_space);
            mRightContent = view.findViewById(R.id.right_content);
            mRightImage = view.findViewById(R.id.right_image);
            mLeftContent.setOnClickListener(this);
            mLeftImage.setOnClickListener(this);
            mRightContent.setOnClickListener(this);
            mRightImage.setOnClickListener(this);

            mLeftContent.setVisibility(View.GONE);
            mLeftImage.setVisibility(View.GONE);

            mRightContent.setVisibility(View.GONE);
            mRightImage.setVisibility(View.GONE);
            switch (type) {
                //选项是文字题干是图片 --图片-文字
                case 1: {
                    mLeftImage.setVisibility(View.VISIBLE);
                    mRightContent.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mMiddleSpace.getLayoutParams();
                    lp.weight = 3;
                    lp = (LinearLayout.LayoutParams) mRightContent.getLayoutParams();
                    lp.weight = 4.5f;
                }
                break;
                //选项是图片题干是文字 --文字-图片
                case 2: {
                    mLeftContent.setVisibility(View.VISIBLE);
                    mRightImage.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mLeftContent.getLayoutParams();
                    lp.weight = 4.5f;
                    lp = (LinearLayout.LayoutParams) mMiddleSpace.getLayoutParams();
                    lp.weight = 3;
                }
                break;
                //选项是图片题干是图片 --图片-图片
                case 3: {
                    mLeftImage.setVisibility(View.VISIBLE);
                    mRightImage.setVisibility(View.VISIBLE);
                }
                break;
                //选项是文字题干是文字 --文字-文字
                case 4: {
                    mLeftContent.setVisibility(View.VISIBLE);
                    mRightContent.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mLeftContent.getLayoutParams();
                    lp.weight = 3.5f;
                    lp = (LinearLayout.LayoutParams) mMiddleSpace.getLayoutParams();
                    lp.weight = 3;
                    lp = (LinearLayout.LayoutParams) mRightContent.getLayoutParams();
                    lp.weight = 3.5f;
                }
                break;
            }
        }

        /**
         * Unknown types fall back to the left text view; drawing and highlighting always use the
         * view returned here.
         */
        View getVisibleLeftView() {
            switch (type) {
                //选项是文字题干是图片 --图片-文字
                case 1: {
                    return mLeftImage;
                }
                //选项是图片题干是文字 --文字-图片
                case 2: {
                    return mLeftContent;
                }
                //选项是图片题干是图片 --图片-图片
                case 3: {
                    return mLeftImage;
                }
                //选项是文字题干是文字 --文字-文字
                case 4: {
                    return mLeftContent;
                }
            }
            return mLeftContent;
        }

        /**
         * Unknown types fall back to the right image view.
         */
        View getVisibleRightView() {
            switch (type) {
                //选项是文字题干是图片 --图片-文字
                case 1: {
                    return mRightContent;
                }
                //选项是图片题干是文字 --文字-图片
                case 2: {
                    return mRightImage;
                }
                //选项是图片题干是图片 --图片-图片
                case 3: {
                    return mRightImage;
                }
                //选项是文字题干是文字 --文字-文字
                case 4: {
                    return mRightContent;
                }
            }
            return mRightImage;
        }

        HolderOnClickListener holderOnClickListener;

        public void setOnClickListener(HolderOnClickListener holderOnClickListener) {
            this.holderOnClickListener = holderOnClickListener;
        }

        /**
         * Passes the tapped view itself, so the listener can switch on its id.
         */
        @Override
        public void onClick(View v) {
            if (holderOnClickListener != null) {
                holderOnClickListener.onClick(position, v);
            }
        }
    }
}
