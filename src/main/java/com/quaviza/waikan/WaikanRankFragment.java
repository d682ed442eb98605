/*
 * Shows a ranking list for one news item and rank type, and lets the user praise a listed entry
 * once. newInstance stores both ids in the arguments, and onViewCreated reads them back before any
 * request is sent. loadData fills WordPkRankAdapter from the server reply and then fills the
 * header with the current user's own entry. Praise state is kept per user id in PraiseDbManager.
 * Both the click check and each row bind read that state, so after a successful praise,
 * notifyItemChanged redraws the row as praised.
 */
package com.quaviza.waikan;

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

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.UserHomeActivity;
import com.quaviza.activity.rank.entity.PraiseDbManager;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.http.JVolleyUtils;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.waikan.entity.WaikanRank;
import com.quaviza.waikan.entity.WaikanRanks;
import com.velviria.R;
import com.velviria.databinding.FragmentWaikanRankingBinding;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Needs the "newsId" and "type" arguments set by newInstance, because requireArguments throws when
 * the fragment has no arguments.
 */
public class WaikanRankFragment extends BaseFragment {
    private int newsId;
    private FragmentWaikanRankingBinding binding;
    private WordPkRankAdapter rankAdapter;
    private int type;

    /**
     * The keys stored here must match the keys read in onViewCreated.
     */
    public static WaikanRankFragment newInstance(int newsId, int type) {
        Bundle args = new Bundle();
        args.putInt("newsId", newsId);
        args.putInt("type", type);
        WaikanRankFragment fragment = new WaikanRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWaikanRankingBinding.inflate(inflater);
        return binding.getRoot();
    }

    /**
     * Clearing the binding stops the fragment from holding the view hierarchy after that view is
     * destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ids are read here, before loadData runs, because both request bodies use them.
        newsId = requireArguments().getInt("newsId");
        type = requireArguments().getInt("type");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        rankAdapter = new WordPkRankAdapter();
        binding.recyclerView.setAdapter(rankAdapter);

        // A row click opens the home screen of the user shown in that row, looked up by adapter
        // position.
        rankAdapter.setOnItemClickListener((adapter, holder, v, position) -> UserHomeActivity.launch(requireActivity(), rankAdapter.getItem(position).getUser_id()));
        rankAdapter.setOnItemChildClickListener((adapter, holder, v, position) -> {
            switch (v.getId()) {
                case R.id.tv_praise:
                    // Sends a praise request only when the stored praise flag for this user id is
                    // not 1, so a user already praised on this device is never sent again.
                    if (PraiseDbManager.getInstance().isPraise(PraiseDbManager.TYPE_WAIKAN_PERIODICAL_RANK, "" + rankAdapter.getItem(position).getUser_id()) != 1) {
                        praise(position);
                    }
                    break;
            }
        });
        loadData();
    }

    private void praise(int position) {
        // The id is captured as a string so that onSuccess stores the praise under the same key
        // that isPraise reads.
        final String user_id = "" + rankAdapter.getItem(position).getUser_id();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("news_id", newsId);
        jsonObject.addProperty("user_id", user_id);
        JVolleyUtils.getInstance().send("v9_news_setintensivesortpraise", jsonObject, new AutoDialogCallBack<JsonElement>() {
            @Override
            public void onSuccess(JsonElement jsonElement) {
                // The flag is recorded and the count raised by one only after the server reports
                // success, so a failed request leaves the row unchanged.
                PraiseDbManager.getInstance().setPraise(PraiseDbManager.TYPE_WAIKAN_PERIODICAL_RANK, user_id, 1);
                rankAdapter.getItem(position).setPraise_num(rankAdapter.getItem(position).getPraise_num() + 1);
                // Rebinding this row makes onBindHolder read the new flag and show the praised
                // colour and icon.
                rankAdapter.notifyItemChanged(position);
            }
        });
    }

    private void loadData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("news_id", newsId);
        jsonObject.addProperty("type", type);
        JVolleyUtils.getInstance().send("v9_news_getintensivesortlist", jsonObject, new AutoDialogCallBack<WaikanRanks>() {
            @Override
            public void onSuccess(WaikanRanks data) {
                // The emptiness check below reads dataList after binding, so an empty list shows
                // the no-data text instead of the recycler.
                rankAdapter.bindData(true, data.getList());
                if (rankAdapter.dataList.isEmpty()) {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.tvNoData.setVisibility(View.VISIBLE);
                } else {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.tvNoData.setVisibility(View.GONE);
                }
                // The header is filled only when the reply carries the user's own entry; otherwise
                // it keeps its previous content.
                if (data.getMy_sort() != null)
                    setMyRankInfo(data.getMy_sort());
            }
        }, JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
    }

    /**
     * Runs after bindData, because userInRankIndex searches the adapter's current list.
     */
    private void setMyRankInfo(WaikanRank user) {
        binding.tvName.setText(user.getUser_name());
        binding.tvRank.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        // A flag of 0 shows a fixed label in place of a score. Any other flag shows the points
        // above a second line in a smaller 10dip size, with the number spans coloured and sized to
        // 18dip.
        if (user.getFlag() == 0) {
            binding.tvRank.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            binding.tvRank.setText("未学习");
        } else {
            binding.tvRank.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            binding.tvRank.setText(SpannableUtils.setNumberColor(BaseApplication.getThemeColor(R.color.orange_neutral), DensityUtil.dip2px(context, 18), user.getPoint() + "\n最高得分"));
        }
        // The medal image is shown only for a ranked, flagged user in places 1 to 3; everyone else
        // gets the text index.
        if (user.getRank() > 0 && user.getRank() <= 3 && user.getFlag() == 1) {
            binding.ivRankIndex.setVisibility(View.VISIBLE);
            binding.tvRankIndex.setVisibility(View.INVISIBLE);
        } else {
            binding.ivRankIndex.setVisibility(View.INVISIBLE);
            binding.tvRankIndex.setVisibility(View.VISIBLE);
        }
        // Rank 1 and 2 get their own drawables and every other rank falls to the third. That image
        // is set even when it is hidden.
        switch (user.getRank()) {
            case 1:
                binding.ivRankIndex.setImageResource(R.drawable.ic_word_pk1);
                break;
            case 2:
                binding.ivRankIndex.setImageResource(R.drawable.ic_word_pk2);
                break;
            default:
                binding.ivRankIndex.setImageResource(R.drawable.ic_word_pk3);
                break;
        }
        binding.ivVip.setVisibility(View.GONE);
        binding.tvRankIndex.setText(userInRankIndex(user));
        Images.getInstance().displayHeader(user.getIcon(), binding.ivAvatar);
    }

