/*
 * Displays a summary text supplied at creation. newInstance stores it under KEY_SUMMARY in the
 * arguments, onCreate reads it back, and onViewCreated puts it into the text view.
 */
package com.quaviza.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velviria.R;

public class ProgramSummaryFragment extends BaseFragment {
    public static final String KEY_SUMMARY = "summary";
    private String summary;

    public static ProgramSummaryFragment newInstance(String summary) {
        ProgramSummaryFragment fragment = new ProgramSummaryFragment();
        Bundle args = new Bundle();
        args.putString(KEY_SUMMARY, summary);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extra = getArguments();
        // Without arguments, summary stays null and the text view is given null.
        if (extra != null)
            summary = extra.getString(KEY_SUMMARY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_program_summary, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView textSummary = (TextView) view.findViewById(R.id.text_summary);
        textSummary.setText(summary);
    }
}
