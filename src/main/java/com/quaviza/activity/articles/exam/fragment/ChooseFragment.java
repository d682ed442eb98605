/*
 * getInstance stores the entity and showType in arguments, which BasePlayerFragment.onCreate
 * reads. onActivityCreated builds the page through initView, which creates an ExamChooseAdapter
 * over the options and calls updateAnswer. updateAnswer is where syncTestEntity.reply becomes the
 * shown selection, the right or wrong markers, and whether the list accepts taps. A tap writes the
 * reply and score, commits through event, and calls updateAnswer, which locks the list.
 * replyExamTest and setFirstUserChoose, called from outside, run updateAnswer again;
 * setFirstUserChoose does so after updateSyncTestScore.
 */
package com.quaviza.activity.articles.exam.fragment;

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

import com.quaviza.activity.articles.exam.adapter.ExamChooseAdapter;
import com.quaviza.activity.articles.exam.entity.SyncTestEntity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.utils.Images;
import com.velviria.R;

import java.util.Locale;

/**
 * Single-choice question of a synchronous test. A tap stores the option letter as the reply,
 * scores it 100 or 0, commits it and locks the list; the question picture can be zoomed.
 */
public class ChooseFragment extends BaseAnalysisFragment implements BaseRecyclerAdapter.OnItemClickListener {
    TextView mTitle;
    TextView mTypeDesc;
    ImageView mWordPic;
    ImageView mExpandedImage;
    RecyclerView mRecyclerView;
    TextView mResultText;
    View mErrorDivider;
    View mRightDivider;
    /**
     * Resolved skin colors that are formatted into the wrong-answer HTML.
     */
    int colorGreen, colorRed;

    /**
     * Null until initView runs; updateAnswer returns early before then.
     */
    private ExamChooseAdapter examChooseAdapter;

    /**
     * These keys must match the ones BasePlayerFragment.onCreate reads.
     */
    public static ChooseFragment getInstance(SyncTestEntity syncTestEntity, int showType) {
        ChooseFragment chooseFragment = new ChooseFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("syncTestEntity", syncTestEntity);
        bundle.putInt("showType", showType);
        chooseFragment.setArguments(bundle);
        return chooseFragment;
    }

