/*
 * Runs a matching exercise in which the user links each left-hand question item to one right-hand
 * answer item, drawing lines between them. initView splits the question and answer strings on "|",
 * shuffles the answers with a fixed seed and builds one row per pair, showing text or images on
 * each side depending on ligatureType. Taps go from each ViewHolder to onClick, which keeps a
 * pending left and right selection; once both are set, addLine draws a PathEntity on the LineView.
 * When every row is linked, commitResult scores and stores the reply, then fillAnswer redraws the
 * saved lines with coloured marks. A saved reply is replayed once, after the rows exist and the
 * fragment is visible, through the isAutoFill and isCompleteView flags that setUserVisibleHint,
 * onLayoutChange and initView all check.
 */
package com.quaviza.activity.course.listener.fragment;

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
import com.quaviza.activity.course.listener.activity.ListeningTrainingDetailActivity;
import com.quaviza.activity.course.listener.entity.TrainingEntity;
import com.quaviza.activity.course.listener.widget.LineView;
import com.quaviza.activity.course.listener.widget.PathEntity;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.RandomUtil;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Arrays;

public class ConnectionFragment extends BaseAnalysisFragment implements HolderOnClickListener, View.OnLayoutChangeListener {

    private View rootView;

    /**
     * Answers in their original order; answersFirst[k] is the correct match for questionsFirst[k].
     */
    private String[] answersFirst;
    private String[] questionsFirst;
    private String[] answersShuffle;
    /**
     * randomIndex[r] is the original index of the answer shown in right row r, and so also the
     * left row that right row r should be linked to.
     */
    private int[] randomIndex;
    private ViewHolder[] viewHolders;

