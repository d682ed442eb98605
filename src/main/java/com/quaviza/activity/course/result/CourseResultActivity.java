/*
 * Shows a per-sentence result list for one article and course type, loaded from course_getstudylog
 * on create and again on each pull-to-refresh. The response fills the adapter and the title, which
 * gives the type's name and the score. Tapping a sentence highlights it and plays its audio
 * between its start and end times. The audio comes from the base class's local article audio when
 * details are loaded, or otherwise from a one-item media queue built from the response. The shared
 * player is paused whenever the screen pauses.
 */
package com.quaviza.activity.course.result;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.quaviza.activity.FragmentContainerActivity;
import com.quaviza.activity.course.CourseBaseActivity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.daomanager.CourseDaoManager;
import com.quaviza.entity.Channel;
import com.quaviza.entity.Content;
import com.quaviza.entity.CourseResultEntity;
import com.quaviza.fragment.SchoolProjectFinishRankingFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.velviria.R;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;

public class CourseResultActivity extends CourseBaseActivity implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Latest response; prepareNetMusic reads it, so playback without local article details depends
     * on a successful load.
     */
    CourseResultEntity courseResultEntity;
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeLayout;
    private CourseResultAdapter courseResultAdapter;
    ImageView mTitleGoback;
    TextView mTitleContent;
    RelativeLayout mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_nine_grid_result);
        mTitleGoback = findViewById(R.id.title_goback);
        mTitleContent = findViewById(R.id.title_content);
        mTitle = findViewById(R.id.title);
        mRecyclerView = findViewById(R.id.recyclerView);
        mSwipeLayout = findViewById(R.id.swipe_layout);

        courseType = getIntent().getIntExtra("courseType", 0);

        initView();
        // The spinner is shown up front and is cleared only by onSuccess with a non-null result.
        mSwipeLayout.setRefreshing(true);
        getData();
    }

    private void getData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("newsid", mArticleId);
        jsonObject.addProperty("type", CourseDaoManager.getServerType(courseType));
        JVolleyUtils.getInstance().send("course_getstudylog", jsonObject, new RequestCallBack<CourseResultEntity>() {
            @Override
            public void onSuccess(ResponseInfo<CourseResultEntity> responseInfo) {
                if (responseInfo.result == null) return;
                mSwipeLayout.setRefreshing(false);
                courseResultEntity = responseInfo.result;
                courseResultAdapter.bindData(true, responseInfo.result.contents);
                // "分" is appended here, so the title ends with, for example, "(得分 85分)".
                updateTitle(courseResultEntity.point + "分");
            }
        });
    }

    @Override
    protected void loadArticleSuccess() {

    }

    @Override
    protected int getCourseType() {
        return courseType;
    }

    private void initView() {
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
                mSwipeLayout.setRefreshing(true);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin5Divider(this, true));
        courseResultAdapter = new CourseResultAdapter();
        courseResultAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(courseResultAdapter);
        mTitleGoback.setOnClickListener(this);
    }

    private void updateTitle(String point) {
        if (mTitleContent == null) return;
        String text = String.format("%s成绩单(得分 %s)", getTitlePrefix(), point);
        SpannableString spannableString = new SpannableString(text);
        // Everything from the first opening parenthesis to the end gets the smaller page_desc
        // size, so only the bracketed score part shrinks and the prefix and label keep the default
        // size.
        spannableString.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.page_desc)), text.indexOf('('), spannableString.length(), 0);
        mTitleContent.setText(spannableString);
    }

    /**
     * Type 0 has a prefix here even though the report screen sets no title for it; any unlisted
     * type gives an empty prefix.
     */
    private String getTitlePrefix() {
        switch (courseType) {
            case 0:
                return "单词";
            case 1:
                return "九宫格";
            case 2:
                return "听写";
            case 3:
                return "跟读";
            case 5:
                return "会话闯关";
        }
        return "";
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops segment playback on the shared player when the screen leaves the foreground.
        app.player.pause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.tv_ranking: {
                // The ranking screen gets a fixed first argument of 2 and the article id converted
                // to an Integer.
                Bundle bundle = SchoolProjectFinishRankingFragment.generateBundle(2, Integer.valueOf(mArticleId));
                FragmentContainerActivity.launch(context, SchoolProjectFinishRankingFragment.class, bundle);
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Rows with no valid time range, where the end is not after the start, are ignored; the
        // selection is set before playback so the highlighted row matches the segment being
        // played.
        Content item = courseResultAdapter.getData(position);
        if (item == null || item.endMillisecond <= item.millisecond) return;
        playConvert(courseResultAdapter.setSelectedPos(position), item.millisecond, item.endMillisecond);
    }

    /**
     * Both branches play the same article id between start and end and differ only in how the
     * media source is prepared; exceptions from either step are logged and swallowed.
     */
    private void playConvert(boolean result, long start, long end) {
        LogUtils.d("------>start:" + start + "   end:" + end);
        try {
            if (mArticleDetailsT34 != null) {
                prepareMusic();
                app.player.playAB(String.valueOf(mArticleId), start, end);
            } else {
                prepareNetMusic();
                app.player.playAB(String.valueOf(mArticleId), start, end);
            }
        } catch (Exception ex) {
            LogUtils.d("----->exc:" + ex);
        }
    }

    private ArrayList<Channel> channels;

    /**
     * The single channel is built once from the response and cached with notifications suppressed,
     * while the media queue is refreshed with it on every call.
     */
    private void prepareNetMusic() {
        if (channels == null) {
            Channel channel = new Channel();
            channel.news_id = String.valueOf(courseResultEntity.news_id);
            channel.download = courseResultEntity.download;
            channel.type = courseResultEntity.type;
            channel.title = courseResultEntity.title;
            channel.denyNotification = true;
            channels = new ArrayList<>();
            channels.add(channel);
        }
        app.player.getMediaQueue().update(channels);
    }

}