    /**
     * 用户排名
     *
     * @param user 用户
     * @return user在排行榜中的位置
     */
    private String userInRankIndex(WaikanRank user) {
        // Searches only when the flag is positive and returns a position that starts at 1. For
        // example, a match at list index 4 gives "5", and no match or flag 0 gives "99+".
        if (user.getFlag() > 0) {
            for (WaikanRank rank : rankAdapter.dataList) {
                if (user.getUser_id() == rank.getUser_id()) {
                    return "" + (rankAdapter.dataList.indexOf(rank) + 1);
                }
            }
        }
        return "99+";
    }

    /**
     * Each row shows one entry, and its displayed place comes from its adapter position, not from
     * a rank field.
     */
    public static class WordPkRankAdapter extends BaseArrayRecyclerAdapter<WaikanRank> {

        @Override
        public int bindView(int viewtype) {
            return R.layout.item_waikan_rank;
        }

        /**
         * The colours are resolved once per adapter instance and reused for every bind.
         */
        private final int textColorRed = BaseApplication.getThemeColor(R.color.red_neutral);
        private final int textColorBlack = BaseApplication.getThemeColor(R.color.skin_text_color_1);

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, WaikanRank data, int position) {
            ImageView rankIndexImage = holder.obtainView(R.id.ivRankIndex);
            TextView rankIndex = holder.obtainView(R.id.tvRankIndex);
            TextView name = holder.obtainView(R.id.tvName);
            TextView rank = holder.obtainView(R.id.tvRank);
            RoundedImageView avatar = holder.obtainView(R.id.ivAvatar);
            ImageView vip = holder.obtainView(R.id.ivVip);
            TextView tv_praise = holder.obtainView(R.id.tv_praise);
            tv_praise.setText("" + data.getPraise_num());

            name.setText(data.getUser_name());
            rank.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            rank.setText(data.getPoint() + "分");
            // Registers the praise view for the child-click listener, which runs praise.
            holder.bindChildClick(tv_praise);

            // Positions 0 to 2 show a medal; from position 3 on, the text shows position plus one,
            // so position 3 reads "4".
            if (position >= 0 && position <= 2) {
                rankIndexImage.setVisibility(View.VISIBLE);
                rankIndex.setVisibility(View.INVISIBLE);
            } else {
                rankIndexImage.setVisibility(View.INVISIBLE);
                rankIndex.setVisibility(View.VISIBLE);
                rankIndex.setText("" + (position + 1));
            }

            // Position 0 maps to the first drawable, 1 to the second, and every other position to
            // the third, which stays hidden from position 3 on.
            switch (position) {
                case 0:
                    rankIndexImage.setImageResource(R.drawable.ic_word_pk1);
                    break;
                case 1:
                    rankIndexImage.setImageResource(R.drawable.ic_word_pk2);
                    break;
                default:
                    rankIndexImage.setImageResource(R.drawable.ic_word_pk3);
                    break;
            }
            // The colour and icon are set on every bind so that recycled rows never keep another
            // user's praise state.
            if (PraiseDbManager.getInstance().isPraise(PraiseDbManager.TYPE_WAIKAN_PERIODICAL_RANK, "" + data.getUser_id()) == 1) {
                tv_praise.setTextColor(textColorRed);
                tv_praise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.svg_list_yizan, 0, 0, 0);
            } else {
                tv_praise.setTextColor(textColorBlack);
                tv_praise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.svg_list_weizan, 0, 0, 0);
            }
            vip.setVisibility(View.GONE);
            Images.getInstance().displayHeader(data.getIcon(), avatar);
        }
    }
}
