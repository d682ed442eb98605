/*
 * Binds VIP price rows for a RecyclerView: each row shows a title, a current price, an optional
 * struck-through original price and either a promotional label or a red-packet countdown. A row
 * with a red packet shows its price minus the packet amount and runs a countdown through the
 * nested Timer. The countdown deadline is remembered per red-packet object, so rebinding does not
 * restart it. The adapter keeps one Timer at a time, so binding a red-packet row cancels the
 * previous countdown, and detaching from the RecyclerView stops the current one. Selection comes
 * from checkedPosition once it is set, otherwise from each item's own selected flag, and vipType
 * picks the background levels and countdown colour.
 */
package com.quaviza.pay.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.BaseApplication;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.pay.entity.VipPrice;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.widget.DrawableBackgroundText;
import com.velviria.R;

import java.text.MessageFormat;
import java.util.IdentityHashMap;
import java.util.Map;

public class PricesListAdapter extends BaseArrayRecyclerAdapter<VipPrice> {

    /**
     * A value of -1 means no explicit choice yet, and onBindHolder then falls back to each item's
     * selected flag.
     */
    public int checkedPosition = -1;
    private final int widthPixels;
    private int itemWidth;
    private int vipType;
    private PricesListAdapter.Timer timer;
    /**
     * Countdown deadlines on the elapsedRealtime clock, keyed by red-packet object identity rather
     * than equals. The same object keeps its deadline across rebinds, while an equal but newly
     * loaded object starts a fresh one.
     */
    private final Map<Object, Long> redPacketEnds = new IdentityHashMap<>();

    public void setCheckedPosition(int checkedPosition) {
        // Out-of-range positions are ignored and leave the previous selection, so on an empty list
        // no value is accepted.
        if (checkedPosition < 0 || checkedPosition >= getCount()) return;
        this.checkedPosition = checkedPosition;
        notifyDataSetChanged();
    }

    public PricesListAdapter(int widthPixels) {
        this.widthPixels = widthPixels;
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_prices_list;
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerAdapter.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        viewHolder.obtainView(R.id.content_layout);
        return viewHolder;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Stops the countdown so it no longer writes into a row of a list that has been detached.
        if (null != timer) {
            timer.stop();
        }
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, VipPrice vipPrice, int position) {
        holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).setMarginStart(DensityUtil.dip2px(holder.itemView.getContext(), 10));