    /**
     * The super call may start the audio; this page also closes any open keyboard when it becomes
     * visible.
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
        // With nothing focused, the title supplies the window token needed to close the keyboard.
        if (currentFocus == null) currentFocus = mTitle;
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_choose, container, false);
        mTitle = inflate.findViewById(R.id.title);
        mTypeDesc = inflate.findViewById(R.id.type_desc);
        mWordPic = inflate.findViewById(R.id.word_pic);
        mExpandedImage = inflate.findViewById(R.id.expanded_image);
        mRecyclerView = inflate.findViewById(R.id.recycler_view);
        mResultText = inflate.findViewById(R.id.result_text);
        mErrorDivider = inflate.findViewById(R.id.error_divider);
        mRightDivider = inflate.findViewById(R.id.right_divider);
        colorGreen = ContextCompat.getColor(inflate.getContext(), R.color.skin_text_green);
        colorRed = ContextCompat.getColor(inflate.getContext(), R.color.menu_red);
        mWordPic.setOnClickListener(this::onViewClicked);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without an entity nothing is built, and updateAnswer's null-adapter check keeps later
        // calls from doing anything.
        if (syncTestEntity == null)
            return;
        initView();
        // Only the page the user currently sees starts its audio; the others wait for
        // setUserVisibleHint.
        if (getUserVisibleHint()) {
            play();
        }
    }

    @Override
    public void replyExamTest() {
        updateAnswer();
        play();
    }

    @Override
    protected void setFirstUserChoose() {
        // Runs only while attached to an activity, since event comes from the host.
        if (getActivity() != null) {
            event.updateSyncTestScore(syncTestEntity);
            updateAnswer();
        }
    }

    @Override
    protected void initView() {
        // Picture options (types 14 and 21) sit in a two-column grid.
        switch (syncTestEntity.type) {
            case 14:
            case 21:
                // Only the picture types change padding, margins, background and layout manager.
                // Other types keep the layout's settings.
                int padding7 = DensityUtil.dip2px(getActivity(), 7);
                int padding16 = DensityUtil.dip2px(getActivity(), 16);
                mRecyclerView.setPadding(padding7, padding7, padding7, padding7);
                ViewGroup.LayoutParams params = mRecyclerView.getLayoutParams();
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) params;
                    layoutParams.leftMargin = padding16;
                    layoutParams.rightMargin = padding16;
                    layoutParams.topMargin = DensityUtil.dip2px(getActivity(), 10);
                    mRecyclerView.requestLayout();
                }
                mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                mRecyclerView.setBackgroundResource(R.drawable.skin_background_inner_8);
                break;
            default:
                break;
        }

        mTypeDesc.setText(syncTestEntity.question_desc);
        if (TextUtils.isEmpty(syncTestEntity.question)) {
            mTitle.setVisibility(View.GONE);
        } else {
            mTitle.setText(syncTestEntity.question);
            mTitle.setVisibility(View.VISIBLE);
        }

        if (syncTestEntity.is_picture != 0 && !TextUtils.isEmpty(syncTestEntity.picture)) {
            mWordPic.setVisibility(View.VISIBLE);
            Images.getInstance().display(syncTestEntity.picture, mWordPic);
        } else {
            mWordPic.setVisibility(View.GONE);
        }
        examChooseAdapter = new ExamChooseAdapter(syncTestEntity.type, syncTestEntity.answer, showType);
        // Picture options are square cells: half the screen width less the paddings and margins.
        examChooseAdapter.itemHeight = (getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(getActivity(), 74)) / 2;
        mRecyclerView.setAdapter(examChooseAdapter);
        examChooseAdapter.bindData(true, syncTestEntity.option);
        // Shows a reply the entity already carries, for instance when the view is created again.
        updateAnswer();
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.word_pic) {
            // The full picture is loaded into the overlay only on the first zoom; later zooms
            // reuse that drawable.
            if (mExpandedImage.getDrawable() == null) {
                Images.getInstance().display(syncTestEntity.picture, mExpandedImage);
            }
            zoomImageFromThumb(mWordPic, mExpandedImage);
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // The position becomes a letter, so 0 gives "A" and 2 gives "C". The score compares it
        // with answer exactly, case included.
        syncTestEntity.reply = new String[]{String.valueOf((char) (position + 'A'))};
        syncTestEntity.score = syncTestEntity.reply[0].equals(syncTestEntity.answer) ? 100 : 0;
        event.commit("");
        updateAnswer();
    }

    private void updateAnswer() {
        if (syncTestEntity == null || examChooseAdapter == null)
            return;
        // With no reply nothing is selected, both markers and the result text are hidden, and taps
        // are accepted again.
        if (syncTestEntity.replyIsEmpty()) {
            examChooseAdapter.setCurrentSelectPosition(-1);
            mResultText.setVisibility(View.GONE);
            mErrorDivider.setVisibility(View.GONE);
            mRightDivider.setVisibility(View.GONE);
            examChooseAdapter.setOnItemClickListener(this);
            return;
        }
        // The reverse of onItemClick, so "C" gives 2. A reply outside the options only hides the
        // result text and leaves the selection, markers and click listener as they were.
        int selectIndex = syncTestEntity.reply[0].charAt(0) - 'A';
        if (syncTestEntity.option == null || selectIndex < 0 || selectIndex >= syncTestEntity.option.size()) {
            mResultText.setVisibility(View.GONE);
            return;
        }
        examChooseAdapter.setCurrentSelectPosition(selectIndex);
        // Once a valid reply is shown, the list stops taking taps, so each page accepts one
        // answer.
        examChooseAdapter.setOnItemClickListener(null);
        if (syncTestEntity.reply[0].equals(syncTestEntity.answer)) {
            mErrorDivider.setVisibility(View.GONE);
            mRightDivider.setVisibility(View.VISIBLE);
            mResultText.setVisibility(View.GONE);
        } else {
            mErrorDivider.setVisibility(View.VISIBLE);
            mRightDivider.setVisibility(View.GONE);
            mResultText.setVisibility(View.VISIBLE);
            // Locale.US keeps the color numbers in ASCII digits inside the HTML.
            mResultText.setText(Html.fromHtml(String.format(Locale.US, "正确答案：<font color='%d'>%s</font>\t\t\t你的答案：<font color='%d'>%s</font>",
                    colorGreen, syncTestEntity.answer, colorRed, syncTestEntity.reply[0])));
        }
        // The analysis appears only after a valid reply. With no reply it is left as it was.
        mAnalysisLayout.setVisibility(View.VISIBLE);
    }
}
