/*
 * Presents one single-choice question from a TrainingEntity, records the tapped option as a
 * letter, scores it 100 or 0 and shows the chosen option against the answer. getInstance packs the
 * entity into the arguments. onCreateView caches the views and colours, and onActivityCreated
 * builds the list through initView, then starts play() if the page is already visible.
 * updateAnswer maps the stored reply onto the list, the dividers, the result text and the
 * inherited analysis layout, and runs again after a click, replyExamTest and setFirstUserChoose.
 * When the host is a ListeningTrainingDetailActivity, a tap is dropped unless its canCommit allows
 * it.
 */
package com.quaviza.activity.course.listener.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.activity.course.listener.activity.ListeningTrainingDetailActivity;
import com.quaviza.activity.course.listener.adapter.TrainChooseAdapter;
import com.quaviza.activity.course.listener.entity.TrainingEntity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.osc.media.Util;
import com.evbedor.lib.utils.DensityUtil;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

import java.util.Locale;

public class ChooseFragment extends BaseAnalysisFragment implements BaseRecyclerAdapter.OnItemClickListener {
    TextView mTitle;

    TextView mTypeDesc;

    ImageView mWordPic;

    RecyclerView mRecyclerView;

    TextView mResultText;

    View mErrorDivider;

    View mRightDivider;

    /**
     * Built in initView; updateAnswer needs it, so initView must run before any redraw.
     */
    private TrainChooseAdapter examChooseAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Stores the entity as a Parcelable and showType as an int in the arguments, which the system
     * keeps across fragment recreation.
     */
    public static ChooseFragment getInstance(TrainingEntity trainingEntity, int showType) {
        ChooseFragment chooseFragment = new ChooseFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("trainingEntity", trainingEntity);
        bundle.putInt("showType", showType);
        chooseFragment.setArguments(bundle);
        return chooseFragment;
    }


    /**
     * True once any reply exists, regardless of its score.
     */
    @Override
    protected boolean isOver() {
        return trainingEntity != null && !trainingEntity.replyIsEmpty();
    }