        View contentLayout = holder.obtainView(R.id.content_layout);
        TextView months = holder.obtainView(R.id.months);
        TextView price = holder.obtainView(R.id.price);
        TextView sourcePrice = holder.obtainView(R.id.source_price);
        TextView preferential = holder.obtainView(R.id.preferential);
        DrawableBackgroundText tvCountDown = holder.obtainView(R.id.tvCountDown);
        if (vipPrice.redPacket != null) {
            preferential.setVisibility(View.VISIBLE);
            preferential.setText("价格即将上调");
            tvCountDown.setVisibility(View.VISIBLE);
            // Price less the packet amount divided by 100; for example, money 30 and amount 500
            // give 25.0.
            price.setText(String.valueOf(vipPrice.money - vipPrice.redPacket.amount/100d));
            // Only one countdown runs at a time, so the timer from the previously bound red-packet
            // row is cancelled here.
            if (timer != null) {
                timer.stop();
            }
            Long end = redPacketEnds.get(vipPrice.redPacket);
            // The first bind fixes the deadline as now plus expire_sec seconds. Later binds reuse
            // it, so scrolling does not reset the count.
            if (end == null) {
                end = SystemClock.elapsedRealtime() + (long) 1000 * vipPrice.redPacket.expire_sec;
                redPacketEnds.put(vipPrice.redPacket, end);
            }
            // Remaining time is clamped at zero once the deadline has passed.
            timer = new Timer(tvCountDown, 1000, Math.max(0, end - SystemClock.elapsedRealtime()));
            timer.start();
        } else if (!TextUtils.isEmpty(vipPrice.summary)) {
            tvCountDown.setVisibility(View.GONE);
            preferential.setVisibility(View.VISIBLE);
            preferential.setText(vipPrice.summary);
            price.setText(String.valueOf(vipPrice.money));
        } else {
            tvCountDown.setVisibility(View.GONE);
            preferential.setVisibility(View.GONE);
            price.setText(String.valueOf(vipPrice.money));
        }
        months.setText(vipPrice.title);
        months.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        if(TextUtils.isEmpty(vipPrice.original_money_new)) {
            if (vipPrice.original_money > 0) {
                sourcePrice.setText(MessageFormat.format("¥{0}", vipPrice.original_money));
                sourcePrice.getPaint().setFlags(sourcePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                sourcePrice.setVisibility(View.VISIBLE);
            } else {
                sourcePrice.setVisibility(View.INVISIBLE);
            }
        }else {
            // "<s>" marks a price that is shown struck through
            String original_money_new = vipPrice.original_money_new.replace("<s>", "");
            // The flag is cleared as well as set because recycled views keep the paint flags of
            // the row they showed before.
            if(vipPrice.original_money_new.contains("<s>"))sourcePrice.getPaint().setFlags(sourcePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            else sourcePrice.getPaint().setFlags(sourcePrice.getPaint().getFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            sourcePrice.setText(original_money_new);
            sourcePrice.setVisibility(View.VISIBLE);
        }
        Drawable drawable = preferential.getBackground();
        drawable.setLevel(this.vipType);
        // An explicit checkedPosition wins over the item's own selected flag.
        if(checkedPosition > -1) {
            contentLayout.setSelected(position == checkedPosition);
        }else {
            contentLayout.setSelected(vipPrice.selected == 1);
        }
        contentLayout.getBackground().setLevel(this.vipType);
        // Types 1 and 2 get their own countdown backgrounds, and any other value uses the blue
        // theme colour.
        switch (vipType){
            case 1:
                tvCountDown.setBgColor(BaseApplication.getThemeColor(R.color.orange_neutral));
                break;
            case 2:
                tvCountDown.setBgColor(Color.parseColor("#207293"));
                break;
            default:
                tvCountDown.setBgColor(BaseApplication.getThemeColor(R.color.blue_neutral));
                break;
        }

    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    /**
     * Wraps a CountDownTimer that writes the remaining time into one TextView. start must run
     * before stop, since stop cancels the timer that start creates.
     */
    public static class Timer{
        private long timeLeft;
        private final TextView textView;
        private CountDownTimer countDownTimer;
        private final long countDownInterval;

        public Timer(TextView textView, long countDownInterval, long countDownFrom) {
            this.countDownInterval = countDownInterval;
            this.timeLeft = countDownFrom;
            this.textView = textView;
        }

        public void start() {
            countDownTimer = new CountDownTimer(timeLeft, countDownInterval) {
                public void onTick(long millisUntilFinished) {
                    timeLeft = millisUntilFinished;
                    updateTime();
                }
                // Nothing is written on finish, so the text keeps the last tick's value.
                public void onFinish() {
                }
            };
            countDownTimer.start();
        }

        public void stop() {
            countDownTimer.cancel();
        }

        private void updateTime() {
            // Splits milliseconds into hours, minutes and seconds. For example, 3,725,000 ms gives
            // 1 h, the remaining 125,000 ms give 2 min and the remaining 5,000 ms give 5 s, shown
            // as 01:02:05.
            long hours = timeLeft / (1000 * 60 * 60);
            long minutes = (timeLeft - hours * 1000 * 60 * 60) / (1000 * 60);
            long seconds = (timeLeft - hours * 1000 * 60 * 60 - minutes * 1000 * 60) / 1000;

            String timeFormatted = "仅剩 "+String.format("%02d:%02d:%02d", hours, minutes, seconds);
            textView.setText(timeFormatted);
        }
    }
}
