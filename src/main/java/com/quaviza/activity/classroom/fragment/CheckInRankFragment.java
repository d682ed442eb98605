/*
 * Shows a class's check-in leaderboard in a pull-to-refresh list. newInstance stores the sort type
 * and class number as arguments, onCreate reads them back, and onCreateView inflates the layout,
 * wires up the list through initView and starts a refresh. Each refresh runs getData, which posts
 * both values to the teacher_studentsignsort endpoint, puts the caller's own record in front of
 * the returned ranking and hands the combined list to the inner adapter. Tapping a row opens that
 * user's home page.
 */
package com.quaviza.activity.classroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.quaviza.BaseApplication;
import com.quaviza.activity.UserHomeActivity;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.entity.UserEntity;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.utils.NumUtils;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayoutDirection;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

import java.util.ArrayList;

public class CheckInRankFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {

    /**
     * The values go into the arguments Bundle so they are restored with the fragment, and onCreate
     * reads them back under the same two keys.
     */
    public static CheckInRankFragment newInstance(int sortType, String classNum) {
        CheckInRankFragment fragment = new CheckInRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("sortType", sortType);
        bundle.putString("class_num", classNum);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read without a null check, so the fragment must be created through
        // newInstance.
        Bundle arguments = getArguments();
        sortType = arguments.getInt("sortType");
        classNum = arguments.getString("class_num");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        rootView = View.inflate(context, R.layout.view_swipy_recyclerview, null);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        srlLayout = (SwipyRefreshLayout) findViewById(R.id.srl_layout);
        // A view can have only one parent, so rootView is detached from any parent before it is
        // returned as this fragment's view.
        ViewParent parent = rootView.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(rootView);
        }

        // initView runs before autoRefresh so that the refresh listener and the adapter are
        // already in place when the first load starts.
        initView();
        srlLayout.autoRefresh();
        return rootView;
    }

    RecyclerView recyclerView;
    SwipyRefreshLayout srlLayout;
    private int sortType;
    private String classNum;
    private CheckInRankAdapter checkInRankAdapter;

    private void initView() {
        // Every refresh reloads the whole ranking, whichever way the user swiped, because the
        // direction argument is ignored.
        srlLayout.setOnRefreshListener((SwipyRefreshLayoutDirection direction) -> getData());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin10Divider(context, true));
        checkInRankAdapter = new CheckInRankAdapter();
        recyclerView.setAdapter(checkInRankAdapter);

        checkInRankAdapter.setOnItemClickListener(this);
    }

    private void getData() {
        JsonObject object = new JsonObject();
        object.addProperty("sort_type", sortType);
        object.addProperty("class_num",classNum);
        JVolleyUtils.getInstance().send("teacher_studentsignsort", object, new RequestCallBack<CheckInRankFragment.UserSignList>() {
            @Override
            public void onSuccess(ResponseInfo<CheckInRankFragment.UserSignList> info) {
                // If the result, the ranking or the caller's own record is missing, the list keeps
                // whatever it showed before, and only the spinner is stopped in onFinish.
                if (info.result == null||info.result.SortList == null || info.result.mysign == null) {
                    return;
                }
                // The caller's own record goes in at index 0 and pushes the ranking down by one,
                // so ranked users start at adapter position 1.
                info.result.SortList.add(0, info.result.mysign);
                checkInRankAdapter.bindData(true, info.result.SortList);
            }

            @Override
            public void onFinish(boolean isSuccess) {
                super.onFinish(isSuccess);
                // This runs after success and failure alike, so the refresh indicator does not
                // keep spinning once a request ends.
                srlLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Position 0 holds the caller's own record, so tapping it opens their own home page.
        UserHomeActivity.launch(getActivity(), checkInRankAdapter.getItem(position).uid);
    }

    class CheckInRankAdapter extends BaseArrayRecyclerAdapter<UserEntity> {

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, UserEntity entity, int position) {
            // A null entry leaves the row's views unchanged, so a recycled row keeps the content
            // it showed before.
            if (entity == null) {
                return;
            }
            TextView position_position = (TextView) holder.obtainView(R.id.position);
            ImageView rank_pic = (ImageView) holder.obtainView(R.id.rank_pic);
            ImageView user_level = (ImageView) holder.obtainView(R.id.user_level);
            ImageView user_pic = (ImageView) holder.obtainView(R.id.user_pic);
            TextView user_name = (TextView) holder.obtainView(R.id.user_name);
            ImageView iv_is_vip = (ImageView) holder.obtainView(R.id.iv_is_vip);
            TextView tv_sign_num = (TextView) holder.obtainView(R.id.sign_num);

            iv_is_vip.setVisibility(entity.isVip==1?View.VISIBLE:View.GONE);
            Images.getInstance().displayHeader(entity.icon, user_pic);
            user_name.setText(entity.username);
            tv_sign_num.setText("签到"+entity.total+"天");
            // Positions up to 3 show a rank image and later positions show their number as text.
            // Because index 0 holds the caller's record, adapter position 4 is the fourth ranked
            // user and shows the text 4. Index 0 also takes the image branch.
            if (position > 3) {
                position_position.setVisibility(View.VISIBLE);
                rank_pic.setVisibility(View.GONE);
                position_position.setText(String.valueOf(position));
            } else {
                position_position.setVisibility(View.GONE);
                rank_pic.setVisibility(View.VISIBLE);
                rank_pic.setImageResource(NumUtils.getUserRankingIcon(position));
            }

            setUserLevel(user_level, entity.level);
        }

        private void setUserLevel(ImageView user_level, int level) {
            // A level outside the bounds of the shared levelIcon array clears the image with
            // resource 0. With a ten-entry array, levels 0 to 9 get an icon, while -1 or 10 get
            // none.
            if (!(level >= 0 && level < BaseApplication.getInstance().levelIcon.length)) {
                user_level.setImageResource(0);
                return;
            }
            user_level.setImageResource(BaseApplication.getInstance().levelIcon[level]);
        }

        @Override
        public int bindView(int viewtype) {
            // Every row uses the same layout, whatever the view type.
            return R.layout.item_rank;
        }
    }


    /**
     * Gson target for the teacher_studentsignsort response. It holds the ranked users and the
     * caller's own record, and onSuccess needs both to be non-null.
     */
    public class UserSignList {
        @SerializedName("SortList")
        ArrayList<UserEntity> SortList;
        @SerializedName("mysign")
        UserEntity mysign;
    }

}
