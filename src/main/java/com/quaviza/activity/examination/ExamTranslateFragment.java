/*
 * Shows one exam topic, fetched by topic id, on a page. The source and the HTML body sit in the
 * main area. The first question's answer and analysis sit in a sliding-up panel, and an optional
 * image is shown when the topic has one. getInstance stores the arguments that onCreate reads,
 * onCreateView binds the views, and onActivityCreated wires the listeners before it starts the
 * fetch, so the views must exist before any data arrives. Tapping a word in any of the three
 * word-extracting fields opens one shared lookup dialog.
 */
package com.quaviza.activity.examination;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quaviza.activity.ExaminationBaseActivity;
import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.entity.QuestionEntity;
import com.quaviza.entity.TopicQuestionEntity;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.widget.ExtractWordEditText;
import com.quaviza.widget.slidinguppanel.SlidingUpPanelLayout;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

public class ExamTranslateFragment extends BaseFragment implements ExtractWordEditText.OnClickWordListener {


    ExtractWordEditText desc;
    LinearLayout ll_content;
    ImageView imageView;

    CheckedTextView ctv_switch;
    TextView title;
    ScrollView slContent;
    SlidingUpPanelLayout slidingLayout;

    LinearLayout dragView;
    ExtractWordEditText example;
    ExtractWordEditText exampleAnalyze;
    TextView example_title;
    private int topicId;
    int dp10;
    private int type;

    /**
     * Packs the ids and the type into the arguments Bundle so they survive re-creation. onCreate
     * reads back topicId and type; columnId is stored but not read back.
     */
    public static Fragment getInstance(int columnId, int topicId, int type) {
        ExamTranslateFragment fragment = new ExamTranslateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("columnId", columnId);
        bundle.putInt("topicId", topicId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Converts the dimension resource to whole pixels once, here, because onCreate runs before
        // any view exists.
        dp10 = getResources().getDimensionPixelSize(R.dimen.dp10);
        topicId = getArguments().getInt("topicId");
        type = getArguments().getInt("type",0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_exam_translate, container, false);
        title = (TextView) findViewById(R.id.title);
        imageView = (ImageView) findViewById(R.id.imageView);

        desc = (ExtractWordEditText) findViewById(R.id.desc);
        ll_content = (LinearLayout) findViewById(R.id.ll_content);
        example = (ExtractWordEditText) findViewById(R.id.example);
        exampleAnalyze = (ExtractWordEditText) findViewById(R.id.exampleAnalyze);
        slContent = (ScrollView) findViewById(R.id.sl_content);
        dragView = (LinearLayout) findViewById(R.id.dragView);
        slidingLayout = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
        ctv_switch = (CheckedTextView) findViewById(R.id.ctv_switch);
        example_title = (TextView) findViewById(R.id.example_title);
        // The checked state mirrors whether the panel is open. When it is checked the click
        // collapses the panel; otherwise it resets the anchor to 70% and anchors the panel there.
        findViewById(R.id.ctv_switch).setOnClickListener(view -> {
            if (ctv_switch.isChecked()) {
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            } else {
                // Needed because the slide listener overwrites the anchor point with the last
                // offset, which may be 0 after a full collapse.
                slidingLayout.setAnchorPoint(0.7f);
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
            }
        });


        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        slidingLayout.setCoveredFadeColor(Color.TRANSPARENT);
        desc.setOnClickWordListener(this);
        example.setOnClickWordListener(this);
        exampleAnalyze.setOnClickWordListener(this);

        slidingLayout.setPanelSlideListener(new SlidingUpPanelLayout.SimplePanelSlideListener() {

            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // Any offset other than 0 counts as open, so the switch is unchecked only when the
                // panel is fully collapsed.
                ctv_switch.setChecked(slideOffset != 0);
                slidingLayout.setAnchorPoint(slideOffset);
                // Before the first layout the height is 0, so the padding cannot be computed yet.
                if (slContent.getHeight() <= 0) {
                    return;
                }
                // The padding equals the part of the scroll area covered by the panel, so the main
                // text can still scroll above it. With height 1000 and panel top 300 the padding
                // is 700. With top 100 it would be 900, which is capped at 1000/5*4 = 800. Integer
                // division makes a height of 999 cap at 796.
                int pad = slContent.getHeight() - panel.getTop();
                if (pad > slContent.getHeight() / 5 * 4) {
                    pad = slContent.getHeight() / 5 * 4;
                }
                slContent.setPadding(0, 0, 0, pad);
            }
        });
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        // Only types 3 and 6 get a custom section title for the panel. Any other value keeps the
        // layout's text.
        switch (type) {
            case 3: {
                example_title.setText("参考翻译和解析");
                break;
            }
            case 6: {
                example_title.setText("参考范文和点评");
                break;
            }
        }

        getData();
    }


    private void getData() {

        ExaminationBaseActivity.getContentByTopicId(topicId).subscribe(new SimpleSubscriber<TopicQuestionEntity>() {
            @Override
            public void onNext(TopicQuestionEntity result) {
                // A null result shows a failure toast and leaves every view at its layout default.
                if (result == null) {
                    showToast("本题获取失败");
                    return;
                }
                parseData(result);
            }
        });
    }

    /**
     * Any exception while binding is caught and printed, so a bad topic leaves the page partly
     * filled instead of crashing it.
     */
    private void parseData(TopicQuestionEntity result) {
        try {
            title.setText(result.source);
            desc.setText(Html.fromHtml(result.content));
            // With no questions, the method returns before the answer, the analysis and the image
            // are set, so the image keeps its layout visibility.
            if (result.questions == null || result.questions.size() == 0) {
                return;
            }
            // Only the first question is shown, even if the topic carries more.
            QuestionEntity questionEntity = result.questions.get(0);
            example.setText(questionEntity.getAnswer());
            exampleAnalyze.setText(questionEntity.getAnaly());

            // The image is hidden when the list is null or empty; otherwise only the first image's
            // url is loaded.
            if (result.imgs == null || result.imgs.size() == 0) {
                imageView.setVisibility(View.GONE);
                return;
            }
            imageView.setVisibility(View.VISIBLE);
            Images.getInstance().display(result.imgs.get(0).url, imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Built lazily on the first word tap and reused for every later tap.
     */
    private ExtractWordDialog extractWordDialog;

    @Override
    public void onClickWord(String word, ExtractWordEditText editText, float x, float y) {

        if (extractWordDialog == null) {
            extractWordDialog = new ExtractWordDialog(context).builder();
        }
        // An empty word closes the dialog instead of opening it. Focus is then requested on the
        // tapped field, which is afterwards made non-focusable.
        if (!"".equals(word)) {
            extractWordDialog.show(word);
        } else {
            extractWordDialog.dismiss();
            editText.requestFocus();
            editText.setFocusable(false);
        }

    }
}
