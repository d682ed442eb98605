/*
 * Shows a leaderboard of words recited, split into four periods picked from a RadioGroup. Each tab
 * change replaces the container with a new MemorizeRankFragment that carries the period code in
 * its arguments. The fragment sends that code to "word_recitewordssort" and fills a list with the
 * caller's own record first, followed by the returned ranking. RankAdapter draws each row, giving
 * the first four rows icons instead of numbers. Tapping a praise count posts a praise, and when
 * the server answers status 1 the tapped entry is updated in place.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.entity.MemorizeWordRank;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.velviria.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;

/**
 * 背词排行
 */
public class MemorizingWordRankActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * These codes go to the server as "sorttype" and are also matched as the literals 0–3 in
     * RankAdapter.bindView, so the two places must keep the same values.
     */
    public static int SORT_YESTERDAY = 0;
    public static int SORT_WEEK = 1;
    public static int SORT_MONTH = 2;
    public static int SORT_TOTAL = 3;
    @InjectView(R.id.title_goback)
    ImageView mTitleGoback;
    @InjectView(R.id.check_rank)
    RadioGroup mCheckRank;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MemorizingWordRankActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_word_rank);
        ButterKnife.inject(this);
        mCheckRank.setOnCheckedChangeListener(this);
        mTitleGoback.setOnClickListener(this);
        // The yesterday ranking is shown at start without waiting for a tab change, since
        // onCheckedChanged only runs when the checked tab changes.
        showFragment(MemorizeRankFragment.newInstance(SORT_YESTERDAY));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int id) {
        // An id outside the four cases falls through with 0, which loads the same data as
        // SORT_YESTERDAY; every change builds a new fragment and so sends a new request.
        int sortType = 0;
        switch (id) {
            case R.id.yesterday:
                sortType = SORT_YESTERDAY;
                break;
            case R.id.week:
                sortType = SORT_WEEK;
                break;
            case R.id.month:
                sortType = SORT_MONTH;
                break;
            case R.id.total:
                sortType = SORT_TOTAL;
                break;
        }
        showFragment(MemorizeRankFragment.newInstance(sortType));
    }

    /**
     * replace removes the previous ranking fragment so only one list sits in the container.
     * commitAllowingStateLoss lets the swap run even after state has been saved, but then the swap
     * may be lost on restore.
     */
    private void showFragment(@NonNull Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow registers this listener, so any click here closes the screen.
        finish();
    }

    /**
     * Static nested, so the framework can recreate it through its no-argument constructor, with
     * the period restored from the arguments bundle rather than a constructor parameter.
     */
    public static class MemorizeRankFragment extends BaseFragment {

        /**
         * Shared by reference with the adapter: loadRank changes this list and then notifies the
         * adapter rather than handing it a new list.
         */
        ArrayList<MemorizeWordRank.MyReciteLogEntity> rankList;
        RankAdapter adapter;
        public int sortType = SORT_YESTERDAY;

        public static MemorizeRankFragment newInstance(int sortType) {
            MemorizeRankFragment fragment = new MemorizeRankFragment();
            Bundle bundle = new Bundle();
            // The "sort_type" key must match the one read back in onCreate.
            bundle.putInt("sort_type", sortType);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            rankList = new ArrayList<>();
            Bundle bundle = getArguments();
            // Expects arguments set by newInstance; the field default is used only when the bundle
            // lacks the key.
            sortType = bundle.getInt("sort_type", sortType);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_memorize_list, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle state) {
            super.onViewCreated(view, state);
            ListView listView = (ListView) view.findViewById(R.id.listView);
            // Built here because rankList was created in onCreate; the adapter keeps its own copy
            // of the period for row labels.
            adapter = new RankAdapter(getActivity(), rankList, sortType);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    int uid;
                    // A null entry, which can occur because the first row comes straight from
                    // myrecitelog, throws on reading uid and shows a toast instead of opening a
                    // profile.
                    try {
                        uid = adapter.getItem(position).uid;
                    } catch (Exception e) {
                        showToast("服务器异常，请刷新列表重试");
                        return;
                    }
                    UserHomePageActivity.open(getActivity(), uid);
                }
            });
            loadRank();
        }

        private void loadRank() {
            JsonObject jsonObject = new JsonObject();
            // searchtype is always 0 here; only sorttype changes between tabs.
            jsonObject.addProperty("searchtype", 0);
            jsonObject.addProperty("sorttype", sortType);
            showProgressDialog();
            JVolleyUtils.getInstance().send("word_recitewordssort", jsonObject, new RequestCallBack<MemorizeWordRank>() {
                @Override
                public void onSuccess(ResponseInfo<MemorizeWordRank> info) {
                    try {
                        rankList.clear();
                        // The caller's own record goes at index 0, so the server's list starts at
                        // index 1 and each row's position equals its rank number.
                        rankList.add(info.result.myrecitelog);
                        if (info.result.list != null)
                            rankList.addAll(info.result.list);
                        // The adapter renders only after this notify call, because the list is
                        // changed in place.
                        adapter.notifyDataSetChanged();
                        closeProgressDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinish(boolean hasNoError) {
                    closeProgressDialog();
                }
            }, JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
        }

        class RankAdapter extends MyBaseAdapter<MemorizeWordRank.MyReciteLogEntity> implements View.OnClickListener {
            private final ImageLoader imageLoader;
            private final DisplayImageOptions displayOptions;
            /**
             * Index 0 is the caller's own row and indices 1–3 are the top three, matching the
             * positions built in loadRank.
             */
            private int[] rankIcons = {R.drawable.rank_self, R.drawable.rank_1, R.drawable.rank_2, R.drawable.rank_3};
            private int[] levelIcons;
            private int sortType = SORT_YESTERDAY;

            public RankAdapter(Context context, ArrayList<MemorizeWordRank.MyReciteLogEntity> data, int sortType) {
                super(context, data);
                this.sortType = sortType;
                imageLoader = ImageLoader.getInstance();
                // Indexed by level minus one in bindView, so level 1 uses index 0 and a level of 0
                // or above the array's length would throw.
                levelIcons = BaseApplication.getInstance().levelIcon;
                // The default_boy avatar stands in while loading, for an empty URI and on failure;
                // images are cached in memory and on disk.
                displayOptions = new DisplayImageOptions.Builder()
                        .showImageOnLoading(R.drawable.default_boy).showImageForEmptyUri(R.drawable.default_boy)
                        .showImageOnFail(R.drawable.default_boy).cacheInMemory(true)
                        .cacheOnDisk(true).considerExifParams(true)
                        .displayer(new FadeInBitmapDisplayer(0, true, true, true))
                        .imageScaleType(ImageScaleType.EXACTLY_STRETCHED).bitmapConfig(Bitmap.Config.ARGB_8888).build();
            }

            @Override
            protected int getLayoutId() {
                return R.layout.item_memorize_rank;
            }

            @Override
            protected void bindView(View view, MemorizeWordRank.MyReciteLogEntity entity, int position) {
                TextView mPosition = ViewHolder.get(view, R.id.position);
                ImageView mRankPic = ViewHolder.get(view, R.id.rank_pic);
                ImageView mUserLevel = ViewHolder.get(view, R.id.user_level);
                ImageView mUserPic = ViewHolder.get(view, R.id.user_pic);
                TextView mUserName = ViewHolder.get(view, R.id.user_name);
                TextView mUserTaskInfo = ViewHolder.get(view, R.id.user_task_info);
                TextView mUserMoney = ViewHolder.get(view, R.id.user_money);
                TextView mUserPraise = ViewHolder.get(view, R.id.user_praise);

                imageLoader.displayImage(entity.icon, mUserPic, displayOptions);
                mUserName.setText(entity.username);
                mUserMoney.setText(entity.credits);
                mUserPraise.setText(String.valueOf(entity.praisecount));
                String prefix = "";
                // These literal cases follow the SORT_ codes; any other value leaves the prefix
                // empty.
                switch (sortType) {
                    case 0:
                        prefix = "昨天共背词：";
                        break;
                    case 1:
                        prefix = "本周共背词：";
                        break;
                    case 2:
                        prefix = "本月共背词：";
                        break;
                    case 3:
                        prefix = "历史共背词：";
                        break;
                }
                mUserTaskInfo.setText(prefix + entity.wordcount);
                // Example: position 4 shows the text "4", the fifth row. Positions 0–3 use
                // rankIcons, so position 0 (own record) gets rank_self and position 2 gets rank_2.
                if (position > 3) {
                    mPosition.setVisibility(View.VISIBLE);
                    mRankPic.setVisibility(View.GONE);
                    mPosition.setText(String.valueOf(position));
                } else {
                    mPosition.setVisibility(View.GONE);
                    mRankPic.setVisibility(View.VISIBLE);
                    mRankPic.setImageResource(rankIcons[position]);
                }
                // Rows are recycled, so the tag, icon and listener are set again on every bind;
                // the tag is how onClick finds the entry to praise.
                mUserPraise.setTag(entity);
                // Already-praised rows lose the listener, so tapping them sends no second request.
                if (entity.ispraised == 1) {
                    mUserPraise.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_praised_new, 0, 0);
                    mUserPraise.setOnClickListener(null);
                } else {
                    mUserPraise.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_praise_new, 0, 0);
                    mUserPraise.setOnClickListener(RankAdapter.this);
                }
                mUserLevel.setImageResource(levelIcons[entity.level - 1]);
            }

            @Override
            public void onClick(View v) {
                try {
                    // Relies on the tag set in bindView; a missing tag or failed request setup is
                    // caught and only printed.
                    final MemorizeWordRank.MyReciteLogEntity tag = (MemorizeWordRank.MyReciteLogEntity) v.getTag();
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("userid", tag.uid);
                    JVolleyUtils.getInstance().send("word_setrecitewordspraise", jsonObject, new RequestCallBack<JsonElement>() {
                        @Override
                        public void onSuccess(ResponseInfo<JsonElement> info) {
                            // On status 1 the shared entry is changed and notifyDataSetChanged
                            // rebinds the row, which swaps the icon and removes the listener; any
                            // other status shows the "already praised" toast.
                            int status = info.result.getAsJsonObject().getAsJsonPrimitive("status").getAsInt();
                            if (status == 1) {
                                tag.praisecount++;
                                tag.ispraised = 1;
                                notifyDataSetChanged();
                            } else {//你已经赞过了
                                showToast("你已经赞过了");
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
