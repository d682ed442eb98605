/*
 * Shows a word-recitation ranking in three tabs (this week, this month, this year), each a
 * fragment that fetches its own ranking from the server and lists the users in it. The pager
 * adapter maps tab position to a sort type, the fragment sends that sort type in its request, and
 * on success fills the list first and then the current user's own summary row, whose displayed
 * rank is found by searching that list. Tapping a list entry opens that user's home screen.
 */
package com.quaviza.activity.reciteWords;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.SignActivity;
import com.quaviza.activity.UserHomeActivity;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.entity.UserEntity;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.utils.StatusBarUtil;
import com.quaviza.utils.VipStatusUtil;
import com.velviria.R;
import com.velviria.databinding.ActivityBackWordRankBinding;
import com.velviria.databinding.FragmentMemorizeListBinding;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class MemorizingWordRankActivity extends BaseActivity {

    private ActivityBackWordRankBinding binding;

    public static void launch(Context context) {
        Intent intent = new Intent(context, MemorizingWordRankActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBackWordRankBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtil.StatusBarLightMode(this);
        binding.ivBack.setOnClickListener(view -> finish());
        findViewById(R.id.check_rank).setVisibility(View.GONE); // the older ranking's periods; this one pages by tabs
        binding.viewPager.setAdapter(new SignActivity.SignRankAdapter(getSupportFragmentManager(), getLifecycle()));

        ArrayList<String> menuList = new ArrayList<>();
        menuList.add("本周");
        menuList.add("本月");
        menuList.add("今年");
        // The three labels line up with the three pages the adapter reports, in the same order as
        // the sort types 1 to 3.
        binding.indicator.setViewPager(binding.viewPager, menuList);
        SignRankAdapter adapter = new SignRankAdapter(getSupportFragmentManager(), getLifecycle());
        // This adapter, set last, is the one that supplies the pages.
        binding.viewPager.setAdapter(adapter);
    }

    public static class SignRankAdapter extends FragmentStateAdapter {

        public SignRankAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Tab position is zero-based while the server sort type starts at 1: position 0 (this
            // week) sends 1.
            return MemorizeRankFragment.newInstance(position + 1);
        }

        @Override
        public int getItemCount() {
            // Must stay equal to the number of tab labels given to the indicator.
            return 3;
        }
    }


    public static class MemorizeRankFragment extends BaseFragment {

        /**
         * The sort type travels in the fragment arguments, so a fragment the system recreates
         * still knows which ranking to load.
         */
        public static MemorizeRankFragment newInstance(int sortType) {
            MemorizeRankFragment fragment = new MemorizeRankFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("sort_type", sortType);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Clearing the binding lets the request callback detect that the view is gone and skip
            // all view updates.
            binding = null;
        }

        private int type;
        private FragmentMemorizeListBinding binding;
        private WordPkRankAdapter rankAdapter;

        @Override
        public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
            binding = FragmentMemorizeListBinding.inflate(layoutInflater);
            return binding.getRoot();
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Read before loadData, which sends this value as the sort type.
            type = requireArguments().getInt("sort_type");
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
            rankAdapter = new WordPkRankAdapter();
            binding.recyclerView.setAdapter(rankAdapter);
            rankAdapter.setOnItemClickListener((adapter, holder, itemView, position) -> {
                UserEntity entity = rankAdapter.getItem(position);
                UserHomeActivity.launch(requireActivity(), entity.uid);
            });
            loadData();
        }

        /**
         * Shape of the response: "list" holds the ranked users and "my_sort" the current user's
         * own entry.
         */
        public static class UserSignList {
            @SerializedName("list")
            public ArrayList<UserEntity> list;
            @SerializedName("my_sort")
            public UserEntity my_sort;
        }

        /**
         * Shows a progress dialog, posts the sort type under the request name, and closes the
         * dialog in onFinish whether or not the request succeeded.
         */
        private void loadData() {
            JsonObject jo = new JsonObject();
            jo.addProperty("sorttype", type);
            //1本周 2本月 3今年
            showProgressDialog();
            JVolleyUtils.getInstance().send("word_recitewordssortnew", jo, new RequestCallBack<UserSignList>() {
                        @Override
                        public void onSuccess(ResponseInfo<UserSignList> info) {
                            if (binding == null) {
                                return;
                            }
                            // The list must be bound before setMyRankInfo, because the user's
                            // displayed rank is looked up in the adapter's data.
                            rankAdapter.bindData(true, info.result.list);
                            setMyRankInfo(info.result.my_sort);
                            // An empty ranking hides the list and shows the no-data text instead.
                            if (rankAdapter.dataList.isEmpty()) {
                                binding.recyclerView.setVisibility(View.GONE);
                                binding.tvNoData.setVisibility(View.VISIBLE);
                            } else {
                                binding.recyclerView.setVisibility(View.VISIBLE);
                                binding.tvNoData.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onFinish(boolean success) {
                            closeProgressDialog();
                        }
                    },
                    JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
        }

        /**
         * Fills the header row for the current user from the my_sort entry: name, word count,
         * levels passed, avatar and VIP icon.
         */
        private void setMyRankInfo(UserEntity t) {
            binding.tvName.setText(t.username);
            binding.tvRank.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            binding.tvRank.setText(t.word_num + "词");
            binding.tvPassedCount.setText("闯过" + t.num + "关");
            // Levels 0 to 2 show a medal image and hide the numeric rank; any other level shows
            // the number instead.
            if (t.level >= 0 && t.level <= 2) {
                binding.ivRankIndex.setVisibility(View.VISIBLE);
                binding.tvRankIndex.setVisibility(View.INVISIBLE);
            } else {
                binding.ivRankIndex.setVisibility(View.INVISIBLE);
                binding.tvRankIndex.setVisibility(View.VISIBLE);
            }
            // Level 0 and 1 get the first two images and every other value the third, which is
            // only visible when the level is 2.
            switch (t.level) {
                case 0:
                    binding.ivRankIndex.setImageResource(R.drawable.ic_word_pk1);
                    break;
                case 1:
                    binding.ivRankIndex.setImageResource(R.drawable.ic_word_pk2);
                    break;
                default:
                    binding.ivRankIndex.setImageResource(R.drawable.ic_word_pk3);
            }
            binding.tvRankIndex.setText(userInRankIndex(t));
            Images.getInstance().displayHeader(t.icon, binding.ivAvatar);

            VipStatusUtil.Companion.initVipIcon(binding.ivVip, t);
        }


        /**
         * Finds the user in the loaded list by uid and returns a one-based place, e.g. a match at
         * index 4 gives "5"; a user not in the list gets "99+".
         */
        private String userInRankIndex(UserEntity user) {
            for (UserEntity userEntity : rankAdapter.dataList) {
                if (user.uid == userEntity.uid) {
                    return "" + (rankAdapter.dataList.indexOf(userEntity) + 1);
                }
            }
            return "99+";
        }

        /**
         * Binds one ranked user per row; the row's place comes from its adapter position, not from
         * any field of the user.
         */
        public static class WordPkRankAdapter extends BaseArrayRecyclerAdapter<UserEntity> {
            @Override
            public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, UserEntity t, int position) {
                ImageView ivRankIndex = holder.obtainView(R.id.ivRankIndex);
                ImageView ivVip = holder.obtainView(R.id.ivVip);
                TextView tvRankIndex = holder.obtainView(R.id.tvRankIndex);
                TextView tvName = holder.obtainView(R.id.tvName);
                TextView tvRank = holder.obtainView(R.id.tvRank);
                TextView tvPassedCount = holder.obtainView(R.id.tvPassedCount);
                RoundedImageView ivAvatar = holder.obtainView(R.id.ivAvatar);
                tvPassedCount.setText("闯过" + t.num + "关");
                tvName.setText(t.username);
                tvRank.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tvRank.setText(t.word_num + "词");
                VipStatusUtil.Companion.initVipIcon(ivVip, t);
                // The first three positions show a medal image; from position 3 on the number is
                // shown instead, position 3 reading "4".
                if (position >= 0 && position <= 2) {
                    ivRankIndex.setVisibility(View.VISIBLE);
                    tvRankIndex.setVisibility(View.INVISIBLE);
                } else {
                    ivRankIndex.setVisibility(View.INVISIBLE);
                    tvRankIndex.setVisibility(View.VISIBLE);
                    tvRankIndex.setText(position + 1 + "");
                }
                // Positions 0 and 1 get the first two images and all others the third, which is
                // only visible at position 2.
                switch (position) {
                    case 0:
                        ivRankIndex.setImageResource(R.drawable.ic_word_pk1);
                        break;
                    case 1:
                        ivRankIndex.setImageResource(R.drawable.ic_word_pk2);
                        break;
                    default:
                        ivRankIndex.setImageResource(R.drawable.ic_word_pk3);
                }
                Images.getInstance().displayHeader(t.icon, ivAvatar);
            }

            @Override
            public int bindView(int viewType) {
                return R.layout.item_rank_new;
            }
        }
    }

}
