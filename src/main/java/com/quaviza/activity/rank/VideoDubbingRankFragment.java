/*
 * Shows the dubbing leaderboard for one video as a RecyclerView of ranked entries plus a header
 * row for the current user. The video id travels from getInstance through the fragment arguments
 * into vid in onCreate, and onCreateView looks up the views. onActivityCreated then builds
 * DubbingRankAdapter, wires pull-to-refresh to getData and sends both network requests. getData
 * fills the list and the header's praise controls, while getMyRank fills the header's rank, score,
 * name and avatar. A praise from the list or the header updates the screen at once, goes to the
 * server through praise, and is recorded in PraiseDbManager so later loads show it as praised.
 */
package com.quaviza.activity.rank;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.UserHomeActivity;
import com.quaviza.activity.rank.entity.PraiseDbManager;
import com.quaviza.activity.rank.entity.VideoDubbingRankEntity;
import com.quaviza.activity.rank.entity.VideoDubbingRankEntityItem;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.utils.TimeUtils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.RecyclerRefreshLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.MessageFormat;

/**
 * 配音排行榜
 */
public class VideoDubbingRankFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.OnItemChildClickListener {
    /**
     * Header row for the current user's own entry; it becomes clickable only once getData receives
     * a my_sort with a non-empty id.
     */
    LinearLayout item;

    /**
     * Stores vid in the arguments bundle so it survives fragment recreation and is read back in
     * onCreate.
     */
    public static VideoDubbingRankFragment getInstance(int vid) {
        VideoDubbingRankFragment mFragment = new VideoDubbingRankFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt("vid", vid);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    RecyclerView mRecyclerView;
    RecyclerRefreshLayout mSrLayout;
    ConstraintLayout nullBg;
    TextView tvRank;
    TextView tvUsername;
    TextView tvPoint;
    TextView tvPraise;
    RoundedImageView ivAvatar;
    ImageView ivPraise;

    private DubbingRankAdapter rankCycleAdapter;
    private int vid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments vid stays 0, and both requests are sent with video_id 0.
            vid = arguments.getInt("vid");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rank_dubbing, container, false);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mSrLayout = view.findViewById(R.id.sr_layout);
        nullBg = view.findViewById(R.id.null_bg);
        tvRank = view.findViewById(R.id.tvRank);
        tvUsername = view.findViewById(R.id.tvUsername);
        tvPoint = view.findViewById(R.id.tvPoint);
        tvPraise = view.findViewById(R.id.tvPraise);
        ivAvatar = view.findViewById(R.id.ivAvatar);
        ivPraise = view.findViewById(R.id.iv_praise);
        item = view.findViewById(R.id.item);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The views found in onCreateView must already exist here, since the adapter, the refresh
        // listener and the avatar click are attached to them.
        rankCycleAdapter = new DubbingRankAdapter(getActivity());
        mRecyclerView.setAdapter(rankCycleAdapter);

        // Pull-to-refresh reloads only the list; the header rank from getMyRank is fetched once.
        mSrLayout.setOnRefreshListener(this::getData);
        getData();

        rankCycleAdapter.setOnItemClickListener(this);
        rankCycleAdapter.setOnItemChildClickListener(this);
        ivAvatar.setOnClickListener((x) -> {
            // Opens the current user's home page; userID is held as a string and must parse as a
            // long.
            UserHomeActivity.launch(context, Long.parseLong(BaseApplication.getInstance().userID));
        });

