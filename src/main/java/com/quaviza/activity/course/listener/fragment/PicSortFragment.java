/*
 * Runs a picture-ordering exercise: a two-column grid of picture slots takes labels picked from a
 * second list of options, and the filled slots are scored against the expected answer. parseResult
 * splits the answer into parts and builds the slot grid and answer panel, then initView builds the
 * option list for the exercise type and updateLayout shows either the open or the graded state.
 * onItemClick moves labels between the two adapters and steps to the next empty slot; when none is
 * left, commitResult scores the reply. replyExamTest clears both adapters for a new try, and
 * setFirstUserChoose shows a saved reply.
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
import com.quaviza.activity.course.listener.adapter.PicSortClickAdapter;
import com.quaviza.activity.course.listener.adapter.SMBaseAdapter;
import com.quaviza.activity.course.listener.adapter.SentenceMatchAdapter;
import com.quaviza.activity.course.listener.adapter.SentenceSortAdapter;
import com.quaviza.activity.course.listener.entity.TrainingEntity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.velviria.R;
import com.evbedor.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class PicSortFragment extends BaseAnalysisFragment implements BaseRecyclerAdapter.OnItemClickListener {
    TextView mTypeDesc;
    RecyclerView mQuestionRecyclerView;
    RecyclerView mRecyclerView;
    LinearLayout mErrorDivider;
    LinearLayout mRightDivider;
    /**
     * Character that option labels count up from: '1' by default, switched to 'A' in parseResult
     * when the first answer part starts with an uppercase letter, so four parts give labels A to D
     * or 1 to 4.
     */
    int firstPositionLetter = '1';
    /**
     * Option list beside the slots; its concrete class depends on the exercise type chosen in
     * initView.
     */
    private SMBaseAdapter sentenceMatchAdapter;
    /**
     * Picture slots; userChoose holds the label placed in each slot, and currentSelectPosition
     * holds the slot the next option fills, or -1 when none is selected.
     */
    private PicSortClickAdapter picSortAdapter;
    /**
     * 答案选项
     */
    private String[] answerArray;
    /**
     * Kept after the first inflation so a recreated view reuses it; only that first pass runs
     * initView and parseResult, so answer chips are not added to the flow layout twice.
     */
    private View rootView;

    public static PicSortFragment getInstance(TrainingEntity trainingEntity, int showType) {
        PicSortFragment f = new PicSortFragment();
        Bundle args = new Bundle();
        args.putParcelable("trainingEntity", trainingEntity);
        args.putInt("showType", showType);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_pic_sort, container, false);
            bindViews(rootView);
            initView();
            // Audio starts only when this page is the visible one; replyExamTest follows the same
            // rule.
            if (getUserVisibleHint()) {
                play();
            }
        } else {
            // On later calls the cached view is only rebound to the fields, so its adapters and
            // placed labels stay as they were.
            bindViews(rootView);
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
        // parseResult must come first, since it sets answerArray and firstPositionLetter, which
        // the option labels below are built from.
        parseResult();
        int type = trainingEntity.type;

        switch (type) {
            case 7:
                sentenceMatchAdapter = new SentenceMatchAdapter();
                mRecyclerView.setAdapter((SentenceMatchAdapter) sentenceMatchAdapter);
                ((SentenceMatchAdapter) sentenceMatchAdapter).bindData(true, trainingEntity.getOption());
                break;
            // Types 15 and 16 show the question description, then fall through to the same label
            // grid as type 11.
            case 15:
            case 16:
                mTypeDesc.setText(trainingEntity.questionDesc);
                mTypeDesc.setVisibility(View.VISIBLE);
            case 11:
                final int dimen = DensityUtil.dip2px(getActivity(), 55);
                // Column count is how many 55dp cells fit across the screen: 1080 px wide with
                // 55dp at 165 px gives 1080 / 165 = 6 columns.
                final int screenWidth = getResources().getDisplayMetrics().widthPixels / dimen;
                mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), screenWidth));
                sentenceMatchAdapter = new SentenceSortAdapter(false);
                mRecyclerView.setAdapter((SentenceSortAdapter) sentenceMatchAdapter);
                if (answerArray != null && answerArray.length > 0) {
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < answerArray.length; i++) {
                        // One label per answer part, counting from firstPositionLetter: three
                        // parts with 'A' give A, B, C.
                        list.add(String.valueOf((char) (firstPositionLetter + i)));
                    }
                    ((SentenceSortAdapter) sentenceMatchAdapter).bindData(true, list);
                }
                break;
        }
        updateLayout();

    }

    /**
     * With no saved reply the options take clicks and every result view stays hidden; with one,
     * the options are locked and the analysis shows, plus the right divider for a full score of
     * 100, or the error divider and correct answer otherwise.
     */
    private void updateLayout() {
        if (trainingEntity.reply == null || trainingEntity.reply.length <= 0) {
            sentenceMatchAdapter.setOnItemClickListener(this);
            mRightDivider.setVisibility(View.GONE);
            mErrorDivider.setVisibility(View.GONE);
            mAnswerLayout.setVisibility(View.GONE);
        } else {
            if (trainingEntity.point == 100) {
                mRightDivider.setVisibility(View.VISIBLE);
                mErrorDivider.setVisibility(View.GONE);
                mAnswerLayout.setVisibility(View.GONE);
            } else {
                mRightDivider.setVisibility(View.GONE);
                mErrorDivider.setVisibility(View.VISIBLE);
                mAnswerLayout.setVisibility(View.VISIBLE);
            }
            mAnalysisLayout.setVisibility(View.VISIBLE);
            sentenceMatchAdapter.setCommit(true);
        }
    }

    /**
     * Scores only while the page is visible. Each slot equal to its answer part adds 100, and the
     * sum is divided by grade when positive, otherwise by the part count: 3 of 4 right gives 300 /
     * 4 = 75. reply must hold at least as many entries as answerArray.
     */
    private void commitResult() {
        if (!getUserVisibleHint()) {
            return;
        }
        trainingEntity.reply = picSortAdapter.userChoose;
        int point = 0;
        for (int i = 0; i < answerArray.length; i++) {
            if (answerArray[i].equals(trainingEntity.reply[i])) {
                point += 100;
            }
        }
        if (trainingEntity.grade > 0) {
            trainingEntity.point = point / trainingEntity.grade;
        } else {
            trainingEntity.point = point / answerArray.length;
        }
        // A grade smaller than the part count can push the quotient past 100, for example 400 / 2
        // = 200, so it is clipped to 100.
        if (trainingEntity.point > 100) {
            trainingEntity.point = 100;
        }
        // Options stop taking clicks once graded; onItemClick has already locked the slot adapter
        // before calling here.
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

    /**
     * Splits the answer on '|' into one part per slot. An empty result or empty first part shows a
     * toast and stops before any slot adapter is built.
     */
    private void parseResult() {
        if (mRecyclerView == null || trainingEntity == null) {
            return;
        }
        answerArray = trainingEntity.answer.split("\\|");
        if (answerArray.length == 0 || answerArray[0].isEmpty()) {
            showToast("题目解析错误");
            return;
        }
        char firstChar = answerArray[0].charAt(0);
        if (firstChar >= 'A' && firstChar <= 'Z') {
            firstPositionLetter = 'A';
        }
        mQuestionRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        picSortAdapter = new PicSortClickAdapter(showType, firstPositionLetter);
        mQuestionRecyclerView.setAdapter(picSortAdapter);
        // Item height is three quarters of half the screen width less 45dp: 1080 px at 45dp = 135
        // px gives (540 - 135) * 3 / 4 = 303 px.
        int itemHeight = getResources().getDisplayMetrics().widthPixels / 2;
        picSortAdapter.itemHeight = (itemHeight - DensityUtil.dip2px(getActivity(), 45)) * 3 / 4;
        picSortAdapter.answerArray = answerArray;

        // The answer panel lists every part in order; it stays hidden until a graded reply is
        // wrong.
        for (int i = 0; i < answerArray.length; i++) {
            ViewGroup inflate = inflateAnswerLayout(i, answerArray[i]);
            mFlowLayout.addView(inflate);
        }
        // A saved reply with one entry per part is shown locked with no slot selected; any other
        // reply leaves the slots open for clicks.
        if (trainingEntity.reply != null && trainingEntity.reply.length == answerArray.length) {
            picSortAdapter.setOnItemClickListener(null);
            picSortAdapter.currentSelectPosition = -1;
            picSortAdapter.isCommit = true;
            picSortAdapter.userChoose = trainingEntity.reply;
        } else {
            picSortAdapter.setOnItemClickListener(this);
        }
        getOptionPic();
    }

    /**
     * Builds one answer chip with a 1-based number, which is hidden for types 11, 15 and 16, and
     * dp10 right and bottom margins for the flow layout.
     */
    private ViewGroup inflateAnswerLayout(int position, String answer) {
        ViewGroup inflate = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.layout_match_answer, null, false);
        TextView position_tv = inflate.findViewById(R.id.position);
        TextView answer_tv = inflate.findViewById(R.id.answer);
        position_tv.setText(String.valueOf(position + 1));
        answer_tv.setText(answer);

        switch (trainingEntity.type) {
            case 11:
            case 15:
            case 16:
                position_tv.setVisibility(View.GONE);
                break;
        }

        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, dp10, dp10);
        inflate.setLayoutParams(params);
        return inflate;
    }

    FlowLayout mFlowLayout;
    LinearLayout mAnswerLayout;
    int dp10;

    /**
     * Show type 2 loads the saved reply into the slots and locks them; the pictures themselves
     * come from the question-read string split on '|'.
     */
    private void getOptionPic() {
        if (showType == 2) {
            picSortAdapter.currentSelectPosition = -1;
            picSortAdapter.userChoose = trainingEntity.reply;
            picSortAdapter.isCommit = true;
        }
        String[] optionRead = this.trainingEntity.getQuestionRead().split("\\|");
        picSortAdapter.bindData(true, Arrays.asList(optionRead));
    }


    @Override
    public void replyExamTest() {
        // Resets both adapters' choices to their item counts and reopens clicks; itemClick(0)
        // selects the first slot so the next option lands there.
        sentenceMatchAdapter.initUserChoose(sentenceMatchAdapter.getCount());
        sentenceMatchAdapter.setOnItemClickListener(this);
        sentenceMatchAdapter.setCommit(false);
        picSortAdapter.setOnItemClickListener(this);
        picSortAdapter.initUserChoose(picSortAdapter.getCount());
        picSortAdapter.isCommit = false;
        picSortAdapter.itemClick(0);
        // The saved reply is kept for setFirstUserChoose, so the open state is set here rather
        // than through updateLayout.
        mRightDivider.setVisibility(View.GONE);
        mErrorDivider.setVisibility(View.GONE);
        mAnswerLayout.setVisibility(View.GONE);
        if (getUserVisibleHint()) {
            play();
        }
    }

    @Override
    protected void setFirstUserChoose() {
        // Does nothing once detached. Otherwise passes the entry to event, shows a saved reply
        // whose length matches the part count, and sets the result views through updateLayout.
        if (getActivity() == null) {
            return;
        }
        event.updateSyncTestScore(trainingEntity);
        if (trainingEntity.reply != null && trainingEntity.reply.length == answerArray.length) {
            picSortAdapter.isCommit = true;
            picSortAdapter.userChoose = trainingEntity.reply;
            picSortAdapter.notifyDataSetChanged();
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
        mErrorDivider = (LinearLayout) view.findViewById(R.id.error_divider);
        mRightDivider = (LinearLayout) view.findViewById(R.id.right_divider);
        mFlowLayout = (FlowLayout) view.findViewById(R.id.flowLayout);
        mAnswerLayout = (LinearLayout) view.findViewById(R.id.answerLayout);
        // Right and bottom margin for the answer chips built in inflateAnswerLayout.
        dp10 = getResources().getDimensionPixelSize(R.dimen.dp10);
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Clicks are ignored while the host training activity reports it cannot commit.
        if (getActivity() instanceof ListeningTrainingDetailActivity) {
            if (!((ListeningTrainingDetailActivity) getActivity()).canCommit()) {
                return;
            }
        }
        // A slot click takes back the label already in it, unmarking that option by its offset
        // from firstPositionLetter ('C' - 'A' = 2), then selects the slot.
        if (adapter instanceof PicSortClickAdapter) {
            if (!picSortAdapter.isCommit) {
                String s = picSortAdapter.userChoose[position];
                if (!TextUtils.isEmpty(s)) {
                    int i = s.charAt(0) - firstPositionLetter;
                    sentenceMatchAdapter.setCurrentSelectPosition(i, -1);
                }
                picSortAdapter.itemClick(position);
            }
        } else {
            // An option click only acts while a slot is selected. If the option already sits in
            // another slot, that slot is emptied before the option is placed in the selected one.
            int startPosition = picSortAdapter.currentSelectPosition;
            if (picSortAdapter.currentSelectPosition >= 0) {
                int sortPosition = sentenceMatchAdapter.getUserSelectPosition(position);
                if (sortPosition >= 0) {
                    picSortAdapter.userChoose[sortPosition] = "";
                }
                picSortAdapter.userChoose[picSortAdapter.currentSelectPosition] = String.valueOf(sentenceMatchAdapter.getItem(position));
                sentenceMatchAdapter.setCurrentSelectPosition(position, picSortAdapter.currentSelectPosition);

                // Look for the next empty slot after the current one, wrapping around
                int realCurrentPosition = -1;
                // Checks the other count - 1 slots after the start: with 4 slots and start 2 it
                // tries 3, 0, 1, skipping the slot just filled.
                for (int currentPosition = startPosition + 1; currentPosition < startPosition + picSortAdapter.getCount(); currentPosition++) {
                    int i;
                    if (currentPosition >= picSortAdapter.getCount()) {
                        i = currentPosition - picSortAdapter.getCount();
                    } else {
                        i = currentPosition;
                    }
                    String s = picSortAdapter.userChoose[i];
                    if (TextUtils.isEmpty(s)) {
                        realCurrentPosition = i;
                        break;
                    }
                }

                // No empty slot left means every slot is filled, so the slots are locked and the
                // reply is scored.
                if (realCurrentPosition == -1) {
                    picSortAdapter.isCommit = true;
                    picSortAdapter.clearSelectPosition();
                    commitResult();
                } else {
                    picSortAdapter.itemClick(realCurrentPosition);
                }
            }
        }
    }

}
