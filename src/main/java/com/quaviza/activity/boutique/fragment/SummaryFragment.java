/*
 * Shows a program's introduction either as a list of pictures with descriptions or as plain text.
 * The picture list wins whenever it has entries. newInstance stores its values in fields, and the
 * updateArguments methods swap in new data and redraw by calling onActivityCreated again.
 */
package com.quaviza.activity.boutique.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.activity.boutique.adapter.RecyclerPicAdapter;
import com.quaviza.entity.ArticleDetailsT56;
import com.quaviza.entity.ProgramDetailCategory;
import com.quaviza.fragment.BaseFragment;
import com.velviria.R;

import java.util.ArrayList;

public class SummaryFragment extends BaseFragment {

    private String programSummary;
    private String showType;

    private View summary_area;
    private TextView mTextSummary;
    private RecyclerView mRecyclerView;

    private ArticleDetailsT56 articleDetails;
    private ArrayList<ProgramDetailCategory.PicDescription> pic;

    /**
     * Values go into fields, not the arguments bundle. onCreate only replaces programSummary and
     * showType if arguments were set.
     */
    public static SummaryFragment newInstance(String programSummary, ArrayList<ProgramDetailCategory.PicDescription> pic, ArticleDetailsT56 articleDetails, String showType) {
        SummaryFragment fragment = new SummaryFragment();
        fragment.articleDetails = articleDetails;
        fragment.programSummary = programSummary;
        fragment.pic = pic;
        fragment.showType = showType;
        return fragment;
    }

    /**
     * Re-runs the view binding with the new data. If the views do not exist yet, the guard in
     * onActivityCreated makes this do nothing.
     */
    public void updateArguments(ArticleDetailsT56 articleDetails) {
        this.articleDetails = articleDetails;
        onActivityCreated(null);
    }

    /**
     * Stores the new text and redraws. The text only shows when there are no pictures.
     */
    public void updateArguments(String summary) {
        programSummary = summary;
        onActivityCreated(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            programSummary = getArguments().getString("programSummary");
            showType = getArguments().getString("showType");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_summary_recycler, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        summary_area = view.findViewById(R.id.summary_area);
        mTextSummary = (TextView) view.findViewById(R.id.text_summary);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This method is also called directly from updateArguments. The guard skips rendering
        // before onViewCreated has found the views or while no activity is attached.
        if (getActivity() == null || mRecyclerView == null || summary_area == null) return;
        // A non-empty picture list hides the text and builds a fresh adapter on every call.
        if (pic != null && pic.size() > 0) {
            mTextSummary.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            RecyclerPicAdapter adapter = new RecyclerPicAdapter(getActivity());
            adapter.bindData(true, pic);
            mRecyclerView.setAdapter(adapter);
        } else {
            if (mTextSummary == null) return;
            mRecyclerView.setVisibility(View.GONE);
            mTextSummary.setVisibility(View.VISIBLE);
            // A null or empty summary shows a fixed placeholder text instead.
            mTextSummary.setText(TextUtils.isEmpty(programSummary) ? "暂无简介" : programSummary);
        }
    }
}
