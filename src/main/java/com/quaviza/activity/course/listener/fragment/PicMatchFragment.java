/*
 * Runs a picture-matching question. The question text, split on "|", gives pictures shown in a
 * two-column grid, and each picture gets a label counting up from '1' or 'A' in a second grid. The
 * answer, split on "|", gives the answer rows and one slot per row. onCreateView binds the views
 * and calls initView once; initView parses both strings, builds the label and slot grids, and
 * restores any saved reply. The user taps a slot and then a label, the label fills the slot, and
 * the cursor moves to the next empty slot until none is left and commitResult scores the slots.
 */
package com.quaviza.activity.course.listener.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.activity.course.listener.activity.ListeningTrainingDetailActivity;
import com.quaviza.activity.course.listener.adapter.PicSortAdapter;
import com.quaviza.activity.course.listener.adapter.SentenceSortAdapter;
import com.quaviza.activity.course.listener.adapter.SentenceUserChooseAdapter;
import com.quaviza.activity.course.listener.entity.TrainingEntity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.evbedor.lib.utils.DensityUtil;
import com.velviria.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class PicMatchFragment extends BaseAnalysisFragment implements BaseRecyclerAdapter.OnItemClickListener {

    RecyclerView mQuestionRecyclerView;
    RecyclerView mRecyclerView;
    RecyclerView mRecyclerViewChoose;
    LinearLayout mErrorDivider;
    LinearLayout mRightDivider;
    FlowLayout mFlowLayout;
    LinearLayout mAnswerLayout;
    int editTextSize;
    int dp10;
    int dp15;
    private PicSortAdapter picSortAdapter;
    /**
     * Picture entries from the question text, one per label; stays null when parseResult stops
     * early, which initView treats as nothing to build.
     */
    private String[] questionArray;
    private SentenceSortAdapter sentenceMatchAdapter;
    private SentenceUserChooseAdapter sentenceUserChooseAdapter;
    /**
     * Expected label for each slot; its length sets the slot count and the length a saved reply
     * must have to count as already submitted.
     */
    private String[] answerArray;
    /**
     * Kept across onCreateView calls so the view tree and adapters are built only once per
     * fragment instance.
     */
    private View rootView;
    TextView mTypeDesc;
    /**
     * Character code of the first label; each label is this code plus its index, and a stored
     * label minus this code gives the index back.
     */
    int firstPositionLetter = '1';

    /**
     * Packs the entity and display type into the arguments under the keys "trainingEntity" and
     * "showType".
     */
    public static PicMatchFragment getInstance(TrainingEntity trainingEntity, int showType) {
        Bundle bundle = new Bundle();
        PicMatchFragment fragment = new PicMatchFragment();
        bundle.putParcelable("trainingEntity", trainingEntity);
        bundle.putInt("showType", showType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding and initView run only on the first call; on later calls the cached tree is
        // returned as it is.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_pic_sort, container, false);
            bindViews(rootView);
            initView();
            // Playback starts here only if the page is already visible when it is first built.
            if(getUserVisibleHint()){
                play();
            }
        }
        mQuestionRecyclerView.setHasFixedSize(true);
        mQuestionRecyclerView.setNestedScrollingEnabled(false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initView() {
        // parseResult must run before the switch because it fills answerArray and questionArray,
        // which everything below reads.
        parseResult();
        switch (trainingEntity.type) {
            case 26:
            case 15:
            case 16:
                mTypeDesc.setText(trainingEntity.questionDesc);
                mTypeDesc.setVisibility(View.VISIBLE);
                break;
            case 11:
                break;
            // Any other type returns before the grids are built, so both sentence adapters stay
            // null; updateLayout checks for that.
            default:
                updateLayout();
                return;
        }

        if (questionArray == null) {
            updateLayout();
            return;
        }
        // One label column per 56dp of screen width, capped at the picture count. For example, a
        // 1080px screen at density 3 gives 168px per column, so 6 columns, but 4 pictures give 4
        // columns.
        int picSize = DensityUtil.dip2px(getActivity(), 56);
        final int numColumns = getResources().getDisplayMetrics().widthPixels / picSize;
        if (questionArray.length > numColumns)
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), numColumns));
        else
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), questionArray.length));
        sentenceMatchAdapter = new SentenceSortAdapter(false);
        mRecyclerView.setAdapter(sentenceMatchAdapter);


        if (questionArray != null && questionArray.length > 0) {
            List<String> tempQuestion = new ArrayList<>();
            for (int i = 0; i < questionArray.length; i++) {
                // Labels follow character codes, so with firstPositionLetter 'A' the index 2 gives
                // "C", and with '1' it gives "3".
                tempQuestion.add(String.valueOf((char) (firstPositionLetter + i)));
            }
            sentenceMatchAdapter.bindData(true, tempQuestion);
        }


        mRecyclerViewChoose.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        sentenceUserChooseAdapter = new SentenceUserChooseAdapter(showType, 1);
        mRecyclerViewChoose.setAdapter(sentenceUserChooseAdapter);

        if (answerArray.length > 0) {
            List<String> tempAnswer = new ArrayList<>();
            for (int i = 0; i < answerArray.length; i++) {
                tempAnswer.add(String.valueOf((char) (firstPositionLetter + i)));
            }
            sentenceUserChooseAdapter.bindData(true, tempAnswer);
        }
        sentenceUserChooseAdapter.answerArray = answerArray;
        // A reply with one entry per slot counts as submitted: taps are detached, no slot is
        // current, and the reply is shown as the user's choices.
        if (trainingEntity.reply != null && trainingEntity.reply.length == answerArray.length) {
            //已提交答案
            sentenceUserChooseAdapter.setOnItemClickListener(null);
            sentenceUserChooseAdapter.currentSelectPosition = -1;
            sentenceUserChooseAdapter.userChoose = trainingEntity.reply;
        } else {
            sentenceUserChooseAdapter.setOnItemClickListener(this);
        }
        updateLayout();
    }

    private void updateLayout() {
        // A non-empty reply shows the right marker for a score of exactly 100, otherwise the wrong
        // marker and the answer rows, and it locks the labels. With no reply, label taps are
        // enabled and all result views are hidden.
        if (trainingEntity.reply != null && trainingEntity.reply.length > 0) {
            if (trainingEntity.point == 100) {
                mRightDivider.setVisibility(View.VISIBLE);
                mErrorDivider.setVisibility(View.GONE);
                mAnswerLayout.setVisibility(View.GONE);
            } else {
                mRightDivider.setVisibility(View.GONE);
                mErrorDivider.setVisibility(View.VISIBLE);
                mAnswerLayout.setVisibility(View.VISIBLE);
            }
            if (sentenceMatchAdapter != null) sentenceMatchAdapter.setCommit(true);
        } else {
            if (sentenceMatchAdapter != null) sentenceMatchAdapter.setOnItemClickListener(this);
            mRightDivider.setVisibility(View.GONE);
            mErrorDivider.setVisibility(View.GONE);
            mAnswerLayout.setVisibility(View.GONE);
        }
    }

    private void commitResult() {
        if (getUserVisibleHint()) {
            // The reply becomes the same array the slot adapter fills, so later edits to
            // userChoose also change the reply.
            trainingEntity.reply = sentenceUserChooseAdapter.userChoose;
            int rightCount = 0;
            for (int i = 0; i < answerArray.length; i++) {
                if (answerArray[i].equals(trainingEntity.reply[i])) {
                    rightCount += 100;
                }
            }
            // Each correct slot adds 100, and the total is divided by grade when grade is
            // positive, else by the slot count, using integer division and capped at 100. For
            // example, 2 of 3 correct with no grade gives 200/3 = 66, and 2 correct with grade 1
            // gives 200, capped to 100.
            if(trainingEntity.grade > 0){
                trainingEntity.point = rightCount / trainingEntity.grade;
            }else {
                trainingEntity.point = rightCount / answerArray.length;
            }
            if (trainingEntity.point > 100) {
                trainingEntity.point = 100;
            }
            // Locks the labels before the host is told of the commit, then shows the result
            // markers and the analysis.
            sentenceMatchAdapter.setOnItemClickListener(null);
            sentenceMatchAdapter.setCommit(true);
            event.commit("");
            if (trainingEntity.point == 100) {
                mRightDivider.setVisibility(View.VISIBLE);
            } else {
                mErrorDivider.setVisibility(View.VISIBLE);
                mAnswerLayout.setVisibility(View.VISIBLE);
            }
            mAnalysisLayout.setVisibility(View.VISIBLE);
        }
    }


    private void parseResult() {
        if (mRecyclerView == null || trainingEntity == null)
            return;
        String answer = trainingEntity.answer;
        // An empty answer still splits into one empty entry, which the isEmpty check catches.
        answerArray = answer.split("\\|");
        if (answerArray.length == 0 || answerArray[0].isEmpty()) {
            showToast("题目解析错误");
            return;
        }
        // An uppercase first answer switches every label, in both grids and in the picture
        // adapter, to letters.
        char temp = answerArray[0].charAt(0);
        if (temp >= 'A' && temp <= 'Z') {
            firstPositionLetter = 'A';
        }
        mQuestionRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        int width = getResources().getDisplayMetrics().widthPixels;
        // Each picture is half of the screen width left after subtracting 74dp.
        width = (width - DensityUtil.dip2px(getActivity(), 74)) / 2;
        picSortAdapter = new PicSortAdapter(width, firstPositionLetter);
        mQuestionRecyclerView.setAdapter(picSortAdapter);

        for (int i = 0; i < answerArray.length; i++) {
            ViewGroup viewGroup = inflateAnswerLayout(i, answerArray[i]);
            mFlowLayout.addView(viewGroup);
        }
        getOptionPic();
    }


    private ViewGroup inflateAnswerLayout(int position, String title) {
        ViewGroup answerView = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.layout_match_answer, null, false);
        TextView positionView = (TextView) answerView.findViewById(R.id.position);
        TextView answerTextView = (TextView) answerView.findViewById(R.id.answer);

        positionView.setText(String.valueOf(position + 1));
        answerTextView.setText(title);
        // Row numbers are hidden for types 11, 15 and 16, so type 26 is the only type initView
        // accepts that shows them.
        switch (trainingEntity.type) {
            case 11:
            case 15:
            case 16:
                positionView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Right and bottom margins space the rows as they wrap inside the FlowLayout.
        params.setMargins(0,0,dp15,dp10);
        answerView.setLayoutParams(params);
        return answerView;
    }

    private void getOptionPic() {
        String optionText = trainingEntity.getQuestionRead();
        // getOptionPic is only called at the end of parseResult, after picSortAdapter exists.
        questionArray = optionText.split("\\|");
        picSortAdapter.bindData(true, Arrays.asList(questionArray));
    }


    @Override
    public void replyExamTest() {
        // Clears both grids to empty choices and re-enables taps so the question can be answered
        // again.
        sentenceMatchAdapter.initUserChoose(sentenceMatchAdapter.getCount());
        sentenceMatchAdapter.setOnItemClickListener(this);
        sentenceMatchAdapter.setCommit(false);

        sentenceUserChooseAdapter.setOnItemClickListener(this);
        sentenceUserChooseAdapter.initUserChoose(sentenceUserChooseAdapter.getCount());
        sentenceUserChooseAdapter.isCommit = false;
        // Makes the first slot current, so the first label tap fills slot 0.
        sentenceUserChooseAdapter.itemClick(0);

        // The saved reply is kept for setFirstUserChoose, so the open state is set here rather
        // than through updateLayout.
        mRightDivider.setVisibility(View.GONE);
        mErrorDivider.setVisibility(View.GONE);
        mAnswerLayout.setVisibility(View.GONE);
        if(getUserVisibleHint()){
            play();
        }
    }

    @Override
    protected void setFirstUserChoose() {
        if (getActivity() == null)
            return;
        event.updateSyncTestScore(trainingEntity);
        // Only a reply covering every slot is shown in the slots as locked; updateLayout still
        // shows the markers for any non-empty reply.
        if (trainingEntity.reply != null && trainingEntity.reply.length == answerArray.length) {
            sentenceUserChooseAdapter.isCommit = true;
            sentenceUserChooseAdapter.userChoose = trainingEntity.reply;
            sentenceUserChooseAdapter.notifyDataSetChanged();
        }
        updateLayout();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void bindViews(View view) {
        mTypeDesc = (TextView) view.findViewById(R.id.type_desc);
        mQuestionRecyclerView = (RecyclerView) view.findViewById(R.id.question_recycler_view);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRecyclerViewChoose = (RecyclerView) view.findViewById(R.id.recycler_view_choose);
        mErrorDivider = (LinearLayout) view.findViewById(R.id.error_divider);
        mRightDivider = (LinearLayout) view.findViewById(R.id.right_divider);
        mFlowLayout = (FlowLayout) view.findViewById(R.id.flowLayout);
        mAnswerLayout = (LinearLayout) view.findViewById(R.id.answerLayout);
        editTextSize = getResources().getDimensionPixelSize(R.dimen.page_content);
        dp10 = getResources().getDimensionPixelSize(R.dimen.dp10);
        dp15 = DensityUtil.dip2px(getActivity(), 15);
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // While the host training activity refuses commits, taps on both grids are ignored.
        if (getActivity() instanceof ListeningTrainingDetailActivity && !((ListeningTrainingDetailActivity) getActivity()).canCommit()) {
            return;
        }
        if (adapter instanceof SentenceUserChooseAdapter) {
            if (sentenceUserChooseAdapter.isCommit) {
                return;
            }
            // Tapping a slot that already holds a label highlights that label. For example, with
            // letter labels, "C" minus 'A' gives label index 2.
            String answer = sentenceUserChooseAdapter.userChoose[position];
            if (!TextUtils.isEmpty(answer)) {
                //用户选中tab
                int select = answer.charAt(0) - firstPositionLetter;
                sentenceMatchAdapter.setCurrentSelectPosition(select, -1);
            }
            sentenceUserChooseAdapter.itemClick(position);
        } else {
            int currentSelectPosition = sentenceUserChooseAdapter.currentSelectPosition;
            // Without a current slot, for example after submitting, label taps do nothing.
            if (currentSelectPosition < 0) {
                return;
            }
            int index = sentenceMatchAdapter.getUserSelectPosition(position);
            // A label already placed in another slot is removed from there first, so each label
            // fills at most one slot.
            if (index >= 0) {//意味着被选中了， 先取消选中
                sentenceUserChooseAdapter.userChoose[index] = "";
            }
            sentenceUserChooseAdapter.userChoose[sentenceUserChooseAdapter.currentSelectPosition] = String.valueOf(sentenceMatchAdapter.getItem(position));
            sentenceMatchAdapter.setCurrentSelectPosition(position, sentenceUserChooseAdapter.currentSelectPosition);

            //选完单词要跳转到下一个位置
            int nextPosition = -1;
            int startIndex = currentSelectPosition + 1;
            // Scans the other slots circularly, starting after the one just filled. For example,
            // with 4 slots and slot 2 just filled, it checks 3, 0 and 1 and skips slot 2 itself.
            for (int i = startIndex; i < sentenceUserChooseAdapter.getCount() + currentSelectPosition; i++) {
                final int tempPosition = i >= sentenceUserChooseAdapter.getCount() ? i - sentenceUserChooseAdapter.getCount() : i;
                if (TextUtils.isEmpty(sentenceUserChooseAdapter.userChoose[tempPosition])) {
                    nextPosition = tempPosition;
                    break;
                }
            }
            if (nextPosition == -1) {
                //遍历完所有的都找不到要跳转的位置, 意味着答案填完了
                sentenceUserChooseAdapter.isCommit = true;
                sentenceUserChooseAdapter.clearSelectPosition();
                commitResult();
            } else {
                sentenceUserChooseAdapter.itemClick(nextPosition);
            }
        }
    }
}
