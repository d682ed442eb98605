/*
 * Shows a ranking board for one article and exercise type: a pull-to-refresh list of users'
 * entries plus a fixed header row for the current user's own entry. newInstance packs the article
 * id and board type into the arguments, onCreate reads them back, and onCreateView wires the views
 * and starts a refresh whose listener calls getData. getData posts both values to the
 * course_getcoursesort endpoint; a complete reply fills the header through setMyRanking and the
 * list through the adapter, and every finished request stops the spinner. Tapping a list row or
 * the header avatar opens a user home page.
 */
package com.quaviza.activity.conversations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.quaviza.BaseApplication;
import com.quaviza.activity.UserHomeActivity;
import com.quaviza.activity.course.board.ConversationRankingEntity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayoutDirection;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ConversationRankingFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {
    SwipyRefreshLayout srlLayout;
    RecyclerView recyclerView;
    ImageView ivRankIndex;
    TextView tvRankIndex;
    RoundedImageView ivAvatar;
    TextView tvName;
    TextView tvPoint;
    TextView tvPraise;
    /**
     * Filled in onCreate from the arguments and sent as news_id and exercise_type on each request.
     */
    private String articleId;
    private int boardType;
    private ConversationRankingAdapter boardAdapter;

    /**
     * Storing the values in the argument bundle lets them survive fragment recreation, so this is
     * the way to build the fragment: onCreate reads the bundle without a null check.
     */
    public static ConversationRankingFragment newInstance(String articleId, int boardType) {
        ConversationRankingFragment fragment = new ConversationRankingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("articleId", articleId);
        bundle.putInt("boardType", boardType);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        articleId = args.getString("articleId");
        boardType = args.getInt("boardType");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept across view recreation, so the layout is inflated only once
        // per fragment instance.
        if (rootView == null) {
            context = getActivity();
            rootView = View.inflate(context, R.layout.fragment_conversation_ranking, null);
        }
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        srlLayout = (SwipyRefreshLayout) findViewById(R.id.srl_layout);
        ivRankIndex = (ImageView) findViewById(R.id.ivRankIndex);
        tvRankIndex = (TextView) findViewById(R.id.tvRankIndex);
        ivAvatar = (RoundedImageView) findViewById(R.id.ivAvatar);
        tvName = (TextView) findViewById(R.id.tvName);
        tvPoint = (TextView) findViewById(R.id.tvPoint);
        tvPraise = (TextView) findViewById(R.id.tvPraise);
        // A reused root may still be attached to the previous container; it has to be detached
        // before it can be returned again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        initView();
        // Runs after initView so the refresh listener and the adapter are already in place when
        // the first load starts.
        srlLayout.autoRefresh();
        return rootView;
    }

    private void initView() {
        srlLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
                getData();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        // initView runs on every onCreateView while the RecyclerView may be reused with the root,
        // so the check keeps dividers from stacking up.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin10Divider(context, true));
        }
        boardAdapter = new ConversationRankingAdapter();
        recyclerView.setAdapter(boardAdapter);
        boardAdapter.setOnItemClickListener(this);
    }

    private void getData() {
        JsonObject params = new JsonObject();
        params.addProperty("news_id", articleId);
        params.addProperty("exercise_type", boardType);
        JVolleyUtils.getInstance().send("course_getcoursesort",
                params,
                new RequestCallBack<CourseSort>() {
                    @Override
                    public void onSuccess(ResponseInfo<CourseSort> response) {
                        // If the result, the list or the own entry is missing, the whole reply is
                        // ignored: neither the header nor the list changes.
                        if (response.result == null || response.result.list == null || response.result.mystudylog == null)
                            return;
                        setMyRanking(response.result.mystudylog);

                        boardAdapter.bindData(true, response.result.list);
                    }

                    @Override
                    public void onFinish(boolean isSuccess) {
                        super.onFinish(isSuccess);
                        // Runs on success and on failure alike, so the spinner never stays on.
                        srlLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * A rank of 1 to 3 shows a medal image and hides the number; 4 and up shows the number. A rank
     * below 1 also takes the image branch but matches no case, so the image view keeps whatever it
     * showed before.
     */
    private void setMyRanking(ConversationRankingEntity t) {
        ivRankIndex.setVisibility(t.rank < 4 ? View.VISIBLE : View.INVISIBLE);
        tvRankIndex.setVisibility(t.rank >= 4 ? View.VISIBLE : View.INVISIBLE);
        switch (t.rank) {
            case 1:
                ivRankIndex.setImageResource(R.drawable.rank_1);
                break;
            case 2:
                ivRankIndex.setImageResource(R.drawable.rank_2);
                break;
            case 3:
                ivRankIndex.setImageResource(R.drawable.rank_3);
                break;
        }
        tvName.setText(t.username);
        tvRankIndex.setText("" + t.rank);
        Images.getInstance().displayHeader(t.icon, ivAvatar);
        tvPoint.setText(t.point + "分");
        if (t.praise_count > 0 && t.isPraised) {
            tvPraise.setTextColor(BaseApplication.getThemeColorStateList(R.color.skin_background_inner));
            tvPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.svg_praise_white, 0, 0, 0);
        } else {
            tvPraise.setTextColor(BaseApplication.getThemeColorStateList(R.color.skin_background_inner));
            tvPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.svg_un_praise_white, 0, 0, 0);
        }
        tvPraise.setText(t.praise_count > 0 ? "" + t.praise_count : "0");
        // Only the first tap counts: the count is raised locally, the row is redrawn by calling
        // this method again (which re-installs these listeners), and the uid is handed to the
        // adapter's praise.
        tvPraise.setOnClickListener(v -> {
            if (!t.isPraised) {
                t.praise_count++;
                t.isPraised = true;
                setMyRanking(t);
                boardAdapter.praise(t.uid);
            }
        });
        // The header row is the current user's, so the avatar opens the home page of the app's own
        // user id, parsed from its string form.
        ivAvatar.setOnClickListener(v -> UserHomeActivity.launch(getActivity(), Long.parseLong(BaseApplication.getInstance().userID)));

    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder vh, View view, int pos) {
        UserHomeActivity.launch(getActivity(), ((ConversationRankingEntity) boardAdapter.getItem(pos)).uid);
    }

    /**
     * Gson model of the ranking reply: mystudylog feeds the header row and list feeds the adapter.
     */
    public static class CourseSort {
        @SerializedName("mystudylog")
        public ConversationRankingEntity mystudylog;
        @SerializedName("list")
        public List<ConversationRankingEntity> list;
    }
}
