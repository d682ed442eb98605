/*
 * Sends the scores of a finished spoken-practice pass to the server and shows what it earns. On
 * creation, getData builds one JSON item per sentence of the inherited article and posts them to
 * the study-sentence API under a loading dialog. parseData turns the reply into a
 * CoursePassResult, whose two credit values fill the bean labels and whose presence reveals the
 * next button. Clicks close the screen, open the summary or a ranking fragment, go to the next
 * course by the result's next id, or repeat the pass.
 */
package com.quaviza.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.entity.ArticleSentenceEntity;
import com.quaviza.entity.CoursePassResult;
import com.quaviza.fragment.SchoolProjectFinishRankingFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.utils.JsonUtils;
import com.quaviza.utils.LogUtil;
import com.velviria.R;

public class CourseSpokenPassSummy extends SpokenPassToolActivity implements View.OnClickListener {
    ImageView titlegoback;
    RelativeLayout title;
    TextView titlecontent;
    TextView kekebeans1;
    TextView kekebeans2;
    TextView tvsummary;
    TextView tvranking;
    TextView tvnext;
    TextView tvrepeat;
    /**
     * Null until parseData succeeds, and the tv_next branch of onClick acts only once it is set.
     */
    CoursePassResult result;
    LoadingDialog loadingDialog;
    long takeTime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_spoken_passsummy);
        initView();
        getData();
    }

    private void initView(){
        loadingDialog = new LoadingDialog(this);
        titlegoback = (ImageView) findViewById(R.id.title_goback);
        titlegoback.setOnClickListener(this);
        titlecontent = (TextView) findViewById(R.id.title_content);
        title = (RelativeLayout) findViewById(R.id.title);
        kekebeans1 = (TextView) findViewById(R.id.keke_beans1);
        kekebeans2 = (TextView) findViewById(R.id.keke_beans2);
        tvsummary = (TextView) findViewById(R.id.tv_summary);
        tvsummary.setOnClickListener(this);
        tvranking = (TextView) findViewById(R.id.tv_ranking);
        tvranking.setOnClickListener(this);
        tvnext = (TextView) findViewById(R.id.tv_next);
        // Kept hidden until a reply parses, so the next button cannot be tapped before a next id
        // exists.
        tvnext.setVisibility(View.INVISIBLE);
        tvnext.setOnClickListener(this);
        tvrepeat = (TextView) findViewById(R.id.tv_repeat);
        tvrepeat.setOnClickListener(this);
    }

    /**
     * Needs p_article_Entity and its content list to be non-null, since the loop reads them
     * without checks.
     */
    private void getData(){
        JsonObject params = new JsonObject();
        final String api = "v9_news_addstudysentence";
        params.addProperty("searchtype",p_search_type);
        params.addProperty("seconds",0);
        JsonArray array = new JsonArray();
        for (int i = 0; i < p_article_Entity.getContent().size(); i++) {
            ArticleSentenceEntity e = p_article_Entity.getContent().get(i);
            if (e != null) {
                JsonObject item = new JsonObject();
                item.addProperty("id", p_chapter_Id);
                item.addProperty("en", e.getEn());
                item.addProperty("cn", e.getCn());
                item.addProperty("catid", p_article_Entity.getCatid());
                // rownum is the 1-based index in the full list, so skipped null entries leave
                // gaps: for [a, null, c] the rows sent are 1 and 3.
                item.addProperty("rownum", (i + 1));
                item.addProperty("resulta", e.getScore1());
                item.addProperty("resultb", e.getScore2());
                array.add(item);
            }
        }
        params.add("sentenceinfoes",array);
        // onStart shows the dialog, onSuccess parses the reply, and onFinish dismisses the dialog
        // whether or not the call succeeded.
        JVolleyUtils.getInstance().send(api, params, new RequestCallBack<JsonElement>() {
            @Override
            public void onStart() {
                super.onStart();
                loadingDialog.show();
                LogUtil.d("----->params:" + params);
            }

            @Override
            public void onSuccess(ResponseInfo<JsonElement> result) {
                if (result != null) {
                    // String concatenation gives the JSON text for re-parsing into the bean, and a
                    // null payload becomes the text "null" instead of throwing.
                    String des = "" + result.result;
                    parseData(des);
                }
            }

            @Override
            public void onFinish(boolean success) {
                super.onFinish(success);
                loadingDialog.dismissLoading();
            }
        });
    }

    /**
     * The parameter holds the reply JSON. A parse exception is only logged, which leaves result as
     * it was and tv_next hidden.
     */
    private void parseData(String api){
        try {
            result = JsonUtils.GsonToBean(api,CoursePassResult.class);
            if(result != null) {
                tvnext.setVisibility(View.VISIBLE);
                kekebeans1.setText(""+result.getAcredits());
                kekebeans2.setText(""+result.getBcredits());

            }
        } catch (Exception e) {
            LogUtil.d("----->api desc error:" + e);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_goback:
                finish();
                break;
            case R.id.tv_summary:
                launchNext(this);
                break;
            case R.id.tv_ranking:
                // The ranking shown is keyed by this pass's search type and chapter id.
                FragmentContainerActivity.launch(context,SchoolProjectFinishRankingFragment.class, SchoolProjectFinishRankingFragment.generateBundle(p_search_type, p_chapter_Id));
                break;
            case R.id.tv_next:
                if (result != null) {
                    // Finishing after the launch takes this summary off the back stack, so Back
                    // from the next course skips it.
                    launch(context, p_search_type, result.getNextid());
                    finish();
                }
                break;
            case R.id.tv_repeat:
                launch_pass(context,1);
                break;

        }

    }
}
