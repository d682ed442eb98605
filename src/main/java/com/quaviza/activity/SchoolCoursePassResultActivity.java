/*
 * Shows the result of one course pass: a summary line, a title with the accuracy, and a list of
 * sentences. It fetches these from the "v9_news_getstudysentence" request using a search type,
 * category id and item id. Those ids come from the launch intent when started through launchView,
 * and otherwise from the inherited pass state. Loading waits until releaseSyncMedia ends, then
 * runs through the refresh layout. Tapping a sentence plays its time span, and the bottom bar
 * offers ranking, repeat and next.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.StudyResultAdapter;
import com.quaviza.entity.ArticleSentenceEntity;
import com.quaviza.entity.Channel;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.entity.StudyResultEntity;
import com.quaviza.fragment.CourseCkDownFrag;
import com.quaviza.fragment.SchoolProjectFinishRankingFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.utils.StringUtils;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayoutDirection;
import com.velviria.R;

import java.util.ArrayList;

import rx.Subscriber;

public class SchoolCoursePassResultActivity extends ListenPassToolActivity implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener {
    ImageView titlegoback;
    RelativeLayout title;
    TextView passsummary;

    View bottomToolBarLayout;

    SwipyRefreshLayout srlLayout;
    RecyclerView recyclerView;
    StudyResultAdapter adapter;
    /**
     * Latest response; it stays null until a load succeeds, so the next, repeat and playback paths
     * check it before use.
     */
    StudyResultEntity entity;
    TextView tv_ranking;
    TextView tv_repeat;
    TextView tv_next;
    TextView titlecontent;

    /**
     * Request parameters, filled once in initView and reused by every refresh and by the ranking
     * and repeat actions.
     */
    int serachType;
    int catid;
    long id;
    /**
     * Marks intents built by launchView; initView and the repeat button test it to tell which
     * source the ids came from.
     */
    private static final String DISP_ACTION = "launchView";
    private static final String KEY_CATID = "catid";
    private static final String KEY_SEARCH_TYPE = "serachType";
    private static final String KEY_ID = "id";

    /**
     * Ignores a null context or a non-positive catid or id. The id is put as an int extra, which
     * is why initView can read it back with getIntExtra before widening it to long.
     */
    public static void launchView(Context context, int searchtype, int catid, int id) {
        if (context == null || catid <= 0 || id <= 0)
            return;
        Intent i = new Intent(context, SchoolCoursePassResultActivity.class);
        i.putExtra(KEY_SEARCH_TYPE, searchtype);
        i.putExtra(KEY_CATID, catid);
        i.putExtra(KEY_ID, id);
        i.setAction(DISP_ACTION);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_course_pass_result);
        initView();
        releaseSyncMedia(new Subscriber<Object>() {
            @Override
            public void onStart() {
                super.onStart();
                // The dialog is shown on subscribe and closed in both terminal callbacks.
                showProgressDialog();
            }

            @Override
            public void onCompleted() {
                closeProgressDialog();
                // Loading starts only once media release ends, whether it completes or fails.
                // autoRefresh fires onRefresh, which calls getData.
                srlLayout.autoRefresh();
            }

            @Override
            public void onError(Throwable e) {
                closeProgressDialog();
                srlLayout.autoRefresh();
            }

            // Emitted values are ignored; only the end of the release matters here.
            @Override
            public void onNext(Object o) {

            }
        });

    }


    private void initView() {
        titlegoback = (ImageView) findViewById(R.id.title_goback);
        titlegoback.setOnClickListener(this);
        titlecontent = (TextView) findViewById(R.id.title_content);
        title = (RelativeLayout) findViewById(R.id.title);
        passsummary = (TextView) findViewById(R.id.pass_summary);
        srlLayout = findViewById(R.id.srl_layout);
        // Both a manual pull and the autoRefresh calls in onCreate reach getData through this
        // listener.
        srlLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                getData();
            }
        });
        recyclerView = findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin5Divider(this, true));

        adapter = new StudyResultAdapter();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        tv_ranking = findViewById(R.id.tv_ranking);
        tv_repeat = findViewById(R.id.tv_repeat);
        tv_next = findViewById(R.id.tv_next);
        tv_ranking.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        tv_repeat.setOnClickListener(this);
        bottomToolBarLayout = findViewById(R.id.bottomToolBarLayout);
        // Kept hidden until a response with a sentence list arrives in getData.
        bottomToolBarLayout.setVisibility(View.GONE);
        // Example: launchView(ctx, 2, 5, 9) gives serachType 2, catid 5 and id 9. Otherwise the
        // ids come from inherited fields, and this path needs p_article_Entity to be non-null.
        if (TextUtils.equals(getIntent().getAction(), DISP_ACTION)) {
            serachType = getIntent().getIntExtra(KEY_SEARCH_TYPE, 0);
            catid = getIntent().getIntExtra(KEY_CATID, 0);
            id = getIntent().getIntExtra(KEY_ID, 0);
        } else {
            serachType = p_search_type;
            catid = p_article_Entity.getCatid();
            id = p_chapter_Id;
        }

    }

    private void getData() {

        JsonObject object = new JsonObject();
        object.addProperty("searchtype", serachType);
        object.addProperty("catid", catid);
        object.addProperty("id", id);
        // onSuccess replaces entity only when a result is present; onFinish stops the refresh
        // spinner whether or not the request succeeded.
        JVolleyUtils.getInstance().send("v9_news_getstudysentence", object, new RequestCallBack<StudyResultEntity>() {
            @Override
            public void onSuccess(ResponseInfo<StudyResultEntity> info) {
                if (info != null && info.result != null) {
                    entity = info.result;
                    if (entity != null) {
                        updateView(entity.getResult());
                        // With a null list, the adapter keeps its previous rows and the bar keeps
                        // its previous visibility.
                        if (entity.getList() != null) {
                            adapter.bindData(true, entity.getList());
                            bottomToolBarLayout.setVisibility(View.VISIBLE);
                        }

                    }
                }
            }

            @Override
            public void onFinish(boolean fromSuccess) {
                super.onFinish(fromSuccess);
                srlLayout.setRefreshing(false);
            }
        }, JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);

    }

    private void updateTitlte(String cpl) {
        if (titlecontent == null)
            return;
        // The span starts at index 3, so the three-character heading keeps the default size and
        // the parenthesised accuracy uses page_desc. For cpl "80%", the span covers "(正确率 80%)".
        SpannableString ss = new SpannableString(String.format("成绩单(正确率 %s)", cpl));
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.page_desc));
        ss.setSpan(ass, 3, ss.length(), 0);
        titlecontent.setText(ss);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared player so a sentence span does not keep playing after the screen loses
        // focus.
        app.player.pause();
    }

    private void updateView(StudyResultEntity.ResultEntity entity) {
        if (entity == null)
            return;
        StringBuffer ss = new StringBuffer();
        // Joins credit, ranking and success rate into one line, then passes it to setNumColor with
        // yellow before updating the title.
        ss.append("奖励可可豆" + entity.getCredit());
        ss.append(",排名" + entity.getRanking());
        ss.append(",击败" + entity.getSuccessrate() + "的闯关者");
        passsummary.setText(StringUtils.setNumColor(Color.YELLOW, ss.toString()));
        updateTitlte(entity.getCpl());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.tv_next:
                // The next action needs a loaded nextcontent. finish runs in finally, so the
                // screen closes even if the launch throws, and that exception is dropped.
                if (entity != null && entity.getResult() != null && entity.getResult().nextcontent != null) {
                    try{
                        CourseCkDownFrag.launch(context, serachType, entity.getResult().nextcontent);
                    }catch (Exception e){
                    }finally {
                        finish();
                    }
                }
                break;
            case R.id.tv_ranking:
                FragmentContainerActivity.launch(context, SchoolProjectFinishRankingFragment.class, SchoolProjectFinishRankingFragment.generateBundle(serachType, id));
                break;
            case R.id.tv_repeat:
                // When started from launchView, the stored pass data for id is removed before
                // relaunching thiscontent; the removal happens even when thiscontent is null.
                if (TextUtils.equals(getIntent().getAction(), DISP_ACTION)) {
                    removePassData(this, id);
                    if (entity != null && entity.getResult() != null && entity.getResult().thiscontent != null) {
                        CourseCkDownFrag.launch(context, serachType, entity.getResult().thiscontent);
                    }
                } else {
                    launch_pass(context, 1);
                }
                break;
        }
    }


    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        ArticleSentenceEntity entity = this.adapter.getData(position);
        if (entity != null) {
            // Spans with end not after start are skipped. For example, start 1200 and end 1200
            // returns before any selection change.
            if (entity.end_time <= entity.start_time)
                return;
            // The selection state returned by the adapter is passed on to playConvert.
            boolean select = this.adapter.setSelectedPos(position);
            playConvert(select, entity.start_time, entity.end_time);
        }
    }

    private void playConvert(boolean select, long start_time, long end_time) {
        // Without p_article_Entity, the queue is built from the loaded thiscontent; otherwise the
        // inherited prepareMusic sets it up. Either way, the span is played under the id as a
        // string, and any exception, such as one from entity still being null, is caught so
        // nothing plays.
        try {
            if (p_article_Entity == null) {
                prepareNetMusic(entity.getResult().thiscontent);
                app.player.playAB(String.valueOf(id), start_time, end_time);
            } else {
                prepareMusic();
                app.player.playAB(String.valueOf(id), start_time, end_time);
            }
        } catch (Exception e) {
        }
    }

    private void prepareNetMusic(ProgramDetailItem item) {
        // The one-channel list is built on the first call and reused afterwards. Integer.valueOf
        // throws for a non-numeric type, which playConvert catches.
        if (channels == null) {
            Channel channel = new Channel();
            channel.news_id = item.id;
            channel.download = item.download;
            channel.type = Integer.valueOf(item.type);
            channel.title = item.title;
            channel.denyNotification = true;
            channels = new ArrayList<>();
            channels.add(channel);
        }
        app.player.getMediaQueue().update(channels);
    }

    /**
     * Null until prepareNetMusic first runs.
     */
    private ArrayList<Channel> channels;
}
