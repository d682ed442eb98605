/*
 * Shows one single-choice question from a TrainingEntity, lets the user tap one option, scores it
 * and then shows the chosen option against the answer. The entity arrives through the fragment
 * arguments built by getInstance. onCreateView caches the views and colours, onActivityCreated
 * runs initView, and initView builds the option list and ends in updateAnswer. updateAnswer turns
 * the entity's reply into screen state and runs again after a click, after replyExamTest and after
 * setFirstUserChoose, so a reply set elsewhere is drawn the same way. Clicks stay enabled only
 * while no reply is stored.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.activity.course.listener.adapter.TrainChooseAdapter;
import com.quaviza.activity.course.listener.entity.TrainingEntity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.evbedor.lib.utils.DensityUtil;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

import java.util.Locale;

public class ChildChooseFragment extends BaseAnalysisFragment implements BaseRecyclerAdapter.OnItemClickListener {
    TextView mTitle;

    TextView mTypeDesc;

    ImageView mWordPic;

    RecyclerView mRecyclerView;

    TextView mResultText;

    View mErrorDivider;

    View mRightDivider;

    /**
     * Root container; onCreateView gives it the same inner background as the option list.
     */
    RelativeLayout container;

    /**
     * Created in initView; updateAnswer and every caller of it rely on initView having run first.
     */
    private TrainChooseAdapter examChooseAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Puts the entity and showType into the arguments bundle under these keys, so they survive the
     * system recreating the fragment.
     */
    public static ChildChooseFragment getInstance(TrainingEntity trainingEntity, int showType) {
        ChildChooseFragment childChooseFragment = new ChildChooseFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("trainingEntity", trainingEntity);
        bundle.putInt("showType", showType);
        childChooseFragment.setArguments(bundle);
        return childChooseFragment;
    }


    /**
     * The question counts as done as soon as any reply is stored, whether right or wrong.
     */
    @Override
    protected boolean isOver() {
        return trainingEntity != null && !trainingEntity.replyIsEmpty();
    }

    /**
     * Records elapsed time on the entity; the call is ignored while no entity is set.
     */
    @Override
    protected void updateTime(int time) {
        if (trainingEntity != null)
            trainingEntity.used_time = time;
    }

    /**
     * Each time this page becomes the visible one, any open soft keyboard is closed so it does not
     * stay over the options.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            hideSoftKeyboard();
        }
    }

    private void hideSoftKeyboard() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        View currentFocus = activity.getCurrentFocus();
        // With nothing focused, the title's window token is used instead; mTitle is still null
        // before onCreateView, which the null check below covers.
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
        mTitle = inflate.findViewById(R.id.title);
        mTypeDesc = inflate.findViewById(R.id.type_desc);
        mWordPic = inflate.findViewById(R.id.word_pic);
        mRecyclerView = inflate.findViewById(R.id.recycler_view);
        mResultText = inflate.findViewById(R.id.result_text);
        mErrorDivider = inflate.findViewById(R.id.error_divider);
        mRightDivider = inflate.findViewById(R.id.right_divider);
        this.container = inflate.findViewById(R.id.container);
        // Resolved here because updateAnswer formats these colour ints into the result text as
        // decimal numbers.
        colorGreen = ContextCompat.getColor(inflate.getContext(), R.color.skin_text_green);
        colorRed = ContextCompat.getColor(inflate.getContext(), R.color.menu_red);
        int skin_full_box_category_child_spinner_background = R.color.skin_background_inner;
        this.container.setBackground(ContextCompat.getDrawable(getActivity(),skin_full_box_category_child_spinner_background));
        this.mRecyclerView.setBackground(ContextCompat.getDrawable(getActivity(),skin_full_box_category_child_spinner_background));
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without an entity nothing is built and the adapter stays null.
        if (trainingEntity == null)
            return;
        initView();
    }

    @Override
    public void replyExamTest() {
        updateAnswer();
    }

    @Override
    protected void setFirstUserChoose() {
        // Runs only while attached: hands the entity to the shared event for score syncing, then
        // redraws the answer state.
        if (getActivity() != null) {
            event.updateSyncTestScore(trainingEntity);
            updateAnswer();
        }
    }
    int colorGreen , colorRed ;
    @Override
    protected void initView() {
        // Types 14 and 21 show options in a two-column grid with 7dp padding, 16dp side margins
        // and a 10dp top margin; every other type skips this block.
        switch (trainingEntity.type) {
            case 14:
            case 21:
                int padding7 = DensityUtil.dip2px(this, 7);
                int v = DensityUtil.dip2px(this, 10);
                int padding16 = DensityUtil.dip2px(this, 16);
                mRecyclerView.setPadding(padding7, padding7, padding7, padding7);
                // The cast requires the list's parent to be a LinearLayout; requestLayout makes
                // the changed margins take effect.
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

        mTypeDesc.setText(trainingEntity.questionDesc);
        if (TextUtils.isEmpty(trainingEntity.question)) {
            mTitle.setVisibility(View.GONE);
        } else {
            mTitle.setText(trainingEntity.question);
            mTitle.setVisibility(View.VISIBLE);
        }

        // A picture is shown only when the flag is non-zero and the picture string is non-empty.
        boolean hasPicture = trainingEntity.isPicture != 0 && !TextUtils.isEmpty(trainingEntity.picture);
        if (hasPicture) {
            mWordPic.setVisibility(View.VISIBLE);
            Images.getInstance().display(trainingEntity.picture, mWordPic);
        } else {
            mWordPic.setVisibility(View.GONE);
        }
        // Screen width minus 74dp, halved, passed to the adapter; on a 1080px screen where 74dp is
        // 222px, v = (1080 - 222) / 2 = 429.
        int v = (getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(getActivity(),74)) / 2;
        examChooseAdapter = new TrainChooseAdapter(trainingEntity.type,trainingEntity.answer,v);
        mRecyclerView.setAdapter(examChooseAdapter);
        // Options are bound before updateAnswer, so the selection index it sets refers to rows
        // that exist.
        examChooseAdapter.bindData(true,trainingEntity.option);
        updateAnswer();
    }


    /**
     * Only reachable while no reply is stored, because updateAnswer removes this listener once one
     * is.
     */
    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {

        // The position becomes one letter: 0 gives "A", 2 gives "C"; the reply always holds
        // exactly one element.
        trainingEntity.reply = new String[]{String.valueOf( (char)(position + 'A') )} ;
        // An exact string match with the stored answer scores 100 and anything else 0, so a
        // lowercase or padded answer never matches.
        if (trainingEntity.reply[0].equals(trainingEntity.answer)) {
            trainingEntity.point = 100;
        } else {
            trainingEntity.point = 0;
        }
        // The commit, tagged "childFragment", goes out before the redraw.
        event.commit("childFragment");
        updateAnswer();
    }

    private void updateAnswer() {
        if (trainingEntity == null)
            return;
        // No reply: clear the selection, hide both dividers and the result, and attach this
        // fragment as the click listener so a choice can be made.
        if (trainingEntity.replyIsEmpty()) {
            examChooseAdapter.setCurrentSelectPosition(-1);
            mResultText.setVisibility(View.GONE);
            mErrorDivider.setVisibility(View.GONE);
            mRightDivider.setVisibility(View.GONE);
            examChooseAdapter.setOnItemClickListener(this);
            return;
        }
        // The reply letter maps back to an index, "C" to 2; only the first character counts.
        int selectIndex = trainingEntity.reply[0].charAt(0) - 'A';
        // A letter outside the options, such as "E" with four options, hides the result and
        // returns without changing the selection or click listener.
        if (selectIndex < 0 || selectIndex >= trainingEntity.option.size()){
            mResultText.setVisibility(View.GONE);
            return;
        }
        mResultText.setVisibility(View.VISIBLE);
        examChooseAdapter.setCurrentSelectPosition(selectIndex);
        // Once answered, clicks are removed so the choice stays locked.
        examChooseAdapter.setOnItemClickListener(null);
        // Right answer: only the right divider shows, and the result text is filled but left
        // hidden.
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
    }
}
