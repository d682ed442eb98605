package com.quaviza.vipexchange.adapter;

import android.widget.TextView;

import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.utils.TimeUtils;
import com.quaviza.vipexchange.entity.VipExchangeHistoryEntity;
import com.velviria.R;

/**
 * Binds each exchange-history record to a row of item_vip_exchange_history, showing the card
 * description, card number and activation time.
 */
public class VipExchangeHistoryAdapter extends BaseArrayRecyclerAdapter<VipExchangeHistoryEntity> {
    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, VipExchangeHistoryEntity item, int position) {
        TextView tv_item_desc = holder.obtainView(R.id.tv_item_desc);
        TextView tv_item_code = holder.obtainView(R.id.tv_item_code);
        TextView tv_item_active_time = holder.obtainView(R.id.tv_item_active_time);
        tv_item_desc.setText(item.card_des);
        tv_item_code.setText(item.card_num);
        // active_time holds seconds, so it is scaled by 1000 into milliseconds; the long literal
        // makes the product a long, so 86400 becomes 86400000 without int overflow even for large
        // values.
        tv_item_active_time.setText(TimeUtils.getDisplayTime(1000L * item.active_time));
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_vip_exchange_history;
    }
}
