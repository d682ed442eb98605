/*
 * Shows one multiple-choice exam item taken from the ExamInfoEntity passed in the arguments: the
 * question is the header row, the options are the item rows, and the entity itself is the footer
 * row. While no answer is stored, option taps are accepted, the analysis is hidden and the next
 * button is gone. A tap stores and saves the choice, notifies the host, then locks the list, shows
 * the analysis and reveals the next button. The host activity must implement ExamListener, because
 * it is cast to that type in onCreate and is called on answer and on next.
 */
package com.quaviza.activity.video.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.activity.video.ExamListener;
import com.quaviza.activity.video.adapter.OptionAdapter;
import com.quaviza.activity.video.entity.ExamInfoEntity;
import com.quaviza.activity.video.entity.SentenceDaoManager;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.widget.LinearLayoutManagerWithSmoothScroller;
import com.velviria.R;

import java.util.Collections;

public class VideoChooseFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {

    RecyclerView mRecyclerView;
    View mNextExam;
    private OptionAdapter optionAdapter;
    private ExamListener examListener;
    private ExamInfoEntity examInfoEntity;

    /**
     * Stores the entity under the key "examInfoEntity", which onCreate reads back, so both sides
     * must use the same key.
     */
    public static VideoChooseFragment getInstance(ExamInfoEntity examInfoEntity) {
        VideoChooseFragment fragment = new VideoChooseFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("examInfoEntity", examInfoEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the host activity does not implement ExamListener, this cast throws a
        // ClassCastException.
        examListener = (ExamListener) getActivity();
        examInfoEntity = getArguments().getParcelable("examInfoEntity");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page becomes visible, any open soft keyboard is dismissed and the list returns
        // to the top. Before onCreateView runs, mRecyclerView is still null, so the scroll is
        // skipped in that case.
        if (isVisibleToUser) {
            hideSoftKeyboard();
            if (mRecyclerView != null) {
                mRecyclerView.smoothScrollToPosition(0);
            }

        }
    }

    /**
     * Hides the keyboard only when the activity has a focused view with a window token. Any
     * exception is printed and swallowed, so this call never throws to its caller.
     */
    private void hideSoftKeyboard() {
        try {
            if (getActivity() == null) {
                return;
            }
            View currentFocus = getActivity().getCurrentFocus();
            if (null != currentFocus) {
                IBinder iBinder = currentFocus.getWindowToken();
                if (null != iBinder) {
                    InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(iBinder, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_choose, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mNextExam = view.findViewById(R.id.next_exam);
        mNextExam.setOnClickListener(v -> onViewClicked());
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Header, options and footer are all bound before showResult runs, so the click and
        // analysis state is applied to a fully filled adapter.
        optionAdapter = new OptionAdapter(examInfoEntity.getAnswerPosition(), getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(getActivity()));
        mRecyclerView.setAdapter(optionAdapter);
        optionAdapter.bindHeader(Collections.singletonList(examInfoEntity.question), false);
        optionAdapter.bindData(true, examInfoEntity.option);
        optionAdapter.bindFooter(Collections.singletonList(examInfoEntity));
        showResult();
    }


    /**
     * A null or empty stored choice means the item is unanswered. Otherwise the stored position is
     * re-marked and the click listener is removed, so the item cannot be answered a second time.
     */
    private void showResult() {
        if (TextUtils.isEmpty(examInfoEntity.getUserChoose())) {
            optionAdapter.setOnItemClickListener(this);
            optionAdapter.setAnalyzeVisibility(false);
            mNextExam.setVisibility(View.GONE);
        } else {
            optionAdapter.setChoosePosition(examInfoEntity.getUserChoosePosition());
            optionAdapter.setOnItemClickListener(null);
            optionAdapter.setAnalyzeVisibility(true);
            mNextExam.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Adapter positions count the header rows first. With one header row, a tap at position 3
        // gives option index 2. A tap on the header gives -1, and a tap on the footer gives an
        // index at or past the item count; both are ignored.
        final int index = position - optionAdapter.getmHeaderCount();
        if (index < 0 || index >= optionAdapter.getmItemCount()) {
            return;
        }
        optionAdapter.setChoosePosition(index);
        // The order matters: the choice is recorded and saved before the host is told, and
        // showResult then turns off further taps.
        examInfoEntity.putChoose(index);
        SentenceDaoManager.getInstance().saveExam(examInfoEntity);
        examListener.commitCurrent();
        showResult();
        // The scroll is posted to run after the current pass, so it targets the last row (the
        // footer) once the adapter has refreshed.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.smoothScrollToPosition(optionAdapter.getItemCount() - 1);
            }
        });
    }

    public void onViewClicked() {
        examListener.onNext();
    }

}
