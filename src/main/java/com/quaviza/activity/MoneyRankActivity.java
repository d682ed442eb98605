/*
 * Shows the signed-in user's own points summary above a ranked list of users, loaded from the
 * customer_pointsort request. onCreate binds the header views, attaches a RankAdapter over the
 * shared mData list and starts loadData. The callback fills the header from mypoint, replaces the
 * contents of mData in place and notifies the adapter, so the adapter and the activity keep
 * working on the same list object. Tapping a row opens that user's home page by uid.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.annotations.SerializedName;
import com.quaviza.BaseApplication;
import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.entity.UserEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class MoneyRankActivity extends BaseActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, MoneyRankActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_rank);
        mUserPic = (RoundedImageView) findViewById(R.id.user_pic);
        mUserLevel = (TextView) findViewById(R.id.user_level);
        mUserMoney = (TextView) findViewById(R.id.user_money);
        mUserName = (TextView) findViewById(R.id.user_name);
        mListView = (ListView) findViewById(R.id.listView);
        rankAdapter = new RankAdapter(this, mData);
        mListView.setAdapter(rankAdapter);
        loadData();
        // The row index is used directly on mData, which matches adapter positions because the
        // adapter holds that same list.
        mListView.setOnItemClickListener((adapterView, view, i, l) -> UserHomeActivity.launch(MoneyRankActivity.this, mData.get(i).uid));
    }

    /**
     * Any click routed here simply closes the screen.
     */
    public void onClick(View v) {
        finish();
    }

    private RankAdapter rankAdapter;
    TextView mUserLevel;
    TextView mUserMoney;
    TextView mUserName;
    ListView mListView;
    RoundedImageView mUserPic;
    private ArrayList<UserEntity> mData = new ArrayList<>();

    private void loadData() {
        // The progress dialog shown here is closed both at the start of onSuccess and in onFinish.
        showProgressDialog();
        JVolleyUtils.getInstance().send("customer_pointsort", new RequestCallBack<UserMoneyList>() {
            @Override
            public void onSuccess(ResponseInfo<UserMoneyList> responseInfo) {
                try {

                    closeProgressDialog();
                    // The header is filled before the list is touched, so a null result or mypoint
                    // throws here, is caught below, and leaves the previous list unchanged.
                    setUserInfo(responseInfo.result.mypoint);
                    // Clearing and refilling mData keeps the adapter's reference valid; a missing
                    // SortList leaves the list empty.
                    mData.clear();
                    if (responseInfo.result.SortList != null)
                        mData.addAll(responseInfo.result.SortList);
                    rankAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish(boolean fromNet) {
                closeProgressDialog();
            }
        }, JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
    }

    /**
     * Level and total are numbers converted with String.valueOf, because passing an int to setText
     * would be read as a string resource id.
     */
    private void setUserInfo(UserEntity mypoint) {
        mUserName.setText(mypoint.username);
        mUserLevel.setText(String.valueOf(mypoint.level));
        mUserMoney.setText(String.valueOf(mypoint.total));
        Images.getInstance().displayHeader(mypoint.icon, mUserPic);
    }

    class RankAdapter extends MyBaseAdapter<UserEntity> {

        /**
         * Medal drawables for the first three rows, indexed by 0-based position.
         */
        private int[] resIcon = new int[]{R.drawable.rank_1, R.drawable.rank_2, R.drawable.rank_3};

        /**
         * Shared level badge table; entry i is the badge for level i + 1.
         */
        private int[] levelIcon = BaseApplication.getInstance().levelIcon;

        public RankAdapter(Context context, ArrayList<UserEntity> mData) {
            super(context, mData);
        }

        @Override
        protected void bindView(View convertView, UserEntity item, int position) {
            TextView position_tv = (TextView) ViewHolder.get(convertView, R.id.position);
            ImageView rank_pic_iv = (ImageView) ViewHolder.get(convertView, R.id.rank_pic);
            TextView name = (TextView) ViewHolder.get(convertView, R.id.user_name);
            ImageView level = (ImageView) ViewHolder.get(convertView, R.id.user_level);
            TextView money = (TextView) ViewHolder.get(convertView, R.id.user_money);
            ImageView pic = (ImageView) ViewHolder.get(convertView, R.id.user_pic);
            ImageView isVip_iv = (ImageView) ViewHolder.get(convertView, R.id.iv_is_vip);

            isVip_iv.setVisibility(item.isVip == 1 ? View.VISIBLE : View.GONE);

            name.setText(item.username);
            money.setText(String.valueOf(item.total));
            // Rows after the top three show a 1-based rank number, so position 3 shows "4";
            // positions 0 to 2 hide the number and show resIcon[position] instead.
            if (position > 2) {
                position_tv.setVisibility(View.VISIBLE);
                rank_pic_iv.setVisibility(View.GONE);
                position_tv.setText(String.valueOf(position + 1));
            } else {
                position_tv.setVisibility(View.GONE);
                rank_pic_iv.setVisibility(View.VISIBLE);
                rank_pic_iv.setImageResource(resIcon[position]);
            }

            // Level 1 maps to index 0, so the level must lie between 1 and the length of the
            // table.
            level.setImageResource(levelIcon[item.level - 1]);

            Images.getInstance().displayHeader(item.icon, pic);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_money_rank;
        }
    }

    /**
     * Gson target for the response: mypoint is the current user and SortList the ranked users,
     * each matched by its JSON name.
     */
    public class UserMoneyList {
        @SerializedName("mypoint")
        public UserEntity mypoint;
        @SerializedName("SortList")
        public ArrayList<UserEntity> SortList;
    }

}
