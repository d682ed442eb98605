/*
 * Shows the scored result of a spoken practice run for one article chapter and lets the user
 * replay each sentence's recording. onCreate builds the views and then requests the data; a
 * pull-to-refresh repeats the same request. The response summary fills the header text, and its
 * per-sentence credits are copied onto the article's own sentences, which become the list rows.
 * The fields p_search_type, p_article_Entity, p_chapter_Id, app and context come from the parent
 * activity. The parsed response is kept in a field so that share() can later read its share URL.
 */
package com.quaviza.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.StudyResultAdapter;
import com.quaviza.dialog.ShareDialog;
import com.quaviza.entity.AppShareEntity;
import com.quaviza.entity.ArticleSentenceEntity;
import com.quaviza.entity.StudyResultEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.utils.JsonUtils;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.StringUtils;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayoutDirection;
import com.velviria.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CourseSpokenResultActivity extends SpokenPassToolActivity implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener {
    TextView passsummary;
    ImageView iv_share;
    StudyResultAdapter adapter;
    ImageView titlegoback;
    TextView titlecontent;
    RelativeLayout title;
    RecyclerView recyclerView;
    SwipyRefreshLayout srlLayout;

    TextView tv_ranking;
    TextView tv_repeat;

    /**
     * Holds the most recently parsed response. Each refresh replaces it, and share() reads it, so
     * sharing depends on at least one finished load.
     */
    StudyResultEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_spoken_result);
        initView();
        getData();
    }

    private void initView() {
        titlegoback = (ImageView) findViewById(R.id.title_goback);
        titlegoback.setOnClickListener(this);
        titlecontent = (TextView) findViewById(R.id.title_content);
        title = (RelativeLayout) findViewById(cn.smssdk.R.id.title);

        passsummary = (TextView) findViewById(R.id.pass_summary);

        srlLayout = (SwipyRefreshLayout) findViewById(R.id.srl_layout);
        // A refresh from either direction reloads the whole result. onFinish then stops the
        // spinner.
        srlLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                getData();
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin5Divider(this, true));
        adapter = new StudyResultAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        tv_ranking = (TextView) findViewById(R.id.tv_ranking);
        tv_repeat = (TextView) findViewById(R.id.tv_repeat);
        tv_ranking.setOnClickListener(this);
        tv_repeat.setOnClickListener(this);

        iv_share = (ImageView) findViewById(R.id.iv_share);
        iv_share.setOnClickListener(this);


    }

    /**
     * Sends the search type, the article's category id as a string and the chapter id. The parent
     * activity supplies all three values.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("searchtype", p_search_type);
        map.put("catid", "" + p_article_Entity.getCatid());
        map.put("id", p_chapter_Id);

        JSONObject object = new JSONObject(map);
        JVolleyUtils.getInstance().send("v9_news_getstudysentence", object, new RequestCallBack<JsonElement>() {

            @Override
            public void onSuccess(ResponseInfo<JsonElement> info) {
                if (info != null) {
                    // The empty-string concatenation turns the JsonElement into its JSON text for
                    // parsing.
                    parseData("" + info.result);
                }
            }

            @Override
            public void onFinish(boolean fromSuccess) {
                super.onFinish(fromSuccess);
                // Runs after success and after failure, so the refresh indicator never stays
                // spinning.
                srlLayout.setRefreshing(false);
            }

        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any recording that is playing once the screen leaves the foreground.
        app.player.pause();
    }

    /**
     * If the response or its summary is missing, the views keep their old content. If the sentence
     * list is missing, the header is still updated but the rows are left unchanged.
     */
    private void parseData(String result) {
        try {
            entity = JsonUtils.GsonToBean(result, StudyResultEntity.class);
            if (entity == null) {
                return;
            }
            updateView(entity.getResult());

            if (entity.getList() == null) {
                return;
            }
            List<ArticleSentenceEntity> content = p_article_Entity.getContent();
            if (content == null) return;

            // copy the scored credit onto the matching article sentence
            List<ArticleSentenceEntity> list = new ArrayList<>();
            // Pairs scored and article sentences by index up to the shorter length. For example, 5
            // scored items and 4 article sentences give at most 4 rows.
            for (int i = 0; i < Math.min(entity.getList().size(), content.size()); i++) {
                ArticleSentenceEntity articleSentenceEntity = entity.getList().get(i);
                // When either side is null, that index is dropped from the rows rather than shown
                // without a score.
                if (articleSentenceEntity == null || content.get(i) == null) continue;
                // Writes the credit onto the sentence object that p_article_Entity holds, so the
                // score stays on that shared object after this screen.
                content.get(i).setCredit(articleSentenceEntity.getCredit());
                list.add(content.get(i));
            }
            adapter.bindData(true, list);
        } catch (Exception e) {
            LogUtil.d("----->api desc error:" + e);
        }

    }

    private void updateView(StudyResultEntity.ResultEntity result) {
        // Builds one line from the reward credit, the ranking and the success rate, then colours
        // it with StringUtils.setNumColor using yellow.
        if (result == null) return;
        StringBuffer buffer = new StringBuffer();
        buffer.append("奖励可可豆" + result.getCredit()).append(",排名" + result.getRanking())
                .append(",击败" + result.getSuccessrate() + "的闯关者");
        passsummary.setText(StringUtils.setNumColor(Color.YELLOW, buffer.toString()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.iv_share:
                share();
                break;
            case R.id.tv_repeat:
                launch_pass(context, 1);
                break;
            case R.id.tv_ranking:
                // This button plays the first row's recording and selects row 0. An empty list
                // does nothing.
                if (adapter.getItemCount()>0){
                    ArticleSentenceEntity data = adapter.getData(0);
                    if (data == null) return;
                    playLocal(adapter.setSelectedPos(0), data.getArmSrc());
                }
                break;
        }

    }

    protected void share() {
        try {
            AppShareEntity appShareEntity = new AppShareEntity();
            // The share text and the link both use the stored result's share URL. If no load has
            // finished, the exception is caught and printed, and no dialog appears.
            appShareEntity.description = new String[]{
                    String.format("分享：\"%s\"， 链接地址：%s",
                            p_article_Entity.getTitle(),
                            entity.getResult().getShareurl())
            };
            appShareEntity.logo = p_article_Entity.getLmpic() + "";
            appShareEntity.url = entity.getResult().getShareurl();
            appShareEntity.title = p_article_Entity.getTitle();
            ShareDialog dialog = new ShareDialog(this);
            dialog.setShareType(2).setAppShareEntity(appShareEntity).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Reads the row from the activity's own adapter field instead of the adapter parameter.
        ArticleSentenceEntity data = this.adapter.getData(position);
        if (data == null) return;
        playLocal(this.adapter.setSelectedPos(position), data.getArmSrc());
    }

    /**
     * Plays the recording only when the path is non-empty and the file exists on disk. A missing
     * file shows a toast, and an empty path returns silently.
     */
    private void playLocal(boolean isSelected, String arm_src) {
        if (TextUtils.isEmpty(arm_src)) {
            return;
        }
        File file = new File(arm_src);
        if (file.exists()) {
            app.player.playByUriIndie(arm_src);
        } else {
            showToast("录音文件丢失!");
        }
    }
}
