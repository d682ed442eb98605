/*
 * Shows one writing or translation question for a topic. The arguments carry the topic id and a
 * type code: type 3 labels the toggle as translation and analysis, and type 6 labels it as sample
 * essay and comment. onActivityCreated registers the listeners and requests the topic's questions;
 * parseData then fills the title, the HTML prompt, the first question's answer and analysis, and
 * the first image. A button shows or hides the answer panel, and tapping a word in any text field
 * opens a shared lookup dialog.
 */
package com.quaviza.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.entity.QuestionEntity;
import com.quaviza.entity.TopicQuestionEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.widget.ExtractWordEditText;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

public class WritingFragment extends BaseFragment
        implements View.OnClickListener, ExtractWordEditText.OnClickWordListener {

    TextView mTitle;
    ExtractWordEditText mDesc;
    ImageView mImageViwe;
    TextView mShowExample;
    LinearLayout mLlExample;
    ExtractWordEditText mExample;
    ExtractWordEditText mExampleAnalyze;
    String showExampleDesc;
    private int type;
    private String topicId;
    private boolean isNetFinish;
    private ExtractWordDialog extractWordDialog;

    /**
     * Packs the values into arguments so they survive the fragment being recreated; onCreate reads
     * them back.
     */
    public static WritingFragment getInstance(int columnid, String topicid, int type) {
        WritingFragment fragment = new WritingFragment();
        Bundle b = new Bundle();
        b.putInt("columnId", columnid);
        b.putString("topicId", topicid);
        b.putInt("type", type);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments().getInt("columnId", 0);
        // Missing arguments fall back to an empty topic id and type 0.
        topicId = getArguments().getString("topicId", "");
        type = getArguments().getInt("type", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_writing, container, false);
        mTitle = (TextView) view.findViewById(R.id.title);
        mDesc = (ExtractWordEditText) view.findViewById(R.id.desc);
        mImageViwe = (ImageView) view.findViewById(R.id.imageView);
        mShowExample = (TextView) view.findViewById(R.id.showExample);
        mLlExample = (LinearLayout) view.findViewById(R.id.ll_example);
        mExample = (ExtractWordEditText) view.findViewById(R.id.example);
        mExampleAnalyze = (ExtractWordEditText) view.findViewById(R.id.exampleAnalyze);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mShowExample.setOnClickListener(this);
        mDesc.setOnClickWordListener(this);
        mExample.setOnClickWordListener(this);
        mExampleAnalyze.setOnClickWordListener(this);
        // The label suffix is chosen by type and is reused by onClick when the toggle text
        // switches between show and hide.
        if (type == 3) {
            showExampleDesc = "译文和解析>>";

        } else if (type == 6) {
            showExampleDesc = "范文和点评>>";

        }
        mShowExample.setText("查看" + showExampleDesc);
        getData();
    }

    /**
     * 获取网络数据
     */
    private void getData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("topicid", topicId);
        // The request is sent with the CACHE_ON_LOAD_LOCAL_NET mode; a null result is ignored, so
        // the views keep their layout defaults.
        JVolleyUtils.getInstance().send("exam_getquestions", jsonObject, new RequestCallBack<TopicQuestionEntity>() {
            @Override
            public void onSuccess(ResponseInfo<TopicQuestionEntity> info) {
                if (info.result != null) {
                    parseData(info.result);
                }
            }

            @Override
            public void onFailure(UltimateError uError) {
                // A NO_NETWORK_ERROR failure that arrives after data has already loaded is ignored. Other
                // failures use the default handling.
                if (uError.code == JVolleyUtils.NO_NETWORK_ERROR && isNetFinish) {

                } else {
                    super.onFailure(uError);
                }
            }

        }, JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
    }


    private void parseData(TopicQuestionEntity data) {
        try {
            // Set before any view is filled, so the failure handler in getData sees the data as
            // loaded even if a later step throws.
            isNetFinish = true;
            mTitle.setText(data.source);
            mDesc.setText(Html.fromHtml(data.content));
            // With no questions the method returns before the answer, analysis and image views are
            // set, so they keep their layout state.
            if (data.questions == null || data.questions.size() == 0) {
                return;
            }
            // Only the first question and the first image are shown; any others in the response
            // are not displayed.
            QuestionEntity entity = data.questions.get(0);
            mExample.setText(entity.getAnswer());
            mExampleAnalyze.setText(entity.getAnaly());

            if (data.imgs == null || data.imgs.size() == 0) {
                mImageViwe.setVisibility(View.GONE);
            } else {
                mImageViwe.setVisibility(View.VISIBLE);
                Images.getInstance().display(data.imgs.get(0).url, mImageViwe);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        if (v == mShowExample) {
            // The button text tracks the panel: hidden shows the view label, and visible shows the
            // hide label.
            if (mLlExample.getVisibility() == View.VISIBLE) {
                mLlExample.setVisibility(View.GONE);
                mShowExample.setText("查看" + showExampleDesc);
            } else {
                mLlExample.setVisibility(View.VISIBLE);
                mShowExample.setText("隐藏" + showExampleDesc);
            }
        }
    }

    @Override
    public void onClickWord(String word, ExtractWordEditText ewe, float x,
                            float y) {
        // One dialog is created lazily and reused for every word tapped in the three text fields.
        if (extractWordDialog == null) {
            extractWordDialog = new ExtractWordDialog(context).builder();
        }
        if (!"".equals(word)) {
            extractWordDialog.show(word);
        } else {
            // An empty word closes the dialog, and the field takes focus and then becomes
            // unfocusable.
            extractWordDialog.dismiss();
            ewe.requestFocus();
            ewe.setFocusable(false);
        }
    }

}
