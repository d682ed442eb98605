/*
 * Shows an evaluation result, given as an HTML string, on a screen with a title and a back button
 * that finishes the host activity. Callers build the arguments with generateBundle and pass them
 * to newInstance, and initView reads them back on every onCreateView.
 */
package com.quaviza.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velviria.R;

public class EvaluateResultFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Argument key shared by generateBundle and initView.
     */
    private static final String KEY_EVA_RESULT = "KEY_EVA_RESULT";
    private Activity context;
    private View rootView;

    public EvaluateResultFragment() {
    }

    public static Bundle generateBundle(String result) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_EVA_RESULT, result);
        return bundle;
    }

    public static EvaluateResultFragment newInstance(Bundle bundle) {
        EvaluateResultFragment instance = new EvaluateResultFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        // The inflated root is cached across view recreation and detached from any previous
        // parent, since a view can have only one parent.
        if (rootView == null) {
            rootView = View.inflate(context, R.layout.activity_evaluate_result, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        initView();
        return rootView;
    }

    private void initView() {
        ((TextView) rootView.findViewById(R.id.title_content)).setText("评测结果");
        rootView.findViewById(R.id.title_goback).setOnClickListener(this);
        // A missing result gives an empty string, so the content text ends up blank.
        String resultString = getArguments().getString(KEY_EVA_RESULT, "");
        TextView tvContent = rootView.findViewById(R.id.tv_content);
        tvContent.setText(Html.fromHtml(resultString));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_goback:
                // Back closes the whole activity rather than popping the fragment.
                context.finish();
                break;
            default:
                break;
        }
    }
}