    LinearLayout mContentLayout;
    LineView lineView;
    /**
     * Row indexes of the pending left and right taps; -1 means nothing is selected on that side.
     */
    private int selectLeftPosition = -1, selectRightPosition = -1;
    private Drawable normalDrawable;
    /**
     * Becomes true when the last row's image is requested (types 1 to 3) or 50 ms after the text
     * rows are built (type 4); until then a saved reply is not replayed.
     */
    private boolean isCompleteView;
    /**
     * Set when the rows are first built and cleared by whichever gate replays the saved reply
     * first, so the replay happens only once.
     */
    private boolean isAutoFill;
    LinearLayout mErrorDivider;
    LinearLayout mRightDivider;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers the case where the views were ready before the fragment became visible. The 500
        // ms redraw runs after fillAnswer's own 100 ms delayed step has added the lines.
        if (isAutoFill && isCompleteView && isVisibleToUser) {
            fillAnswer();
            isAutoFill = false;
            new Handler().postDelayed(() -> {
                if (lineView != null) lineView.invalidate();
            }, 500);
        }
    }

    public static ConnectionFragment getInstance(TrainingEntity entity) {
        ConnectionFragment fragment = new ConnectionFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("trainingEntity", entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Lets the user answer again: every row's visible views get their normal look back, including
     * the tint that refreshLeftIcon puts on left text. The LineView is then unlocked and emptied.
     */
    @Override
    public void replyExamTest() {
        for (ViewHolder viewHolder : viewHolders) {
            View view = viewHolder.getVisibleLeftView();
            if (view instanceof RoundedImageView) {
                ((RoundedImageView) view).setBorderColor(BaseApplication.getThemeColor(R.color.transparent));
            } else {
                ViewCompat.setBackground(view, normalDrawable);
                ViewCompat.setBackgroundTintList(view, null);
            }
            view = viewHolder.getVisibleRightView();
            if (view instanceof RoundedImageView) {
                ((RoundedImageView) view).setBorderColor(BaseApplication.getThemeColor(R.color.transparent));
            } else {
                ViewCompat.setBackground(view, normalDrawable);
            }
        }
        lineView.isCommit = false;
        lineView.clearLine();
    }

    /**
     * Pushes the stored score through the event, then replaces any drawn lines with the saved
     * reply.
     */
    @Override
    protected void setFirstUserChoose() {
        if (getActivity() == null) return;
        event.updateSyncTestScore(trainingEntity);
        lineView.clearLine();
        fillAnswer();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        normalDrawable = BaseApplication.getThemeDrawable(R.drawable.skin_background_out_8);
    }

    /**
     * Counts as answered once a reply is stored; onClick ignores taps from then on.
     */
    @Override
    protected boolean isOver() {
        return trainingEntity != null && !trainingEntity.replyIsEmpty();
    }

    @Override
    protected void updateTime(int time) {
        if (trainingEntity != null)
            trainingEntity.used_time = time;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept, so the rows are built only once even if the view is requested
        // again. The auto-fill flag is armed only on that first build.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_connection, container, false);
            mContentLayout = rootView.findViewById(R.id.content_layout);
            lineView = rootView.findViewById(R.id.surfaceView);
            mErrorDivider = rootView.findViewById(R.id.error_divider);
            mRightDivider = rootView.findViewById(R.id.right_divider);
            dp5 = getResources().getDimensionPixelSize(R.dimen.dp5);
            initView();
            isAutoFill = true;
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts playback straight away only when the fragment is already visible.
        if (getUserVisibleHint()) play();
    }

    /**
     * reply[i] holds the left row linked to right row i, so each saved entry is redrawn as the
     * line left reply[i] to right i. For example, {"2","0","1"} draws 2→0, 0→1 and 1→2.
     */
    private void fillAnswer() {
        // Returns if there is no reply, if its length does not match the number of pairs, or if
        // the rows or LineView do not exist yet.
        if (trainingEntity.reply == null || trainingEntity.reply.length != answersFirst.length)
            return;
        if (viewHolders == null || viewHolders.length == 0 || lineView == null) return;
        // Marks the LineView as committed before any lines are added.
        lineView.isCommit = true;
        if (trainingEntity.point == 100) {
            mRightDivider.setVisibility(View.VISIBLE);
        } else {
            mErrorDivider.setVisibility(View.VISIBLE);
        }
        mAnalysisLayout.setVisibility(View.VISIBLE);
        // The 100 ms delay lets the rows finish layout, so getLocationOnScreen gives their final
        // positions. Integer.parseInt throws if an entry is not a number.
        new Handler().postDelayed(() -> {
            for (int i = 0; i < trainingEntity.reply.length; i++) {
                addViewByPosition(Integer.parseInt(trainingEntity.reply[i]), i);
            }
            refreshLeftIcon();
        }, 100);
    }

    /**
     * Colours each linked left item by whether its line is right: green or red border for image
     * types 1 and 3, and a tinted blue_border background for text types 2 and 4. Left rows with no
     * line are skipped.
     */
    private void refreshLeftIcon() {
        if (getContext() == null) return;
        ColorStateList green = ContextCompat.getColorStateList(getContext(), R.color.skin_text_green);
        ColorStateList red = ContextCompat.getColorStateList(getContext(), R.color.skin_text_red);
        for (int i = 0; i < questionsFirst.length; i++) {
            PathEntity entity = lineView.getPathEntityByLeft(i);
            if (entity == null) continue;
            switch (trainingEntity.ligatureType) {
                case 1:
                case 3:
                    if (entity.isRight()) {
                        viewHolders[i].mLeftImage.setBorderColor(green);
                    } else {
                        viewHolders[i].mLeftImage.setBorderColor(red);
                    }
                    break;
                case 2:
                case 4:
                    viewHolders[i].mLeftContent.setBackgroundResource(R.drawable.blue_border);
                    if (entity.isRight()) {
                        ViewCompat.setBackgroundTintList(viewHolders[i].mLeftContent, green);
                    } else {
                        ViewCompat.setBackgroundTintList(viewHolders[i].mLeftContent, red);
                    }
                    break;
            }
        }
    }

    @Override
    public void initView() {
        // The regex needs the escaped bar, because an unescaped "|" would split between every
        // character.
        questionsFirst = trainingEntity.question.split("\\|");
        answersFirst = trainingEntity.answer.split("\\|");
        fillShuffle();
        // On a malformed entry the fragment keeps an empty array and shows only the toast.
        if (questionsFirst.length == 0 || questionsFirst.length != answersShuffle.length) {
            viewHolders = new ViewHolder[0];
            showToast("题型解析错误");
            return;
        }
        // One holder per question; inflaterItemView fills each slot before the loop body reads
        // viewHolders[i].
        viewHolders = new ViewHolder[questionsFirst.length];
        switch (trainingEntity.ligatureType) {
            case 1://右侧文字、左侧图片
                for (int i = 0; i < questionsFirst.length; i++) {
                    String answer = answersShuffle[i];
                    View itemView = inflaterItemView(i);
                    // Each row reports layout changes, so onLayoutChange can replay the reply or
                    // realign lines after the rows are measured.
                    itemView.addOnLayoutChangeListener(this);
                    mContentLayout.addView(itemView);
                    viewHolders[i].mRightContent.setText(answer);
                    displayQuestionImage(i);
                }
                break;
            case 2://左侧文字，右侧图片
                for (int i = 0; i < questionsFirst.length; i++) {
                    String question = questionsFirst[i];
                    View itemView = inflaterItemView(i);
                    itemView.addOnLayoutChangeListener(this);
                    mContentLayout.addView(itemView);
                    viewHolders[i].mLeftContent.setText(question);
                    displayAnswerImage(i);
                }
                break;
            case 3://左右都是图片
                for (int i = 0; i < questionsFirst.length; i++) {
                    View itemView = inflaterItemView(i);
                    itemView.addOnLayoutChangeListener(this);
                    mContentLayout.addView(itemView);
                    displayQuestionImage(i);
                    displayAnswerImage(i);
                }
                break;
            case 4://右侧文字、左侧文字
                for (int i = 0; i < questionsFirst.length; i++) {
                    String question = questionsFirst[i];
                    String answer = answersShuffle[i];
                    View itemView = inflaterItemView(i);
                    itemView.addOnLayoutChangeListener(this);
                    mContentLayout.addView(itemView);
                    viewHolders[i].mLeftContent.setText(question);
                    viewHolders[i].mRightContent.setText(answer);
                }
                // Type 4 loads no images, so nothing else would set isCompleteView; this short
                // delayed post sets it and replays the reply if the fragment is visible.
                new Handler().postDelayed(() -> {
                    isCompleteView = true;
                    if (isAutoFill && getUserVisibleHint()) {
                        fillAnswer();
                        isAutoFill = false;
                    }
                }, 50);
                break;
        }
    }

    private void fillShuffle() {
        // seeded by question and lesson id so the order stays the same between visits
        randomIndex = RandomUtil.getRandomIndex(trainingEntity.id * 10000 + trainingEntity.lessonid, answersFirst.length);
        LogUtil.e(Arrays.toString(randomIndex));
        // Right row i shows answersFirst[randomIndex[i]]; for example, answers {A,B,C} with
        // randomIndex {2,0,1} give {C,A,B}.
        answersShuffle = new String[answersFirst.length];
        for (int i = 0; i < randomIndex.length; i++) {
            answersShuffle[i] = answersFirst[randomIndex[i]];
        }
    }

    private View inflaterItemView(int i) {
        // The row is inflated without a parent; mContentLayout adds it afterwards. The holder is
        // stored at index i before the view is returned, so callers can use viewHolders[i]
        // straight away.
        ViewGroup view = (ViewGroup) getLayoutInflater().inflate(R.layout.item_connection_item, null, false);
        ViewHolder viewHolder = new ViewHolder(i, trainingEntity.ligatureType, view);
        viewHolder.setOnClickListener(this);
        viewHolders[i] = viewHolder;
        return view;
    }

    private void displayAnswerImage(int position) {
        Images.getInstance().display(answersShuffle[position], viewHolders[position].mRightImage);
        // Reaching the last row means every image has been requested, which opens the auto-fill
        // gate.
        if (position == answersShuffle.length - 1) isCompleteView = true;
    }

    private void displayQuestionImage(int position) {
        Images.getInstance().display(questionsFirst[position], viewHolders[position].mLeftImage);
        if (position == questionsFirst.length - 1) isCompleteView = true;
    }

    @Override
    public void onClick(int i, View view) {
        // Taps are ignored once a reply exists, or when the hosting detail activity refuses
        // commits.
        if (isOver()) return;
        if (getActivity() instanceof ListeningTrainingDetailActivity) {
            if (!((ListeningTrainingDetailActivity) getActivity()).canCommit()) return;
        }
        switch (view.getId()) {
            case R.id.left_content:
                // Each case restores the previously selected item on that side, highlights the new
                // one, and draws a line if the other side already has a selection. Picking again
                // on the same side therefore just moves the selection.
                if (selectLeftPosition != -1) {
                    ViewCompat.setBackground(viewHolders[selectLeftPosition].mLeftContent, normalDrawable);
                }
                selectLeftPosition = i;
                viewHolders[i].mLeftContent.setBackgroundResource(R.drawable.blue_border);
                if (selectRightPosition != -1) {
                    addLine();
                }
                break;
            case R.id.left_image:
                if (selectLeftPosition != -1) {
                    viewHolders[selectLeftPosition].mLeftImage.setBorderColor(BaseApplication.getThemeColor(R.color.transparent));
                }
                selectLeftPosition = i;
                viewHolders[i].mLeftImage.setBorderColor(0xFF0088FF);
                if (selectRightPosition != -1) {
                    addLine();
                }
                break;
            case R.id.right_content:
                if (selectRightPosition != -1) {
                    ViewCompat.setBackground(viewHolders[selectRightPosition].mRightContent, normalDrawable);
                }
                selectRightPosition = i;
                viewHolders[i].mRightContent.setBackgroundResource(R.drawable.blue_border);
                if (selectLeftPosition != -1) {
                    addLine();
                }
                break;
            case R.id.right_image:
                if (selectRightPosition != -1) {
                    viewHolders[selectRightPosition].mRightImage.setBorderColor(BaseApplication.getThemeColor(R.color.transparent));
                }
                selectRightPosition = i;
                viewHolders[i].mRightImage.setBorderColor(0xFF0088FF);
                if (selectLeftPosition != -1) {
                    addLine();
                }
                break;
        }
    }

    /**
     * Any line already touching either selected row is removed first, so each left row and each
     * right row keeps at most one line. The new line is then drawn, both highlights are cleared
     * and the selection resets.
     */
    private void addLine() {
        lineView.deleteLineByLeftPosition(selectLeftPosition);
        lineView.deleteLineByRightPosition(selectRightPosition);
        addViewByPosition(selectLeftPosition, selectRightPosition);

        View view = viewHolders[selectLeftPosition].getVisibleLeftView();
        if (view instanceof RoundedImageView) {
            ((RoundedImageView) view).setBorderColor(BaseApplication.getThemeColor(R.color.transparent));
        } else {
            ViewCompat.setBackground(view, normalDrawable);
        }

        view = viewHolders[selectRightPosition].getVisibleRightView();
        if (view instanceof RoundedImageView) {
            ((RoundedImageView) view).setBorderColor(BaseApplication.getThemeColor(R.color.transparent));
        } else {
            ViewCompat.setBackground(view, normalDrawable);
        }
        selectLeftPosition = -1;
        selectRightPosition = -1;
        // For example, with three pairs the third line commits. The removals above stop the count
        // from reaching the total through duplicate links.
        if (lineView.getLineCount() == answersFirst.length) {
            commitResult();
        }
    }

    int parentLeft;
    int parentTop;
    int dp5;

    /**
     * Works out the line ends relative to the content layout's origin, which is its screen
     * position minus its margins. The start is the middle of the left item's right edge; the end
     * is the middle of the right item's left edge. For example, a left view at screen x 40 and
     * width 200 with parentLeft 20 gives startX 220.
     */
    private void addViewByPosition(int selectLeftPosition, int selectRightPosition) {
        int[] locations = new int[2];
        mContentLayout.getLocationOnScreen(locations);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mContentLayout.getLayoutParams();
        parentLeft = locations[0] - layoutParams.leftMargin;
        parentTop = locations[1] - layoutParams.topMargin;

        viewHolders[selectLeftPosition].getVisibleLeftView().getLocationOnScreen(locations);
        float startX = locations[0] - parentLeft + viewHolders[selectLeftPosition].getVisibleLeftView().getWidth();
        float startY = locations[1] - parentTop + (viewHolders[selectLeftPosition].getVisibleLeftView().getHeight() >> 1);

        viewHolders[selectRightPosition].getVisibleRightView().getLocationOnScreen(locations);
        float endX = locations[0] - parentLeft;
        float endY = locations[1] - parentTop + (viewHolders[selectRightPosition].getVisibleRightView().getHeight() >> 1);

        PathEntity pathEntity = new PathEntity();
        pathEntity.updateStart(startX, startY);
        pathEntity.updateEnd(endX, endY);
        pathEntity.leftPosition = selectLeftPosition;
        pathEntity.rightPosition = selectRightPosition;
        // Stores which left row this right row should be linked to, for use in the right-or-wrong
        // check.
        pathEntity.correctRightPosition = randomIndex[pathEntity.rightPosition];

        lineView.addLine(pathEntity);
    }

    /**
     * For each right row i, the linked left row is saved as reply[i] and earns 100 when it equals
     * randomIndex[i]. The point is sumScore divided by grade, using integer division and capped at
     * 100; grade defaults to the number of pairs when it is not positive. For example, 2 correct
     * out of 3 gives 200/3 = 66.
     */
    private void commitResult() {
        trainingEntity.reply = new String[answersFirst.length];
        int sumScore = 0;
        for (int i = 0; i < answersFirst.length; i++) {
            int correctRightPostion = randomIndex[i];
            int leftPosition = lineView.leftPositionByRight(i);
            trainingEntity.reply[i] = String.valueOf(leftPosition);
            if (trainingEntity.grade <= 0) {
                trainingEntity.grade = answersFirst.length;
            }
            if (correctRightPostion == leftPosition) {
                sumScore += 100;
            }
        }
        // Colours the left items from the live lines before they are cleared, and flags the next
        // layout change to realign the line starts.
        refreshLeftIcon();
        isRefreshPath = true;
        trainingEntity.point = sumScore / trainingEntity.grade;
        if (trainingEntity.point > 100) {
            trainingEntity.point = 100;
        }
        event.commit("");
        // The lines are cleared without a redraw and then rebuilt from the saved reply, so the
        // display matches exactly what was stored.
        lineView.clearLineNotRefresh();
        fillAnswer();
    }

    public void clearLines() {
        lineView.clearLine();
    }

    public void cancerPre() {
        lineView.cancerPre();
    }

    private boolean isRefreshPath = false;

    /**
     * Shares the one-time auto-fill gate with setUserVisibleHint and initView. After a commit, it
     * realigns every line's start x to the right edge of row 0's left item plus dp5, using
     * parentLeft from the last addViewByPosition.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        LogUtil.e("onLayoutChange");
        if (isAutoFill && isCompleteView && getUserVisibleHint()) {
            LogUtil.e("自动填充");
            fillAnswer();
            isAutoFill = false;
        }
        if (isRefreshPath) {
            isRefreshPath = false;
            int[] locations = new int[2];
            viewHolders[0].getVisibleLeftView().getLocationOnScreen(locations);
            float startX = locations[0] - parentLeft + viewHolders[0].getVisibleLeftView().getWidth() + dp5;
            lineView.updateLineStartX(startX);
        }
    }

    /**
     * One row: it holds all four candidate views, shows the two that ligatureType selects, sets
     * the layout weights, and forwards taps together with the row position.
     */
    static class ViewHolder implements View.OnClickListener {

        AppCompatTextView mLeftContent;
        RoundedImageView mLeftImage;
        View mMiddleSpace;
        AppCompatTextView mRightContent;
        RoundedImageView mRightImage;
        private int position;
        private int type;

        ViewHolder(int position, int type, View itemView) {
            this.position = position;
            this.type = type;
            mLeftContent = itemView.findViewById(R.id.left_content);
            mLeftImage = itemView.findViewById(R.id.left_image);
            mMiddleSpace = itemView.findViewById(R.id.middle_space);
            mRightContent = itemView.findViewById(R.id.right_content);
            mRightImage = itemView.findViewById(R.id.right_image);
            mLeftContent.setOnClickListener(this);
            mLeftImage.setOnClickListener(this);
            mRightContent.setOnClickListener(this);
            mRightImage.setOnClickListener(this);

            mLeftContent.setVisibility(View.GONE);
            mLeftImage.setVisibility(View.GONE);
            mRightContent.setVisibility(View.GONE);
            mRightImage.setVisibility(View.GONE);

            switch (type) {
                case 1://右侧文字、左侧图片
                    mLeftImage.setVisibility(View.VISIBLE);
                    mRightContent.setVisibility(View.VISIBLE);
                    ((LinearLayout.LayoutParams) mMiddleSpace.getLayoutParams()).weight = 3.0f;
                    ((LinearLayout.LayoutParams) mRightContent.getLayoutParams()).weight = 4.5f;
                    break;
                case 2://左侧文字，右侧图片
                    mLeftContent.setVisibility(View.VISIBLE);
                    mRightImage.setVisibility(View.VISIBLE);
                    ((LinearLayout.LayoutParams) mLeftContent.getLayoutParams()).weight = 4.5f;
                    ((LinearLayout.LayoutParams) mMiddleSpace.getLayoutParams()).weight = 3.0f;
                    break;
                case 3://左右都是图片
                    mLeftImage.setVisibility(View.VISIBLE);
                    mRightImage.setVisibility(View.VISIBLE);
                    break;
                case 4://右侧文字、左侧文字
                    mLeftContent.setVisibility(View.VISIBLE);
                    mRightContent.setVisibility(View.VISIBLE);
                    ((LinearLayout.LayoutParams) mLeftContent.getLayoutParams()).weight = 3.5f;
                    ((LinearLayout.LayoutParams) mMiddleSpace.getLayoutParams()).weight = 3.0f;
                    ((LinearLayout.LayoutParams) mRightContent.getLayoutParams()).weight = 3.5f;
                    break;
            }
        }

        /**
         * Matches the visibility set in the constructor: image for types 1 and 3, text otherwise.
         */
        View getVisibleLeftView() {
            if (type == 1 || type == 3) return mLeftImage;
            return mLeftContent;
        }

        /**
         * Text for types 1 and 4, image otherwise, matching the constructor's visibility.
         */
        View getVisibleRightView() {
            if (type == 1 || type == 4) return mRightContent;
            return mRightImage;
        }

        HolderOnClickListener holderOnClickListener;

        public void setOnClickListener(HolderOnClickListener holderOnClickListener) {
            this.holderOnClickListener = holderOnClickListener;
        }

        @Override
        public void onClick(View v) {
            // A single listener serves all four views; the fragment tells them apart by view id.
            if (this.holderOnClickListener != null) {
                holderOnClickListener.onClick(position, v);
            }
        }
    }
}
