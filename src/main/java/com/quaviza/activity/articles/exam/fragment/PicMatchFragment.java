/*
 * Runs one matching exam question: the entries of the entity's question_read text appear in a
 * two-column grid, each with a letter or digit label, and the learner fills a row of answer slots
 * by first picking a slot and then a label. initView first calls parseResult, which splits the
 * answer and question strings on "|", builds the entry grid and the list of correct answers, and
 * then sets up the label adapter and the slot adapter. Both adapters share firstPositionLetter and
 * the slots' userChoose array. onItemClick moves labels into slots and steps to the next empty
 * slot; once no slot is empty, commitResult scores the reply. updateLayout, replyExamTest and
 * setFirstUserChoose rebuild the locked or open state from the saved reply.
 */
package com.quaviza.activity.articles.exam.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.activity.articles.exam.adapter.PicSortAdapter;
import com.quaviza.activity.articles.exam.adapter.SentenceSortAdapter;
import com.quaviza.activity.articles.exam.adapter.SentenceUserChooseAdapter;
import com.quaviza.activity.articles.exam.entity.SyncTestEntity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.velviria.R;
import com.evbedor.lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class PicMatchFragment extends BaseAnalysisFragment implements BaseRecyclerAdapter.OnItemClickListener {
    int editTextSize;

    TextView mTypeDesc;
    RecyclerView mQuestionRecyclerView;
    RecyclerView mRecyclerView;
    RecyclerView mRecyclerViewChoose;
    LinearLayout mErrorDivider;
    LinearLayout mRightDivider;
    FlowLayout mFlowLayout;
    LinearLayout mAnswerLayout;
    private SentenceSortAdapter sentenceMatchAdapter;
    private PicSortAdapter picSortAdapter;
    private SentenceUserChooseAdapter sentenceUserChooseAdapter;
    private View rootView;
    /**
     * Entries of question_read split on "|"; one label is made for each entry.
     */
    private String[] questionArray;
    /**
     * Correct answers split on "|"; one slot is made for each, and slot i is scored against
     * answerArray[i].
     */
    private String[] answerArray;
    /**
     * Character code of the first label; label i is (char)(firstPositionLetter + i). 49 is the
     * code of '1', so the labels run '1','2',... unless parseResult finds that the first answer
     * starts with an uppercase letter and switches to 65, the code of 'A'.
     */
    int firstPositionLetter = 49;
    /**
     * Margins for the correct-answer rows. bindViews fills them, so it has to run before initView
     * inflates those rows.
     */
    int dp10,dp15;
    /**
     * @param syncTestEntity 该题目内容
     * @param showType   展示类型
     * @return {@link BaseAnalysisFragment}
     */
    public static PicMatchFragment getInstance(SyncTestEntity syncTestEntity, int showType) {
        PicMatchFragment baseAnalysisFragment = new PicMatchFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("syncTestEntity", syncTestEntity);
        bundle.putInt("showType", showType);
        baseAnalysisFragment.setArguments(bundle);
        return baseAnalysisFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built only once. When it is created again, the cached root is only rebound,
        // so the adapters and the user's choices survive; play starts only on first creation and
        // only if the page is visible.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_pic_sort, container, false);
            bindViews(rootView);
            initView();
            if (getUserVisibleHint()) {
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
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initView() {
        // parseResult must run first: it sets answerArray, questionArray and firstPositionLetter,
        // and the code below reads all three.
        parseResult();
        switch (syncTestEntity.type) {
            case 26:
            case 15:
            case 16:
                mTypeDesc.setText(syncTestEntity.question_desc);
                mTypeDesc.setVisibility(View.VISIBLE);
                // type 11 shares the rest of the setup but shows no description
            case 11:
                int width = DensityUtil.dip2px(getActivity(), 56);
                // Columns are the screen width divided by the width from dip2px(56), using integer
                // division. Example: 1080 / 168 gives 6 columns, so 8 labels use 6 columns, while
                // 4 labels use 4 columns, one for each label.
                int spanCount = (int) (getResources().getDisplayMetrics().widthPixels / width);
                if (questionArray.length > spanCount)
                    mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
                else
                    mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), questionArray.length));
                sentenceMatchAdapter = new SentenceSortAdapter(false);
                mRecyclerView.setAdapter(sentenceMatchAdapter);
                if (questionArray == null || questionArray.length <= 0) {
                } else {
                    // Builds one label for each question entry. Example: with base 'A' and three
                    // entries this gives "A","B","C".
                    List<String> items = new ArrayList<>();
                    for (int i = 0; i < questionArray.length; i++) {
                        items.add(String.valueOf((char) (firstPositionLetter + i)));
                    }
                    sentenceMatchAdapter.bindData(true, items);
                }

                // Slots use a fixed 5-column grid, one slot for each correct answer, shown with
                // the same label sequence.
                mRecyclerViewChoose.setLayoutManager(new GridLayoutManager(getActivity(), 5));
                sentenceUserChooseAdapter = new SentenceUserChooseAdapter(showType, 1);
                mRecyclerViewChoose.setAdapter(sentenceUserChooseAdapter);
                if (answerArray.length <= 0) {

                } else {
                    List<String> items = new ArrayList<>();
                    for (int i = 0; i < answerArray.length; i++) {
                        items.add(String.valueOf((char) (firstPositionLetter + i)));
                    }
                    sentenceUserChooseAdapter.bindData(true, items);
                }
                sentenceUserChooseAdapter.answerArray = answerArray;
                // A saved reply that covers every slot locks the slots: no click listener, no
                // selected slot, and the saved reply shown. A missing or partial reply leaves the
                // slots open to clicks.
                if (syncTestEntity.reply == null || syncTestEntity.reply.length != answerArray.length) {
                    sentenceUserChooseAdapter.setOnItemClickListener(this);
                } else {
                    sentenceUserChooseAdapter.setOnItemClickListener(null);
                    sentenceUserChooseAdapter.currentSelectPosition = -1;
                    sentenceUserChooseAdapter.userChoose=syncTestEntity.reply;
                }
                break;
        }
        updateLayout();
    }


    private void updateLayout() {
        // With no reply, labels can be clicked and every result marker is hidden. With a reply,
        // the labels are locked and score 100 shows only the right marker; any other score shows
        // the error marker and the correct answers.
        if (syncTestEntity.reply == null || syncTestEntity.reply.length <= 0) {
            sentenceMatchAdapter.setOnItemClickListener(this);
            mRightDivider.setVisibility(View.GONE);
            mErrorDivider.setVisibility(View.GONE);
            mAnswerLayout.setVisibility(View.GONE);
        } else {
            if (syncTestEntity.score == 100) {
                mRightDivider.setVisibility(View.VISIBLE);
                mErrorDivider.setVisibility(View.GONE);
                mAnswerLayout.setVisibility(View.GONE);
            } else {
                mRightDivider.setVisibility(View.GONE);
                mErrorDivider.setVisibility(View.VISIBLE);
                mAnswerLayout.setVisibility(View.VISIBLE);
            }
            sentenceMatchAdapter.setCommit(true);
        }
    }

    private void commitResult() {
        // Scoring only happens while this page is the visible one.
        if (getUserVisibleHint()) {
            syncTestEntity.reply = sentenceUserChooseAdapter.userChoose;
            // Each slot whose chosen label equals its answer adds 100. Dividing by grade, or by
            // the slot count when grade is not positive, gives a percentage using integer
            // division. Example: 3 of 4 right gives 300 / 4 = 75; with grade 2 it gives 150, which
            // is clamped to 100.
            int numberİnRight = 0;
            for (int i = 0; i < answerArray.length; i++) {
                if (answerArray[i].equals(syncTestEntity.reply[i])) {
                    numberİnRight += 100;
                }
            }
            if (syncTestEntity.grade > 0) {
                syncTestEntity.score = numberİnRight / syncTestEntity.grade;
            } else {
                syncTestEntity.score = numberİnRight / answerArray.length;
            }
            if (syncTestEntity.score > 100) {
                syncTestEntity.score = 100;
            }
            // Locks the labels and reports the commit before the result markers and the analysis
            // are revealed.
            sentenceMatchAdapter.setOnItemClickListener(null);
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

    }

    private void parseResult() {
        if (mRecyclerView == null || syncTestEntity == null) {
            return;
        }
        answerArray = syncTestEntity.answer.split("\\|");
        if (answerArray.length == 0) {
            showToast("题目解析错误");
            return;
        }
        // Only the first character of the first answer decides the label base for the whole
        // question.
        char firstAnswer = answerArray[0].charAt(0);
        if (firstAnswer >= 'A' && firstAnswer <= 'Z') {
            firstPositionLetter = 65;
        }

        mQuestionRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        int width = DensityUtil.dip2px(getActivity(), 74);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The width from dip2px(74) is taken off the screen width and the rest is halved for the
        // two columns. Example: 1080 - 222 = 858, giving 429 for each entry.
        int imgWidth = (screenWidth - width) / 2;
        picSortAdapter = new PicSortAdapter(imgWidth,firstPositionLetter);
        mQuestionRecyclerView.setAdapter(picSortAdapter);
        for (int i = 0; i < answerArray.length; i++) {
            ViewGroup viewGroup = inflateAnswerLayout(i, answerArray[i]);
            mFlowLayout.addView(viewGroup);
        }
        getOptionPic();
    }

    /**
     * Builds one row of the correct-answer list, with its 1-based number and its text. The number
     * is hidden for types 11, 15 and 16, so among the handled types only type 26 shows it.
     */
    private ViewGroup inflateAnswerLayout(int i, String answerText) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.layout_match_answer, null, false);
        TextView position = (TextView) viewGroup.findViewById(R.id.position);
        TextView answer = (TextView) viewGroup.findViewById(R.id.answer);
        position.setText(String.valueOf(i + 1));
        answer.setText(answerText);
        if (syncTestEntity.type == 11 || syncTestEntity.type == 15 || syncTestEntity.type == 16) {
            position.setVisibility(View.GONE);
        }
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, dp15, dp10);
        viewGroup.setLayoutParams(params);
        return viewGroup;
    }


    private void getOptionPic() {
        // Fills questionArray, which initView then uses for the label count and the column count.
        questionArray = syncTestEntity.getQuestion_read().split("\\|");
        picSortAdapter.bindData(true, Arrays.asList(questionArray));
    }

    @Override
    public void replyExamTest() {
        // Empties both adapters' choices, with one entry per item, reopens them for clicks, and
        // selects slot 0 so the next label goes there.
        sentenceMatchAdapter.initUserChoose(sentenceMatchAdapter.getItemCount());
        sentenceMatchAdapter.setOnItemClickListener(this);
        sentenceMatchAdapter.setCommit(false);
        sentenceUserChooseAdapter.setOnItemClickListener(this);
        sentenceUserChooseAdapter.initUserChoose(sentenceUserChooseAdapter.getItemCount());
        sentenceUserChooseAdapter.isCommit = false;
        sentenceUserChooseAdapter.itemClick(0);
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
        // Stops if the fragment is no longer attached to an activity.
        if (getActivity() == null) {
            return;
        }
        // Reports the saved score, then shows a complete saved reply in the slots as locked before
        // updateLayout sets the label state and the markers.
        event.updateSyncTestScore(syncTestEntity);
        if (syncTestEntity.reply != null && syncTestEntity.reply.length == answerArray.length) {
            sentenceUserChooseAdapter.isCommit = true;
            sentenceUserChooseAdapter.userChoose = syncTestEntity.reply;
            sentenceUserChooseAdapter.notifyDataSetChanged();
        }
        updateLayout();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }


    private void bindViews(View rootView) {
        mTypeDesc = rootView.findViewById(R.id.type_desc);
        mQuestionRecyclerView = (RecyclerView) rootView.findViewById(R.id.question_recycler_view);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        mRecyclerViewChoose = (RecyclerView) rootView.findViewById(R.id.recycler_view_choose);

        mErrorDivider = (LinearLayout) rootView.findViewById(R.id.error_divider);
        mRightDivider = (LinearLayout) rootView.findViewById(R.id.right_divider);
        mFlowLayout = (FlowLayout) rootView.findViewById(R.id.flowLayout);
        mAnswerLayout = (LinearLayout) rootView.findViewById(R.id.answerLayout);
        editTextSize = getResources().getDimensionPixelSize(R.dimen.page_content);
        dp10 = getResources().getDimensionPixelSize(R.dimen.dp10);
        dp15 = DensityUtil.dip2px(getActivity(), 15);
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View v, int position) {
        if (adapter instanceof SentenceUserChooseAdapter) {
            if (sentenceUserChooseAdapter.isCommit) {

            } else {
                // Clicking an open slot first frees the label it held: the label's character minus
                // the base gives that label's index, and -1 unlinks it. The slot is then selected.
                String lastUserChoose = sentenceUserChooseAdapter.userChoose[position];
                if (!TextUtils.isEmpty(lastUserChoose)) {
                    int lastPosition = lastUserChoose.charAt(0) - firstPositionLetter;
                    sentenceMatchAdapter.setCurrentSelectPosition(lastPosition, -1);
                }
                sentenceUserChooseAdapter.itemClick(position);
            }
        } else {
            // A label click does nothing unless a slot is selected.
            if (sentenceUserChooseAdapter.currentSelectPosition < 0) {

            } else {
                // If this label already sat in another slot, that slot is cleared, so each label
                // fills at most one slot.
                int lastPosition = sentenceMatchAdapter.getUserSelectPosition(position);
                if (lastPosition >= 0) {
                    sentenceUserChooseAdapter.userChoose[lastPosition] = "";
                }
                int currentPosition = sentenceUserChooseAdapter.currentSelectPosition;
                sentenceUserChooseAdapter.userChoose[currentPosition] = String.valueOf(sentenceMatchAdapter.getItem(position));
                sentenceMatchAdapter.setCurrentSelectPosition(position, sentenceUserChooseAdapter.currentSelectPosition);
                int lastIndex = -1;
                // Searches the slots after the current one for an empty slot, wrapping around and
                // skipping the current slot. Example: with 4 slots and the current one at 2, it
                // checks 3, 0 and 1 in turn.
                for (int i = currentPosition + 1; i < sentenceUserChooseAdapter.getItemCount() + currentPosition; i++) {
                    int index = i;
                    if (i >= sentenceUserChooseAdapter.getItemCount()) {
                        index = i - sentenceUserChooseAdapter.getItemCount();
                    }
                    if (TextUtils.isEmpty(sentenceUserChooseAdapter.userChoose[index])) {
                        lastIndex = index;
                        break;
                    }
                }

                // When no slot is empty, the reply is complete: the slots lock, the selection
                // clears and the answer is scored. Otherwise the first empty slot found becomes
                // the selected one.
                if (lastIndex == -1) {
                    sentenceUserChooseAdapter.isCommit = true;
                    sentenceUserChooseAdapter.clearSelectPosition();
                    commitResult();
                } else {
                    sentenceUserChooseAdapter.itemClick(lastIndex);
                }
            }
        }
    }


}