    /**
     * Copies elapsed time onto the entity when one is set.
     */
    @Override
    protected void updateTime(int time) {
        if (trainingEntity != null)
            trainingEntity.used_time = time;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // On becoming the visible page, any open soft keyboard is closed.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            hideSoftKeyboard();
        }
    }

    private void hideSoftKeyboard() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        View currentFocus = activity.getCurrentFocus();
        // Falls back to the title's window when no view has focus; before onCreateView the title
        // is null and the check below skips the call.
        if (currentFocus == null) currentFocus = mTitle;

        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && currentFocus != null){
            try {
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_choose, container, false);
        mTitle = (TextView) inflate.findViewById(R.id.title);
        mTypeDesc = (TextView) inflate.findViewById(R.id.type_desc);
        mWordPic = (ImageView) inflate.findViewById(R.id.word_pic);
        mRecyclerView = (RecyclerView) inflate.findViewById(R.id.recycler_view);
        mResultText = (TextView) inflate.findViewById(R.id.result_text);
        mErrorDivider = inflate.findViewById(R.id.error_divider);
        mRightDivider = inflate.findViewById(R.id.right_divider);
        // Needed by updateAnswer, which writes them into HTML font tags as decimal ints.
        colorGreen = ContextCompat.getColor(inflate.getContext(), R.color.skin_text_green);
        colorRed = ContextCompat.getColor(inflate.getContext(), R.color.menu_red);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no entity the page stays empty, the adapter is never created and nothing plays.
        if (trainingEntity == null)
            return;
        initView();
        // Playback starts here only if the page is already showing when it is built.
        if (getUserVisibleHint()) {
            play();
        }
    }

    @Override
    public void replyExamTest() {
        // Redraw first, then play; unlike the child variant, replying also starts playback.
        updateAnswer();
        play();
    }

    @Override
    protected void setFirstUserChoose() {
        // Skipped while detached; otherwise syncs the score through the event object and redraws.
        if (getActivity() != null) {
            event.updateSyncTestScore(trainingEntity);
            updateAnswer();
        }
    }
    int colorGreen , colorRed ;
    @Override
    protected void initView() {
        // Types 14 and 21 switch to a two-column grid with 7dp padding, 16dp side margins and a
        // 10dp top margin; the LinearLayout cast requires that parent type.
        switch (trainingEntity.type) {
            case 14:
            case 21:
                int padding7 = DensityUtil.dip2px(this, 7);
                int v = DensityUtil.dip2px(this, 10);
                int padding16 = DensityUtil.dip2px(this, 16);
                mRecyclerView.setPadding(padding7, padding7, padding7, padding7);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
                layoutParams.leftMargin = padding16;
                layoutParams.rightMargin = padding16;
                layoutParams.topMargin = v;
                mRecyclerView.requestLayout();
                mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));
                mRecyclerView.setBackgroundResource(R.drawable.skin_background_inner_8);
                break;
            default:
                break;
        }

        // In periodical mode the description keeps a fixed 12dp height but is invisible, so the
        // gap stays while the text is hidden.
        if (isPeriodical){
            mTypeDesc.setHeight(Util.dipTopx(12));
            mTypeDesc.setVisibility(View.INVISIBLE);
        }
        mTypeDesc.setText(trainingEntity.questionDesc);
        if (TextUtils.isEmpty(trainingEntity.question)) {
            mTitle.setVisibility(View.GONE);
        } else {
            mTitle.setText(trainingEntity.question);
            mTitle.setVisibility(View.VISIBLE);
        }

        // The picture shows only when isPicture is non-zero and a picture string exists.
        boolean hasPicture = trainingEntity.isPicture != 0 && !TextUtils.isEmpty(trainingEntity.picture);
        if (hasPicture) {
            mWordPic.setVisibility(View.VISIBLE);
            Images.getInstance().display(trainingEntity.picture, mWordPic);
        } else {
            mWordPic.setVisibility(View.GONE);
        }
        // Half of (screen width minus 74dp); for 1080px with 74dp at 222px this is 429.
        int v = (getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(getActivity(),74)) / 2;
        examChooseAdapter = new TrainChooseAdapter(trainingEntity.type,trainingEntity.answer,v);
        mRecyclerView.setAdapter(examChooseAdapter);
        // Binding before updateAnswer keeps the selected index within the rows already bound.
        examChooseAdapter.bindData(true,trainingEntity.option);
        updateAnswer();
    }


    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Outside that activity every tap goes through; inside it, a false canCommit ignores the
        // tap and leaves the entity untouched.
        if (getActivity() instanceof ListeningTrainingDetailActivity) {
            if (!((ListeningTrainingDetailActivity) getActivity()).canCommit()) return;
        }

        // Position to letter: 0 is "A", 3 is "D", stored as a one-element reply.
        trainingEntity.reply = new String[]{String.valueOf( (char)(position + 'A') )} ;
        // Only an exact match with the answer string scores 100; any other reply scores 0.
        if (trainingEntity.reply[0].equals(trainingEntity.answer)) {
            trainingEntity.point = 100;
        } else {
            trainingEntity.point = 0;
        }
        // Commits with an empty tag before redrawing.
        event.commit("");
        updateAnswer();
    }

    private void updateAnswer() {
        if (trainingEntity == null)
            return;
        // Unanswered: nothing selected, result and dividers hidden, taps enabled through this
        // listener.
        if (trainingEntity.replyIsEmpty()) {
            examChooseAdapter.setCurrentSelectPosition(-1);
            mResultText.setVisibility(View.GONE);
            mErrorDivider.setVisibility(View.GONE);
            mRightDivider.setVisibility(View.GONE);
            examChooseAdapter.setOnItemClickListener(this);
            return;
        }
        // First reply character back to an index, "B" to 1.
        int selectIndex = trainingEntity.reply[0].charAt(0) - 'A';
        // Out-of-range letters hide only the result and return, leaving the selection, listener
        // and analysis layout as they were.
        if (selectIndex < 0 || selectIndex >= trainingEntity.option.size()){
            mResultText.setVisibility(View.GONE);
            return;
        }
        mResultText.setVisibility(View.VISIBLE);
        examChooseAdapter.setCurrentSelectPosition(selectIndex);
        // Removing the listener locks the answer after one choice.
        examChooseAdapter.setOnItemClickListener(null);
        // Correct: the right divider shows, and the result text is set but stays hidden.
        if (trainingEntity.reply[0].equals(trainingEntity.answer)) {
            mErrorDivider.setVisibility(View.GONE);
            mRightDivider.setVisibility(View.VISIBLE);
            mResultText.setVisibility(View.GONE);
            mResultText.setText(Html.fromHtml(String.format(Locale.US, "正确答案：<font color='%d'>%s</font>", colorGreen, trainingEntity.answer)));
        } else {
            mErrorDivider.setVisibility(View.VISIBLE);
            mRightDivider.setVisibility(View.GONE);
            mResultText.setVisibility(View.VISIBLE);
            mResultText.setText(Html.fromHtml(String.format(Locale.US, "正确答案：<font color='%d'>%s</font>\t\t\t你的答案：<font color='%d'>%s</font>", colorGreen, trainingEntity.answer,colorRed, trainingEntity.reply[0])));
        }
        // Reached only on the answered, in-range path, so the analysis appears once a valid choice
        // is drawn.
        mAnalysisLayout.setVisibility(View.VISIBLE);
    }
}
