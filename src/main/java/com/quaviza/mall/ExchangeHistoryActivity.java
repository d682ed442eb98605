/*
 * Shows the user's exchange history as a paged list, 20 items per page, with pull-to-refresh and
 * load-more. pageIndex and hasMore are shared by the two refresh callbacks and the request
 * callback: load-more raises the page before the request and a failed request lowers it again. The
 * nested adapter binds one row per record.
 */
package com.quaviza.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.mall.entity.ExchangeHistoryEntity;
import com.quaviza.utils.StatusBarUtil;
import com.quaviza.utils.TimeUtils;
import com.quaviza.utils.Utils;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.velviria.R;
import com.velviria.databinding.ActivityGoodsExchangeHistoryBinding;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ExchangeHistoryActivity extends BaseActivity implements RecyclerRefreshLayout.SuperRefreshLayoutListener {

    /**
     * Theme background colour used for the gaps between list items.
     */
    int colorDivider;
    private ActivityGoodsExchangeHistoryBinding binding;
    private ExchangeHistoryAdapter historyAdapter;
    /**
     * True only when the last page came back with exactly 20 items.
     */
    private boolean hasMore;
    /**
     * One-based page number sent with the next request; reset to 1 by a refresh.
     */
    private int pageIndex = 1;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, ExchangeHistoryActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.StatusBarLightMode(this);
        binding = ActivityGoodsExchangeHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        colorDivider = BaseApplication.getThemeColor(R.color.skin_background_outer);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.addItemDecoration(ItemDecorationUtils.getCommFull10Divider(this, colorDivider, false));
        historyAdapter = new ExchangeHistoryAdapter();
        binding.recyclerView.setAdapter(historyAdapter);
        binding.srLayout.setSuperRefreshLayoutListener(this);
        binding.backBtn.setOnClickListener(v->finish());
        getHistory();
    }

    private void getHistory() {
        binding.srLayout.setRefreshing(true);
        JsonObject paramsMap = new JsonObject();
        paramsMap.addProperty("PageIndex", pageIndex);
        paramsMap.addProperty("PageSize", 20);
        JVolleyUtils.getInstance().send("customer_myexchangelist", paramsMap, new RequestCallBack<List<ExchangeHistoryEntity>>() {
            @Override
            public void onSuccess(ResponseInfo<List<ExchangeHistoryEntity>> responseInfo) {
                List<ExchangeHistoryEntity> list = responseInfo.result;
                binding.srLayout.onComplete();
                // A null or empty page ends paging, and on page 1 it also clears the adapter.
                if (list != null && !list.isEmpty()) {
                    // A full page means there may be more to load
                    hasMore = list.size() == 20;
                    // The first argument is true only for page 1, so a refresh replaces the data
                    // and later pages append.
                    historyAdapter.bindData(pageIndex == 1, list);
                } else {
                    hasMore = false;
                    if (pageIndex == 1) {
                        historyAdapter.bindData(true, new ArrayList<>());
                    }
                }
                // Decided after binding, so the empty-state view appears only when the adapter as
                // a whole holds nothing, not whenever one page is empty.
                boolean noData = historyAdapter.dataList.isEmpty();
                binding.layoutNoData.setVisibility(noData ? View.VISIBLE : View.GONE);
                binding.srLayout.setVisibility(noData ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFinish(boolean success) {
                super.onFinish(success);
                // Undoes the increment from onLoadMore, so the next load-more asks for the same
                // page again; a failed page 1 needs no rollback.
                if (!success && pageIndex > 1) {
                    pageIndex--;
                }
                // Ends the spinner on both success and failure.
                binding.srLayout.onComplete();
            }
        });
    }

    @Override
    public void onRefreshing() {
        pageIndex = 1;
        getHistory();
    }

    @Override
    public void onLoadMore() {
        // Does nothing once a short or empty page has arrived; with 45 records, pages return 20,
        // 20 and 5, and after the third hasMore is false.
        if (hasMore) {
            pageIndex++;
            getHistory();
        }
    }

    static class ExchangeHistoryAdapter extends BaseArrayRecyclerAdapter<ExchangeHistoryEntity> {
        /**
         * Built once per adapter and shared by all rows: each thumbnail is centre-cropped, then
         * given 8 dp rounded corners.
         */
        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(Utils.dp2px(8))));

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, ExchangeHistoryEntity item, int position) {
            TextView tvDate = (TextView) holder.obtainView(R.id.tv_date);
            TextView tvName = (TextView) holder.obtainView(cn.smssdk.gui.R.id.tv_name);
            TextView tvOrderNum = (TextView) holder.obtainView(R.id.tv_order_num);
            TextView tvPrice = (TextView) holder.obtainView(R.id.tv_price);
            ImageView ivThumb = (ImageView) holder.obtainView(R.id.iv_thumb);
            // dateline is in seconds; multiplying by 1000L gives milliseconds as a long, so a
            // value such as 1,700,000,000 does not overflow an int.
            tvDate.setText(TimeUtils.getDisplayTime(item.dateline * 1000L));
            tvName.setText(item.title);
            tvOrderNum.setText("订单号："+item.order_id);
            // The price is followed by a unit label, and the order id above is preceded by one.
            tvPrice.setText(item.price+"金币");
            Glide.with(ivThumb)
                    .load(item.bre_thumb)
                    .apply(options).into(ivThumb);
        }


        @Override
        public int bindView(int viewtype) {
            return R.layout.item_exchange_history;
        }
    }

}
