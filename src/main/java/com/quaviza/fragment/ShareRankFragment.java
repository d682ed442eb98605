/*
 * Shows a share-count ranking with the current user's own entry in the first row, followed by the
 * server's list in sorted order; tapping a row opens that user's home page. onCreate creates the
 * list, and onActivityCreated attaches the adapter and click handler to it and starts the request.
 * The callback refills that same list object, so a notifyDataSetChanged is enough to redraw. The
 * request passes JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET as its cache mode.
 */
package com.quaviza.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.annotations.SerializedName;
import com.quaviza.BaseApplication;
import com.quaviza.activity.UserHomeActivity;
import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.entity.UserEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

import java.util.ArrayList;
import java.util.Collections;

public class ShareRankFragment extends BaseFragment {

    private ListView mListView;
    /**
     * One list instance is shared by the adapter and the click handler, so it is refilled in place
     * and never replaced.
     */
    private ArrayList<UserEntity> mData = null;
    private RankAdapter rankAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mData = new ArrayList<UserEntity>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.list_view, container, false);
        mListView = (ListView) rootView.findViewById(android.R.id.list);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rankAdapter = new RankAdapter(getActivity(), mData);
        mListView.setAdapter(rankAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Row positions map straight to mData; tapping row 0 opens the user's own home
                // page.
                UserHomeActivity.launch(getActivity(), mData.get(i).uid);
            }
        });
        loadData();
    }

    private void loadData() {
        showProgressDialog();
        JVolleyUtils.getInstance().send("customer_friendsharesort",
                new RequestCallBack<UserSignList>() {
                    @Override
                    public void onSuccess(ResponseInfo<UserSignList> response) {
                        // The user's entry is added first so it takes row 0; Collections.sort
                        // orders the rest by UserEntity's natural ordering before they are
                        // appended.
                        mData.clear();
                        try {
                            mData.add(response.result.myshare);
                            if (response.result.SortList != null) {
                                Collections.sort(response.result.SortList);
                                mData.addAll(response.result.SortList);
                            }

                            rankAdapter.notifyDataSetChanged();
                            // The dialog is closed here and again in onFinish; any exception while
                            // filling the list shows the "解析异常" toast.
                            closeProgressDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("解析异常");
                        }
                    }

                    @Override
                    public void onFinish(boolean success) {
                        super.onFinish(success);
                        closeProgressDialog();
                    }
                }, JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
    }

    /**
     * Shape of the response, with JSON keys fixed by SerializedName: the sorted ranking plus the
     * requesting user's own entry.
     */
    public class UserSignList {
        @SerializedName("SortList")
        public ArrayList<UserEntity> SortList;
        @SerializedName("myshare")
        public UserEntity myshare;
    }

    class RankAdapter extends MyBaseAdapter<UserEntity> {
        /**
         * Indexes 0 to 3 match row positions 0 to 3: row 0 is the user's own entry and rows 1 to 3
         * take the rank images.
         */
        private int[] resIcon = {R.drawable.rank_self, R.drawable.rank_1, R.drawable.rank_2, R.drawable.rank_3};
        private int[] levelIcon;

        public RankAdapter(Context context, ArrayList<UserEntity> mData) {
            super(context, mData);
            levelIcon = BaseApplication.getInstance().levelIcon;
        }

        @Override
        protected void bindView(View convertView, UserEntity entity, int position) {
            TextView positionTV = ViewHolder.get(convertView, R.id.position);
            ImageView rankIocnIV = ViewHolder.get(convertView, R.id.rank_pic);
            ImageView icon = ViewHolder.get(convertView, R.id.user_pic);
            TextView tvName = ViewHolder.get(convertView, R.id.user_name);
            ImageView vip = ViewHolder.get(convertView, R.id.iv_is_vip);
            ImageView levelIV = ViewHolder.get(convertView, R.id.user_level);
            vip.setVisibility(entity.isVip == 1 ? View.VISIBLE : View.GONE);
            TextView tvTotalShare = ViewHolder.get(convertView, R.id.user_total_share);
            TextView tvMonthShare = ViewHolder.get(convertView, R.id.user_share_count);

            Images.getInstance().displayHeader(entity.icon, icon);
            tvName.setText(entity.username);
            tvTotalShare.setText("共推荐：" + entity.total);
            tvMonthShare.setText("" + entity.month);

            // Because row 0 is the user's own entry, a row's position equals its rank, so position
            // 4 shows the text "4" instead of an image.
            if (position > 3) {
                positionTV.setVisibility(View.VISIBLE);
                rankIocnIV.setVisibility(View.GONE);
                positionTV.setText("" + position);
            } else {
                positionTV.setVisibility(View.GONE);
                rankIocnIV.setVisibility(View.VISIBLE);
                rankIocnIV.setImageResource(resIcon[position]);
            }
            // Levels start at 1, so level 1 takes levelIcon[0].
            levelIV.setImageResource(levelIcon[entity.level - 1]);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_share_rank;
        }
    }

}
