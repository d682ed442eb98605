/*
 * Invitation history screen. It fetches the current user's invited friends with the
 * friend_myinvitfriend request, appends them to the list it shares with the list adapter, and
 * shows a summary line with the invite count and total reward. Tapping a row opens that user's
 * home page by uid.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
import com.quaviza.utils.DateTools;
import com.quaviza.utils.SpannableUtils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

import java.util.ArrayList;
import java.util.Locale;

public class InviteAnnalActivity extends BaseActivity {
    ImageView mTitleGoback;
    TextView mInviteInfo;
    ListView mListView;

    /**
     * The same list object is held by the adapter. onSuccess appends to it and notifies the
     * adapter, and item clicks index into it.
     */
    private ArrayList<UserEntity> mData = new ArrayList<>();
    private InviteAnnalAdapter adapter;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, InviteAnnalActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_annal);
        mTitleGoback = (ImageView) findViewById(R.id.title_goback);
        mInviteInfo = (TextView) findViewById(R.id.invite_info);
        mListView = (ListView) findViewById(R.id.listView);
        mTitleGoback.setOnClickListener(view -> finish());
        adapter = new InviteAnnalAdapter(this, mData);
        mListView.setAdapter(adapter);
        loadData();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Row position i maps onto mData because the adapter was built on that same list.
                UserHomeActivity.launch(InviteAnnalActivity.this, mData.get(i).uid);
            }
        });

    }

    private void loadData() {
        JVolleyUtils.getInstance().send("friend_myinvitfriend", new RequestCallBack<InviteAnnalEntity>() {
            @Override
            public void onSuccess(ResponseInfo<InviteAnnalEntity> responseInfo) {
                // Any exception, such as a missing list in the response, is caught, so the screen
                // stays up without data.
                try {
                    mData.addAll(responseInfo.result.list);
                    adapter.notifyDataSetChanged();
                    // Example: count 3 and totalpoint 30 give 共邀请3人，奖励30豆, which is passed to
                    // setNumberColor with the colour 0xFFFDBE00.
                    mInviteInfo.setText(SpannableUtils.setNumberColor(0xFFFDBE00, String.format(Locale.getDefault(), "共邀请%d人，奖励%d豆"
                            , responseInfo.result.count, responseInfo.result.totalpoint)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Response body mapped by its SerializedName keys: count and totalpoint feed the summary line,
     * and list fills mData.
     */
    public class InviteAnnalEntity {
        @SerializedName("count")
        int count;
        @SerializedName("totalpoint")
        int totalpoint;
        @SerializedName("list")
        ArrayList<UserEntity> list;
    }

    public class InviteAnnalAdapter extends MyBaseAdapter<UserEntity> {

        /**
         * Level icons are indexed from zero, so a level of 1 picks levelIcon[0]. A level must be
         * between 1 and the array length.
         */
        private final int[] levelIcon = BaseApplication.getInstance().levelIcon;

        public InviteAnnalAdapter(Context context, ArrayList<UserEntity> data) {
            super(context, data);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_invite_annal;
        }

        @Override
        protected void bindView(View convertView, UserEntity item, int position) {
            ImageView user_pic = ViewHolder.get(convertView, R.id.user_pic);
            ImageView user_level = ViewHolder.get(convertView, R.id.user_level);
            TextView add_time = ViewHolder.get(convertView, R.id.add_time);
            TextView user_name = ViewHolder.get(convertView, R.id.user_name);

            // The dateline is formatted as year-month-day and followed by 激活.
            add_time.setText(DateTools.getStrTime_y_m_d(item.dateline) + "激活");
            user_name.setText(item.username);
            Images.getInstance().displayHeader(item.icon, user_pic);
            user_level.setImageResource(levelIcon[item.levelInfo.level - 1]);
        }
    }
}
