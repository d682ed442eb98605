/*
 * Shows a two-column grid of mall items and opens the detail page for a tapped item. The list
 * arrives from outside through refreshData and is stored, so it reaches the adapter whether it
 * comes before or after onCreateView builds the grid. Clicks read that stored list to get the
 * tapped item's category and id.
 */
package com.quaviza.mall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.mall.entity.GoodsListEntity;
import com.quaviza.osc.media.SpaceGridItemDecoration;
import com.quaviza.utils.Utils;
import com.velviria.R;
import com.velviria.databinding.FragmentGoodsListBinding;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class GoodsListFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {
    private FragmentGoodsListBinding binding;
    private GoodsAdapter adapter;

    public static GoodsListFragment newInstance() {
        return new GoodsListFragment();
    }

    /**
     * Same list the adapter holds; clicks look positions up here, so both must be updated
     * together, as refreshData does.
     */
    private List<GoodsListEntity.ListBeanX.ListBean> goodsList;

    /**
     * May be called before the view exists. The list is kept for clicks, and it reaches the
     * adapter now or when the adapter is created.
     */
    public void refreshData(List<GoodsListEntity.ListBeanX.ListBean> list) {
        this.goodsList = list;
        if (adapter != null) {
            adapter.bindData(true, list);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentGoodsListBinding.inflate(inflater);
        binding.rcvGoods.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Puts 8dp gaps between grid cells.
        binding.rcvGoods.addItemDecoration(new SpaceGridItemDecoration(Utils.dp2px(8)));
        binding.rcvGoods.setHasFixedSize(true);
        adapter = new GoodsAdapter();
        binding.rcvGoods.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Delivers a list that refreshData stored before the adapter existed.
        if (goodsList != null) {
            adapter.bindData(true, goodsList);
        }
        return binding.getRoot();
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, BaseRecyclerAdapter.ViewHolder viewHolder, View view, int position) {
        // Ignored when the fragment is detached from its activity or before any list was given.
        if (getActivity() != null && goodsList != null) {
            GoodsDetailActivity.launch(getActivity(), goodsList.get(position).catid,goodsList.get(position).id);
        }
    }

    static class GoodsAdapter extends BaseArrayRecyclerAdapter<GoodsListEntity.ListBeanX.ListBean> {

        @Override
        public int bindView(int viewtype) {
            return R.layout.item_goods;
        }

        @Override
        public void onBindHolder(ViewHolder holder, GoodsListEntity.ListBeanX.ListBean listBean, int position) {
            RoundedImageView thumb = holder.obtainView(R.id.iv_goods_thumb);
            TextView tv_stock = holder.obtainView(R.id.tv_stock);
            TextView name = holder.obtainView(R.id.tv_goods_name);
            TextView price = holder.obtainView(R.id.tv_price);
            TextView tvVip = holder.obtainView(R.id.tvVip);

            Images.getInstance().display(listBean.bre_thumb, thumb);
            // Example: valid_num 3 shows the remaining-count text with 3, while 0 or less shows
            // the sold-out text; the label is visible only when is_limit is 1.
            tv_stock.setText(listBean.valid_num > 0 ? "仅剩" + listBean.valid_num + "件" : "已售罄");
            tv_stock.setVisibility(listBean.is_limit == 1 ? View.VISIBLE : View.GONE);
            tvVip.setVisibility(listBean.is_vip == 1 ? View.VISIBLE : View.GONE);
            name.setText(listBean.title);
            // The price is shown with a fixed unit suffix appended.
            price.setText(listBean.price + "可可豆");
        }
    }
}