        getMyRank();
    }

    private void getMyRank() {
        JsonObject params = new JsonObject();
        params.addProperty("video_id", vid);
        params.addProperty("version_flag", 1);
        JVolleyUtils.getInstance().send("listen_video_getlistenresultinfo", params, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                JsonObject object = responseInfo.result.getAsJsonObject();
                object.get("id").getAsString();
                int rank = object.get("rank").getAsInt();
                int point = object.get("point").getAsInt();
                // Ranks of 99 or more are capped in the text, so 120 shows "99+" and 5 shows "5".
                // Negative points are shown as 0.
                tvRank.setText(rank >= 99 ? "99+" : rank + "" );
                tvPoint.setText(Math.max(0, point) + "分");
                tvUsername.setText(BaseApplication.getInstance().userName);
                Images.getInstance().displayHeader(BaseApplication.getInstance().userIcon, ivAvatar);
            }
        });
    }

    private void getData() {
        JsonObject params = new JsonObject();
        params.addProperty("video_id", vid);
        JVolleyUtils.getInstance().send("listen_video_getlistenreadsort", params, new RequestCallBack<VideoDubbingRankEntity>() {
            @Override
            public void onSuccess(ResponseInfo<VideoDubbingRankEntity> responseInfo) {
                try {
                    // The response can arrive after the view is destroyed, and the view fields
                    // would then point at detached views, so the callback stops here.
                    if (getView() == null) return;

                    if (responseInfo.result != null) {
                        responseInfo.result.getList();
                        if (!responseInfo.result.getList().isEmpty()) {
                            for (VideoDubbingRankEntityItem videoDubbingRankEntityItem : responseInfo.result.getList()) {
                                // Praise state comes from the local PraiseDbManager rather than
                                // the server. A locally praised entry whose server count is below
                                // 1 is raised to 1, so a praised icon never sits next to a count
                                // of 0.
                                videoDubbingRankEntityItem.setPraise(PraiseDbManager.getInstance().isPraise(PraiseDbManager.TYPE_VIDEO_RANK, videoDubbingRankEntityItem.getId()));
                                if (videoDubbingRankEntityItem.isPraise() == 1 && videoDubbingRankEntityItem.getPraise_num() < 1) {
                                    videoDubbingRankEntityItem.setPraise_num(1);
                                }
                            }
                            // An empty list skips this call, so the adapter keeps what an earlier
                            // load bound, and the empty check below looks at that data.
                            rankCycleAdapter.bindData(true, responseInfo.result.getList());
                        }
                        // The empty background replaces the refresh layout whenever the adapter
                        // holds no rows.
                        if (rankCycleAdapter.dataList.isEmpty()) {
                            nullBg.setVisibility(View.VISIBLE);
                            mSrLayout.setVisibility(View.GONE);
                        } else {
                            nullBg.setVisibility(View.GONE);
                            mSrLayout.setVisibility(View.VISIBLE);
                        }
                        VideoDubbingRankEntityItem my_sort = responseInfo.result.getMy_sort();
                        // The header opens the record detail only when the id is non-empty.
                        if (!TextUtils.isEmpty(my_sort.getId())) {
                            item.setOnClickListener(v -> VideoDubbingRecordDetailActivity.launch(getActivity(), my_sort.getId(),  my_sort.getPraise_num()));
                        }
                        tvPraise.setText("" + my_sort.getPraise_num());
                        ivPraise.setOnClickListener(v -> {
                            // Ids already praised are ignored. Otherwise the count is read back
                            // from the displayed text and raised by one, so "3" becomes "4",
                            // before the request is sent and the id is saved as praised.
                            if (PraiseDbManager.getInstance().isPraise(PraiseDbManager.TYPE_VIDEO_RANK, my_sort.getId()) == 1) return;
                            tvPraise.setText(Integer.parseInt(tvPraise.getText().toString()) + 1 + "");
                            ivPraise.setImageResource(R.drawable.svg_list_yizan);
                            praise(my_sort.getId());
                            PraiseDbManager.getInstance().setPraise(PraiseDbManager.TYPE_VIDEO_RANK, my_sort.getId(), 1);
                        });
                    } else {
                        nullBg.setVisibility(View.VISIBLE);
                        mSrLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish(boolean isSuccess) {
                super.onFinish(isSuccess);
                try {
                    // Runs after either outcome so the refresh spinner stops; it is guarded
                    // because the view may already be gone.
                    mSrLayout.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        VideoDubbingRankEntityItem item = rankCycleAdapter. getItem(position);
        VideoDubbingRecordDetailActivity.launch(getActivity(), item.getId(), item.getPraise_num());
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        VideoDubbingRankEntityItem item = rankCycleAdapter.getItem(position);
        if (item.isPraise() == 1) return;
        item.setPraise(1);
        item.setPraise_num(item.getPraise_num() + 1);
        praise(item.getId());
        PraiseDbManager.getInstance().setPraise(PraiseDbManager.TYPE_VIDEO_RANK, item.getId(), item.isPraise());
        rankCycleAdapter.notifyItemChanged(position);
    }

    /**
     * Posts the praise for one record id. The success callback does nothing, so the screen relies
     * on the changes made before this call.
     */
    public void praise(String id) {
        JsonObject params = new JsonObject();
        params.addProperty("id", id);
        JVolleyUtils.getInstance().send("listen_video_setlistenreadpraise", params, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
            }
        });
    }

    /**
     * Binds VideoDubbingRankEntityItem rows into a single layout, showing medals for the top three
     * positions and a red filled praise icon for entries marked as praised.
     */
    public static class DubbingRankAdapter extends BaseArrayRecyclerAdapter<VideoDubbingRankEntityItem> {
        /**
         * Medal drawables for positions 0, 1 and 2.
         */
        private int[] res = {R.drawable.ic_picbook_rank_1, R.drawable.ic_picbook_rank_2,
                R.drawable.ic_picbook_rank_3};
        private final Context context;
        /**
         * Theme color state lists are resolved once in the constructor and reused for the praise
         * count color on every bind.
         */
        private final ColorStateList textColor1;
        private final ColorStateList textColorRed;

        public DubbingRankAdapter(Context context) {
            this.context = context;
            textColor1 = BaseApplication.getThemeColorStateList(R.color.skin_text_color_1);
            textColorRed = BaseApplication.getThemeColorStateList(R.color.red);
        }

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, VideoDubbingRankEntityItem data, int position) {
            TextView userRank = (TextView) holder.obtainView(R.id.user_rank);
            ImageView userPic = (ImageView) holder.obtainView(R.id.user_rank_pic);
            TextView userName = (TextView) holder.obtainView(R.id.user_name);
            TextView useTime = (TextView) holder.obtainView(R.id.use_time);
            ImageView userIcon = (ImageView) holder.obtainView(R.id.user_pic);
            TextView userPoint = (TextView) holder.obtainView(R.id.user_point);
            TextView tvPraise = (TextView) holder.obtainView(R.id.tv_praise);
            ImageView ivPraise = (ImageView) holder.obtainView(R.id.iv_praise);

            userName.setText(data.getUser_name());
            useTime.setText(TimeUtils.formatYearMonthDay(data.getDateline()));
            userPoint.setText(MessageFormat.format("{0}分", data.getPoint()));
            Images.getInstance().displayHeader(data.getIcon(), userIcon);
            // Positions are zero-based. From 3 up the number position + 1 is shown, so 5 shows
            // "6", while 0 to 2 show res[position].
            if (position > 2) {
                userRank.setVisibility(View.VISIBLE);
                userPic.setVisibility(View.GONE);
                userRank.setText(String.valueOf(position + 1));
            } else {
                userRank.setVisibility(View.GONE);
                userPic.setVisibility(View.VISIBLE);
                if (position >= 0)
                    userPic.setImageResource(res[position]);
            }

            if (data.isPraise() == 1) {
                tvPraise.setTextColor(textColorRed);
                ivPraise.setImageResource(R.drawable.svg_list_yizan);
            } else {
                tvPraise.setTextColor(textColor1);
                ivPraise.setImageResource(R.drawable.svg_list_weizan);
            }
            // Counts of zero or below are shown as "0".
            tvPraise.setText(data.getPraise_num() > 0 ? data.getPraise_num() + "" : "0");

            // Registering both views sends a tap on either one to the fragment's onItemChildClick.
            holder.bindChildClick(tvPraise);
            holder.bindChildClick(ivPraise);
            // The listener is set again on every bind because holders are recycled and must open
            // the user of the row now shown.
            userIcon.setOnClickListener((x) -> UserHomeActivity.launch(this.context, data.getUser_id()));
        }

        @Override
        public int bindView(int viewtype) {
            return R.layout.item_video_dubbing_rank;
        }
    }
}
