/*
 * Binds each ProgramMenu to one row built from ItemRecommendRecyclerBinding.
 * onCreateDefaultViewHolder inflates the row and wraps it in a ViewHolder that keeps the binding.
 * onBindDefaultViewHolder then fills that row's views straight from the item, hiding the kind,
 * issue count and price when they don't apply.
 */
package com.quaviza.activity.boutique.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.lib.utils.Images;
import com.quaviza.adapter.OSCBaseRecyclerAdapter;
import com.quaviza.entity.ProgramMenu;
import com.velviria.databinding.ItemRecommendRecyclerBinding;

/**
 * Recommended programs (columns) of a program home or of the search results: cover, name, kind,
 * issue count, followers, last update and, for paid programs, the price.
 */
public class RecommendRecyclerAdapter extends OSCBaseRecyclerAdapter<ProgramMenu> {

    public RecommendRecyclerAdapter(Context context) {
        super(context, NEITHER);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int type) {
        return new ViewHolder(ItemRecommendRecyclerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder viewHolder, ProgramMenu data, int position) {
        ItemRecommendRecyclerBinding binding = ((ViewHolder) viewHolder).binding;
        // TextUtils.isEmpty is true for null as well as "", so a missing or blank lmpic falls back
        // to videothumb.
        Images.getInstance().display(TextUtils.isEmpty(data.lmpic) ? data.videothumb : data.lmpic, binding.image);
        binding.title.setText(data.catname);
        binding.kindName.setText(data.kind_name);
        // A null or empty kind hides the label rather than leaving a blank gap.
        binding.kindName.setVisibility(TextUtils.isEmpty(data.kind_name) ? View.GONE : View.VISIBLE);
        // A finished program shows its total, a running one how far it has got.
        if (TextUtils.isEmpty(data.num)) {
            binding.num.setVisibility(View.GONE);
        } else {
            binding.num.setVisibility(View.VISIBLE);
            binding.num.setText(String.format(data.is_finish == 1 ? "共%s期" : "更新至%s期", data.num));
        }
        // An empty follower count leaves the text blank but the view stays visible.
        binding.guanzhu.setText(TextUtils.isEmpty(data.guanzhu) ? "" : String.format("%s人关注", data.guanzhu));
        binding.updatetime.setText(data.updatetime);
        // Only paid programs show a price.
        if (data.playcost > 0) {
            binding.costTv.setVisibility(View.VISIBLE);
            // The cast drops the fraction rather than rounding it, so a price of 9.9 shows as "¥
            // 9". Visibility follows playcost, not price.
            binding.costTv.setText(String.format("¥ %d", (int) data.price));
        } else {
            binding.costTv.setVisibility(View.GONE);
        }
    }

    /**
     * Keeping the binding on the holder lets each bind reach the row's views without looking them
     * up again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemRecommendRecyclerBinding binding;

        ViewHolder(ItemRecommendRecyclerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
