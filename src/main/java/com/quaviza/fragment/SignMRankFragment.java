/*
 * Shows a ranking list of users and their day totals fetched from the server, plus a separate row
 * for the current user's own standing. newInstance stores an integer type in the arguments.
 * onViewCreated reads it back, attaches WordPkRankAdapter to the RecyclerView and calls loadData.
 * The loadData callback fills the adapter, switches between the list and the no-data text, and
 * then calls setMyRankInfo. setMyRankInfo must run after the adapter holds the new list, because
 * userInRankIndex looks the user up in that list. The binding is only valid between onCreateView
 * and onDestroyView.
 */
package com.quaviza.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.quaviza.activity.UserHomeActivity;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.entity.UserEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.utils.VipStatusUtil;
import com.velviria.R;
import com.velviria.databinding.FragmentSignRankingBinding;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class SignMRankFragment extends BaseFragment {

    /**
     * The type travels in the arguments bundle rather than a field, so it is still there when the
     * fragment is recreated. onViewCreated reads it with requireArguments, which throws if the
     * fragment was created without arguments.
     */
    public static SignMRankFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        SignMRankFragment fragment = new SignMRankFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Chooses the endpoint and the request body in loadData. It is read once each time the view is
     * created.
     */
    private int type;
    private WordPkRankAdapter rankAdapter;
    private FragmentSignRankingBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSignRankingBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the binding so the fragment does not keep a reference to the destroyed view
        // hierarchy.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        type = requireArguments().getInt("type");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rankAdapter = new WordPkRankAdapter();
        binding.recyclerView.setAdapter(rankAdapter);
        // A tap opens the tapped user's home screen, using the uid of the adapter item at the
        // clicked position.
        rankAdapter.setOnItemClickListener((adapter, holder, view1, position) -> {
            UserHomeActivity.launch(requireActivity(), rankAdapter.getItem(position).uid);
        });
        loadData();
    }

    private void loadData() {

        JsonObject jsonObject = new JsonObject();
        // Type 2 switches to a second endpoint and sends an empty body. Every other type,
        // including 1, keeps the default endpoint and sends the type as a property.
        String api = "customer_getstudysignsort";
        if (type == 1) {
            jsonObject.addProperty("type", type);
        } else if (type == 2) {
            api = "listen_video_getlistensignsort";
        } else {
            jsonObject.addProperty("type", type);
        }

        JVolleyUtils.getInstance().send(api, jsonObject, new AutoDialogCallBack<UserSignList>() {
            @Override
            public void onSuccess(UserSignList result) {
                rankAdapter.bindData(true, result.SortList);


                // The empty check reads the adapter's dataList after bindData, so it reflects what
                // the adapter now holds rather than the raw response.
                if (rankAdapter.dataList.isEmpty()) {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.tvNoData.setVisibility(View.VISIBLE);
                } else {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.tvNoData.setVisibility(View.GONE);
                }
                // The own-rank row is filled only when the response carries mysign. It has to come
                // after bindData because the rank lookup scans the adapter's list.
                if (result.mysign != null) {
                    setMyRankInfo(result.mysign);
                }
            }
        }, JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);

    }

    /**
     * Gson maps the JSON key "list" onto SortList and "mysign" onto the current user's entry.
     */
    public static class UserSignList {
        @SerializedName("list")
        public ArrayList<UserEntity> SortList;
        @SerializedName("mysign")
        public UserEntity mysign;
    }

    public static class WordPkRankAdapter extends BaseArrayRecyclerAdapter<UserEntity> {
        @Override
        public int bindView(int viewtype) {
            return R.layout.item_rank_new;
        }

        @Override
        public void onBindHolder(final BaseRecyclerAdapter.ViewHolder holder, UserEntity user, int position) {
            ImageView mIvRankIndex = holder.obtainView(R.id.ivRankIndex);
            TextView mTvRankIndex = holder.obtainView(R.id.tvRankIndex);
            TextView mTvName = holder.obtainView(R.id.tvName);
            TextView mTvRank = holder.obtainView(R.id.tvRank);
            RoundedImageView mIvRvatar = holder.obtainView(R.id.ivAvatar);
            ImageView mIvVip = holder.obtainView(R.id.ivVip);
            TextView tvPassedCount = holder.obtainView(R.id.tvPassedCount);
            // The passed-count view in the shared row layout is hidden on every row of this list.
            tvPassedCount.setVisibility(View.GONE);

            mTvName.setText(user.username);
            mTvRank.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            // The rank column shows the total followed by 天. For example, a total of 12 displays
            // "12天".
            mTvRank.setText(user.total + "天");
            // Positions 0 to 2 show a medal image and hide the number. From position 3 on, the
            // number is position + 1, so position 4 displays "5".
            if (position >= 0 && position <= 2) {
                mIvRankIndex.setVisibility(View.VISIBLE);
                mTvRankIndex.setVisibility(View.INVISIBLE);
            } else {
                mIvRankIndex.setVisibility(View.INVISIBLE);
                mTvRankIndex.setVisibility(View.VISIBLE);
                mTvRankIndex.setText(position + 1 + "");
            }
            // Positions 0 and 1 get the first two medal drawables. Every other position gets
            // ic_word_pk3, which is only visible at position 2 because the image is hidden from
            // position 3 on.
            switch (position) {
                case 0:
                    mIvRankIndex.setImageResource(R.drawable.ic_word_pk1);
                    break;
                case 1:
                    mIvRankIndex.setImageResource(R.drawable.ic_word_pk2);
                    break;
                default:
                    mIvRankIndex.setImageResource(R.drawable.ic_word_pk3);
                    break;
            }

            VipStatusUtil.Companion.initVipIcon(mIvVip, user);
            Images.getInstance().displayHeader(user.icon, mIvRvatar);
        }

    }

    private void setMyRankInfo(final UserEntity user) {


        binding.tvName.setText(user.username);
        binding.tvRank.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        binding.tvRank.setText(user.total + "天");
        binding.tvPassedCount.setVisibility(View.GONE);
        // A zero-based index into the loaded list, or -1 when the user is not in it.
        int rankIndex = userInRankIndex(user);

        // Indexes 0 to 2 use the same medal images as the list rows. Otherwise the number text is
        // index + 1 for indexes 0 to 98. Index 5 displays "6"; index 99 or higher, or -1, displays
        // "99+".
        if (rankIndex >= 0 && rankIndex <= 2) {
            binding.ivRankIndex.setVisibility(View.VISIBLE);
            binding.tvRankIndex.setVisibility(View.INVISIBLE);
            switch (rankIndex) {
                case 0:
                    binding.ivRankIndex.setImageResource(R.drawable.ic_word_pk1);
                    break;
                case 1:
                    binding.ivRankIndex.setImageResource(R.drawable.ic_word_pk2);
                    break;
                default:
                    binding.ivRankIndex.setImageResource(R.drawable.ic_word_pk3);
                    break;
            }
        } else {
            binding.ivRankIndex.setVisibility(View.INVISIBLE);
            binding.tvRankIndex.setVisibility(View.VISIBLE);
            binding.tvRankIndex.setText(rankIndex >= 0 && rankIndex < 99 ? rankIndex + 1 + "" : "99+");
        }
        VipStatusUtil.Companion.initVipIcon(binding.ivVip, user);

        Images.getInstance().displayHeader(user.icon, binding.ivAvatar);
    }

    // zero-based position of the user in the loaded list, -1 when absent
    private int userInRankIndex(final UserEntity user) {
        // Users are matched by comparing uid with ==. The returned position comes from the list's
        // indexOf on the matched entity.
        for (UserEntity entity : rankAdapter.dataList) {
            if (user.uid == entity.uid) {
                return rankAdapter.dataList.indexOf(entity);
            }
        }
        return -1;
    }


}
