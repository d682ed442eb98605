/*
 * Shows the invite ranking in a list. onActivityCreated builds RankAdapter from mData and requests
 * "friend_invitfriendsort". Each response replaces mData with the user's own entry first and then
 * the ranked list, so row 0 holds the user and row n holds rank n. RankAdapter draws badges for
 * rows 0 to 3 and numbers from row 4, and tapping a row opens that user's home page by uid.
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
import com.quaviza.utils.SpannableUtils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

import java.util.ArrayList;

public class InviteRankFragment extends BaseFragment {

    private ListView mListView;
    private RankAdapter rankAdapter;
    /**
     * Created in onCreate, before onActivityCreated builds the adapter from it; the click handler
     * also indexes into it.
     */
    private ArrayList<UserEntity> mData = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mData = new ArrayList<UserEntity>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_view, container, false);
        mListView = (ListView) view.findViewById(android.R.id.list);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rankAdapter = new RankAdapter(getActivity(), mData);
        mListView.setAdapter(rankAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Indexes mData by the clicked row, which matches the adapter's rows only while the
            // adapter shows mData in the same order.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //查看
                UserHomeActivity.launch(getActivity(), mData.get(position).uid);
            }
        });
        loadData();
    }

    private void loadData() {
        JVolleyUtils.getInstance().send("friend_invitfriendsort", new AutoDialogCallBack<InviteRankList>() {
            @Override
            public void onSuccess(InviteRankList attendSignList) {
                // Clearing first makes each response replace the rows rather than append; a null
                // list leaves only the user's own entry.
                mData.clear();
                mData.add(attendSignList.mysort);
                if (attendSignList.list != null)
                    mData.addAll(attendSignList.list);
                rankAdapter.notifyDataSetChanged();
            }
        }, JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
    }

    public class InviteRankList {
        @SerializedName("mysort")
        public UserEntity mysort;
        @SerializedName("list")
        public ArrayList<UserEntity> list;
    }

    class RankAdapter extends MyBaseAdapter<UserEntity> {

        /**
         * Indexed by row: 0 is the user's own badge, 1 to 3 the top three.
         */
        private int[] resIcon = new int[]{R.drawable.rank_self, R.drawable.rank_1, R.drawable.rank_2, R.drawable.rank_3};
        private int[] levelIcon;

        public RankAdapter(Context context, ArrayList<UserEntity> data) {
            super(context, data);
            // Level icons come from the application object and are indexed by level minus one.
            levelIcon = BaseApplication.getInstance().levelIcon;
        }

        @Override
        protected void bindView(View view, UserEntity item, int position) {
            TextView mPosition = ViewHolder.get(view, R.id.position);
            ImageView mRankPic = ViewHolder.get(view, R.id.rank_pic);
            ImageView mUserLevel = ViewHolder.get(view, R.id.user_level);
            ImageView mUserPic = ViewHolder.get(view, R.id.user_pic);
            TextView mUserName = ViewHolder.get(view, R.id.user_name);
            TextView mInviteNum = ViewHolder.get(view, R.id.invite_num);

            Images.getInstance().displayHeader(item.icon, mUserPic);
            mUserName.setText(item.username);
            // The text is the count, a newline and the label, so count 7 gives "7\n共邀请", with the
            // number colored by SpannableUtils.
            mInviteNum.setText(SpannableUtils.setNumberColor(0xFF114B95, item.count + "\n共邀请"));
            // Row 4 and later show their index as text, so row 5 shows "5"; rows 0 to 3 use
            // resIcon, whose four entries cover exactly those indexes.
            if (position > 3) {
                mPosition.setVisibility(View.VISIBLE);
                mRankPic.setVisibility(View.GONE);
                mPosition.setText(position + "");//这里应该获取后台传回来的数据
            } else {
                mPosition.setVisibility(View.GONE);
                mRankPic.setVisibility(View.VISIBLE);
                mRankPic.setImageResource(resIcon[position]);
            }
            // levelInfo must be non-null and level at least 1: level 1 selects levelIcon[0].
            mUserLevel.setImageResource(levelIcon[item.levelInfo.level - 1]);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_invite_rank;
        }

    }
}
