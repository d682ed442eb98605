/*
 * Presents a picture-ordering question: a two-column grid of pictures taken from the question's
 * read field, each slot taking one label, beside a second list of labels (the entity's options for
 * type 7, generated characters for types 11, 15 and 16). Tapping a picture selects its slot;
 * tapping a label writes it into that slot and moves to the next empty one, and once no slot is
 * empty the reply is scored and the right/wrong markers and analysis are shown. The answer string,
 * split on '|', fixes the slot count, the generated labels and the answer chips. bindViews must
 * run before initView, and initView runs parseResult before building the label adapter because the
 * labels depend on answerArray.
 */
package com.quaviza.activity.articles.exam.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.activity.articles.exam.adapter.PicSortClickAdapter;
import com.quaviza.activity.articles.exam.adapter.SMBaseAdapter;
import com.quaviza.activity.articles.exam.adapter.SentenceMatchAdapter;
import com.quaviza.activity.articles.exam.adapter.SentenceSortAdapter;
import com.quaviza.activity.articles.exam.entity.SyncTestEntity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.velviria.R;
import com.evbedor.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class PicSortFragment extends BaseAnalysisFragment implements BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Character code of the first label: label i is this value plus i. parseResult switches it to
     * 'A' when the first answer starts with an uppercase letter, and onItemClick subtracts it to
     * turn a stored label back into its index in the label list.
     */
    int firstPositionLetter = 49;

    public static PicSortFragment getInstance(SyncTestEntity syncTestEntity, int showType) {
        PicSortFragment fragment = new PicSortFragment();
        Bundle args = new Bundle();
        args.putParcelable("syncTestEntity", syncTestEntity);
        args.putInt("showType", showType);
        fragment.setArguments(args);
        return fragment;
    }

    RecyclerView mRecyclerView;
    RecyclerView mQuestionRecyclerView;
    LinearLayout mRightDivider;
    LinearLayout mErrorDivider;
    TextView mTypeDesc;
    /**
     * Label list adapter, holding a SentenceMatchAdapter for type 7 or a SentenceSortAdapter for
     * types 11, 15 and 16.
     */
    private SMBaseAdapter sentenceMatchAdapter;
    private PicSortClickAdapter picSortAdapter;
    FlowLayout mFlowLayout;
    LinearLayout mAnswerLayout;
    /**
     * Correct label per picture slot, in slot order; its length is the number of slots and of
     * generated labels.
     */
    private String[] answerArray;
    int dp10;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and filled only once; later calls reuse the cached root and only
        // rebind the view fields, so adapters and the partial reply survive.
        if (rootView == null) {
            LayoutInflater inflater1 = inflater;
            rootView = inflater1.inflate(R.layout.fragment_pic_sort, container, false);
            bindViews(rootView);
            initView();
            if(getUserVisibleHint()) {
                play();
            }
        } else {
            bindViews(rootView);
        }

        mQuestionRecyclerView.setHasFixedSize(true);
        mQuestionRecyclerView.setNestedScrollingEnabled(false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initView() {
        parseResult();
        switch (syncTestEntity.type) {
            case 7: {
                SentenceMatchAdapter tempSentenceMatchAdapter = new SentenceMatchAdapter();
                sentenceMatchAdapter = tempSentenceMatchAdapter;
                mRecyclerView.setAdapter(tempSentenceMatchAdapter);
                tempSentenceMatchAdapter.bindData(true, syncTestEntity.getOption());
                break;
            }
            case 11:
            case 15:
            case 16: {
                if(syncTestEntity.type == 15 || syncTestEntity.type == 16){
                    mTypeDesc.setText(syncTestEntity.question_desc);
                    mTypeDesc.setVisibility(View.VISIBLE);
                }
                // Columns are the screen width divided by a 55dp cell, e.g. 1080px at density 3
                // gives 1080 / 165 = 6 columns.
                int height = DensityUtil.dip2px(getActivity(),55);
                int columnCount = getResources().getDisplayMetrics().widthPixels / height;
                mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), columnCount));
                SentenceSortAdapter tempSentenceSortAdapter = new SentenceSortAdapter(false);
                sentenceMatchAdapter = tempSentenceSortAdapter;
                mRecyclerView.setAdapter(tempSentenceSortAdapter);
                // One label per answer part is generated from firstPositionLetter, e.g. three
                // parts with 'A' give A, B, C.
                if (answerArray != null && answerArray.length > 0) {
                    List<String> letters = new ArrayList<>();
                    for (int i = 0; i < answerArray.length; ++i) {
                        letters.add(String.valueOf((char) (firstPositionLetter + i)));
                    }
                    SentenceSortAdapter sentenceMatchAdapter1 = (SentenceSortAdapter) sentenceMatchAdapter;
                    sentenceMatchAdapter1.bindData(true, letters);
                }
                break;
            }

        }

        updateLayout();
    }

    private void updateLayout() {
        // An empty or missing reply means the question is still open, so labels become clickable
        // and every result view is hidden.
        if (syncTestEntity.reply == null || syncTestEntity.reply.length <= 0) {
            sentenceMatchAdapter.setOnItemClickListener(this);
            mRightDivider.setVisibility(View.GONE);
            mErrorDivider.setVisibility(View.GONE);
            mAnswerLayout.setVisibility(View.GONE);
        } else {
            // Only a full score of 100 counts as right; any partial score shows the error marker
            // and the correct answer chips.
            if (syncTestEntity.score == 100) {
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


    private void commitResult() {
        // Only the page the user is looking at commits, so a fragment that is not visible does not
        // score or report.
        if (!getUserVisibleHint()) return;
        // The reply refers to the adapter's own choice array, so later changes to that array also
        // change the stored reply.
        syncTestEntity.reply = picSortAdapter.userChoose;
        int score = 0;
        // Each slot matching its answer adds 100; e.g. 3 of 4 correct gives 300 / 4 = 75 with
        // integer division, or 300 / grade when grade is positive.
        for (int i = 0; i < answerArray.length; ++i) {
            if (answerArray[i].equals(syncTestEntity.reply[i])) {
                score += 100;
            }
        }
        if (syncTestEntity.grade > 0)
            syncTestEntity.score = score / syncTestEntity.grade;
        else
            syncTestEntity.score = score / answerArray.length;
        // A small grade can push the result past 100 (300 / 2 = 150), so it is capped.
        if (syncTestEntity.score > 100) syncTestEntity.score = 100;

        // Clearing the listener and setting commit stops further label taps from changing the
        // scored reply.
        sentenceMatchAdapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener) null);
        sentenceMatchAdapter.setCommit(true);
        event.commit("");
        if (syncTestEntity.score == 100) {
            mRightDivider.setVisibility(View.VISIBLE);
        } else {
            mErrorDivider.setVisibility(View.VISIBLE);
            mAnswerLayout.setVisibility(View.VISIBLE);
        }

        mAnalysisLayout.setVisibility(View.VISIBLE);
    }

    private void parseResult() {
        if (mRecyclerView == null || syncTestEntity == null) return;
        // Splitting on '|' gives one entry per slot; answerArray[0] must be non-empty for the next
        // check.
        answerArray = syncTestEntity.answer.split("\\|");
        if (answerArray.length == 0) {
            showToast("题目解析错误");
            return;
        }

        char firstAnswer = answerArray[0].charAt(0);
        if (firstAnswer >= 'A' && firstAnswer <= 'Z') {
            firstPositionLetter = 'A';
        }

        mQuestionRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        picSortAdapter = new PicSortClickAdapter(showType, firstPositionLetter);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Picture height is three quarters of half the screen width minus 45dp, e.g. 1080px at
        // density 3: (540 − 135) × 3 / 4 = 303px.
        picSortAdapter.itemHeight = (screenWidth / 2 - DensityUtil.dip2px(this, 45)) * 3 / 4;
        mQuestionRecyclerView.setAdapter(picSortAdapter);
        picSortAdapter.answerArray = answerArray;

        for (int i = 0; i < answerArray.length; ++i) {
            ViewGroup viewGroup = inflateAnswerLayout(i, answerArray[i]);
            mFlowLayout.addView(viewGroup);
        }
        // A saved reply is restored only when it has exactly one entry per slot; then the picture
        // grid is locked with no selected slot, otherwise taps are routed to onItemClick.
        if (syncTestEntity.reply != null && syncTestEntity.reply.length == answerArray.length) {
            picSortAdapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener) null);
            picSortAdapter.currentSelectPosition = -1;
            picSortAdapter.isCommit = true;
            picSortAdapter.userChoose = syncTestEntity.reply;
        } else {
            picSortAdapter.setOnItemClickListener(this);
        }
        getOptionPic();
    }

    private ViewGroup inflateAnswerLayout(int i, String s) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.layout_match_answer, null, false);
        TextView positionTextView = viewGroup.findViewById(R.id.position);
        TextView answerTextView = viewGroup.findViewById(R.id.answer);

        positionTextView.setText(String.valueOf(i + 1));
        answerTextView.setText(s);
        // Sort types show the answer text alone, without its position number.
        if (syncTestEntity.type == 11 || syncTestEntity.type == 15 || syncTestEntity.type == 16) {
            positionTextView.setVisibility(View.GONE);
        }
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, dp10, dp10);
        viewGroup.setLayoutParams(params);
        return viewGroup;
    }

    /**
     * 获取题目图片
     */
    private void getOptionPic() {
        // showType 1 forces the committed view with the saved reply, whatever parseResult set
        // above.
        if (showType == 1) {
            picSortAdapter.currentSelectPosition = -1;
            picSortAdapter.userChoose = syncTestEntity.reply;
            picSortAdapter.isCommit = true;
        }
        // Each '|'-separated entry of the read field becomes one picture slot, in order.
        String[] pics = syncTestEntity.getQuestion_read().split("\\|");
        picSortAdapter.bindData(true, Arrays.asList(pics));
    }


    @Override
    public void replyExamTest() {
        // Both adapters get a fresh empty choice array sized to their item count and are reopened
        // for taps.
        sentenceMatchAdapter.initUserChoose(sentenceMatchAdapter.getItemCount());
        sentenceMatchAdapter.setOnItemClickListener(this);
        sentenceMatchAdapter.setCommit(false);

        picSortAdapter.setOnItemClickListener(this);
        picSortAdapter.initUserChoose(picSortAdapter.getItemCount());
        picSortAdapter.isCommit = false;
        // Selecting slot 0 gives the first label tap a target; without a selected slot onItemClick
        // ignores label taps.
        picSortAdapter.itemClick(0);

        // The saved reply is kept for setFirstUserChoose, so the open state is set here rather
        // than through updateLayout.
        mRightDivider.setVisibility(View.GONE);
        mErrorDivider.setVisibility(View.GONE);
        mAnswerLayout.setVisibility(View.GONE);
        if(getUserVisibleHint()) {
            play();
        }
    }

    @Override
    protected void setFirstUserChoose() {
        // Skipped once the fragment is detached, since layout updates need an attached activity.
        if (getActivity() == null) return;
        event.updateSyncTestScore(syncTestEntity);
        // As in parseResult, the reply is shown only when its length matches the slot count.
        if (syncTestEntity.reply != null && syncTestEntity.reply.length == answerArray.length) {
            picSortAdapter.isCommit = true;
            picSortAdapter.userChoose = syncTestEntity.reply;
            picSortAdapter.notifyDataSetChanged();
        }
        updateLayout();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void bindViews(View rootView) {
        mTypeDesc = rootView.findViewById(R.id.type_desc);
        mQuestionRecyclerView = rootView.findViewById(R.id.question_recycler_view);
        mRecyclerView = rootView.findViewById(R.id.recycler_view);
        mErrorDivider = rootView.findViewById(R.id.error_divider);
        mRightDivider = rootView.findViewById(R.id.right_divider);

        mFlowLayout = rootView.findViewById(R.id.flowLayout);
        mAnswerLayout = rootView.findViewById(R.id.answerLayout);
        dp10 = getResources().getDimensionPixelSize(R.dimen.dp10);
    }


    @Override
    public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, BaseRecyclerAdapter.ViewHolder viewHolder, View view, int position) {
        // A picture tap only moves the selection; labels are written by the label branch below.
        if (baseRecyclerAdapter instanceof PicSortClickAdapter) {//点击题目选中
            if (picSortAdapter.isCommit) return;
            String userChoose = picSortAdapter.userChoose[position];
            if (!TextUtils.isEmpty(userChoose)) {
                // A slot that already holds a label highlights that label, found by its offset
                // from firstPositionLetter, e.g. 'C' − 'A' = 2.
                int userChoosePosition = userChoose.charAt(0) - firstPositionLetter;
                sentenceMatchAdapter.setCurrentSelectPosition(userChoosePosition, -1);
            }
            picSortAdapter.itemClick(position);
        } else {
            int oldPosition = picSortAdapter.currentSelectPosition;
            // Label taps do nothing until a picture slot is selected.
            if (picSortAdapter.currentSelectPosition < 0) return;
            int selectPosition1 = sentenceMatchAdapter.getUserSelectPosition(position);
            //判断字符是否已经选中
            if (selectPosition1 >= 0) {
                // The label is removed from the slot that held it, so each label sits in at most
                // one slot.
                picSortAdapter.userChoose[selectPosition1] = "";
            }
            picSortAdapter.userChoose[picSortAdapter.currentSelectPosition] = String.valueOf(sentenceMatchAdapter.getItem(position));
            sentenceMatchAdapter.setCurrentSelectPosition(position, picSortAdapter.currentSelectPosition);

            //查找下一个
            int nextPosition = -1;
            // The search wraps around the slots and skips the one just filled, e.g. with 4 slots
            // and oldPosition 2 it checks 3, 0, 1 in that order.
            for (int i = oldPosition + 1; i < oldPosition + picSortAdapter.getItemCount(); ++i) {
                int p = i;
                if (p >= picSortAdapter.getItemCount()) {
                    p = i - picSortAdapter.getItemCount();
                }
                if (TextUtils.isEmpty(picSortAdapter.userChoose[p])) {
                    nextPosition = p;
                    break;
                }

            }

            // No empty slot left means every picture is labelled, so the grid is locked and the
            // reply scored.
            if (nextPosition == -1) {
                picSortAdapter.isCommit = true;
                picSortAdapter.clearSelectPosition();
                commitResult();
            } else {
                picSortAdapter.itemClick(nextPosition);
            }
        }

    }
}
