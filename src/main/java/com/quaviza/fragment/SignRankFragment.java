/*
 * Shows the same kind of ranking screen: a list of users with day totals plus a row for the
 * current user. This variant always calls one endpoint and sends the type as "search_type". A
 * progress dialog stays open while the request runs. The onSuccess callback fills the adapter,
 * toggles between the list and the empty text, and calls setMyRankInfo. The rank lookup returns
 * ready-made display text rather than an index. setType lets a caller change the type and reload,
 * which relies on onViewCreated having already created the binding and the adapter.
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.quaviza.activity.UserHomeActivity;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.entity.UserEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.utils.VipStatusUtil;
import com.velviria.R;
import com.velviria.databinding.FragmentSignRankingBinding;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class SignRankFragment extends BaseFragment {

    public static SignRankFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        SignRankFragment fragment = new SignRankFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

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
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the type stays 0, and the request sends search_type 0.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rankAdapter = new WordPkRankAdapter();
        binding.recyclerView.setAdapter(rankAdapter);
        rankAdapter.setOnItemClickListener((adapter, holder, view1, position) -> {
            UserHomeActivity.launch(requireActivity(), rankAdapter.getItem(position).uid);
        });
        loadData();
    }

    private void loadData() {
        // The dialog opened here is closed in onFinish, which receives a success flag.
        showProgressDialog();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("search_type", type);
        // RequestCallBack delivers a ResponseInfo wrapper, and the parsed payload is read from its
        // result field.
        JVolleyUtils.getInstance().send("customer_signsort", jsonObject, new RequestCallBack<UserSignList>() {
            @Override
            public void onSuccess(ResponseInfo<UserSignList> responseInfo) {
                // The list comes from the JSON key "SortList", unlike the "list" key used by the
                // sibling screen.
                rankAdapter.bindData(true, responseInfo.result.SortList);


                if (rankAdapter.dataList.isEmpty()) {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.tvNoData.setVisibility(View.VISIBLE);
                } else {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.tvNoData.setVisibility(View.GONE);
                }
                // The own-rank row is filled after bindData, because userInRankIndex searches the
                // list the adapter now holds.
                if (responseInfo.result.mysign != null) {
                    setMyRankInfo(responseInfo.result.mysign);
                }
            }

            @Override
            public void onFinish(final boolean success) {
                closeProgressDialog();
            }
        }, JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
    }

    public static class UserSignList {
        /**
         * Gson maps the JSON key "SortList" onto this field and "mysign" onto the current user's
         * entry.
         */
        @SerializedName("SortList")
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
            // The passed-count view is hidden on every row.
            tvPassedCount.setVisibility(View.GONE);

            mTvName.setText(user.username);
            // This adapter also sets the rank text colour to skin_text_color_common before writing
            // the total with the 天 suffix.
            mTvRank.setTextColor(ContextCompat.getColor(mTvRank.getContext(), R.color.skin_text_color_common));
            mTvRank.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            mTvRank.setText(user.total + "天");
            // Positions 0 to 2 show a medal and hide the number. Later positions show position +
            // 1, so position 7 displays "8".
            if (position >= 0 && position <= 2) {
                mIvRankIndex.setVisibility(View.VISIBLE);
                mTvRankIndex.setVisibility(View.INVISIBLE);
            } else {
                mIvRankIndex.setVisibility(View.INVISIBLE);
                mTvRankIndex.setVisibility(View.VISIBLE);
                mTvRankIndex.setText(position + 1 + "");
            }
            // Positions 0 and 1 get the first two medals. Every other position gets ic_word_pk3,
            // which is only visible at position 2.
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
        // The medal, its visibility and the number text all come from the list position.
        String rankText = userInRankIndex(user);
        // Converts the display text back to a zero-based rank. "3" becomes 2, and "99+" becomes
        // -1.
        int rank = "99+".equals(rankText) ? -1 : Integer.parseInt(rankText) - 1;
        if (rank >= 0 && rank <= 2) {
            binding.ivRankIndex.setVisibility(View.VISIBLE);
            binding.tvRankIndex.setVisibility(View.INVISIBLE);
        } else {
            binding.ivRankIndex.setVisibility(View.INVISIBLE);
            binding.tvRankIndex.setVisibility(View.VISIBLE);
        }
        // A rank of -1 falls into the default case, so ic_word_pk3 is set on an image that was
        // just made invisible.
        switch (rank) {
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
        VipStatusUtil.Companion.initVipIcon(binding.ivVip, user);
        // The number text is a second call to the lookup. It is the one-based position with no
        // upper limit, so index 149 shows "150". The text "99+" appears only when the user is
        // absent from the list.
        binding.tvRankIndex.setText(userInRankIndex(user));
        Images.getInstance().displayHeader(user.icon, binding.ivAvatar);
    }

    /**
     * Replaces the type and reloads at once. It may only be called after the view exists, because
     * loadData's callback uses the binding and the adapter.
     */
    public void setType(int type) {
        this.type = type;
        loadData();
    }

    /**
     * Returns the matched user's one-based position as text, matching by uid with ==. When no
     * entry matches it returns "99+".
     */
    private String userInRankIndex(UserEntity user) {
        for (UserEntity entity : rankAdapter.dataList) {
            if (user.uid == entity.uid) {
                return rankAdapter.dataList.indexOf(entity) + 1 + "";
            }
        }
        return "99+";
    }


}
