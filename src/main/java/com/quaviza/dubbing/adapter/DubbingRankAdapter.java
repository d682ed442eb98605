/*
 * Binds ranking rows into item_rank_dubbing, filling each row's name, date, score, avatar, rank
 * badge and like state from a DubbingRankEntity. The first three positions show a medal image from
 * res, and later positions show the rank as a number. Like taps are passed through
 * holder.bindChildClick to the adapter's child-click handling, while an avatar tap opens that
 * user's home page directly. Both like colors are looked up once in the constructor and reused on
 * every bind.
 */
package com.quaviza.dubbing.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.BaseApplication;
import com.quaviza.activity.UserHomeActivity;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.dubbing.entity.DubbingRankEntity;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

import java.text.MessageFormat;

public class DubbingRankAdapter extends BaseArrayRecyclerAdapter<DubbingRankEntity> {

    /**
     * Held so avatar clicks can launch the user home screen.
     */
    private final Context context;
    private final ColorStateList textColor1;
    private final ColorStateList textColorRed;

    public DubbingRankAdapter(Context context) {
        this.context = context;
        // Theme colors are fetched once here, so each bind only swaps between these two
        // references.
        textColor1 = BaseApplication.getThemeColorStateList(R.color.skin_text_color_1);
        textColorRed = BaseApplication.getThemeColorStateList(R.color.red);
    }

    /**
     * Indexed by list position 0 to 2, giving the badge images for first, second and third place.
     */
    private static int[] res = {R.drawable.ic_picbook_rank_1, R.drawable.ic_picbook_rank_2, R.drawable.ic_picbook_rank_3};

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, DubbingRankEntity userInfo, int position) {
        TextView user_rank = (TextView) holder.obtainView(R.id.user_rank);
        ImageView user_rank_pic = (ImageView) holder.obtainView(R.id.user_rank_pic);
        TextView user_name = (TextView) holder.obtainView(R.id.user_name);
        TextView use_time = (TextView) holder.obtainView(R.id.use_time);
        ImageView user_pic = (ImageView) holder.obtainView(R.id.user_pic);
        TextView user_point = (TextView) holder.obtainView(R.id.user_point);
        TextView tv_praise = (TextView) holder.obtainView(R.id.tv_praise);
        ImageView iv_praise = (ImageView) holder.obtainView(R.id.iv_praise);
        user_name.setText(userInfo.getUser_name());
        use_time.setText(userInfo.getDateline());
        user_point.setText(MessageFormat.format("{0}分", userInfo.getPoint()));
        Images.getInstance().displayHeader(userInfo.getIcon(), user_pic);
        // Example: position 3 shows the text "4", while position 0 hides the text and shows
        // res[0]. A negative position leaves the badge visible but does not set its image.
        if (position > 2) {
            user_rank.setVisibility(View.VISIBLE);
            user_rank_pic.setVisibility(View.GONE);
            user_rank.setText(String.valueOf(position + 1));
        } else {
            user_rank.setVisibility(View.GONE);
            user_rank_pic.setVisibility(View.VISIBLE);
            if (position >= 0) {
                user_rank_pic.setImageResource(res[position]);
            }
        }
        // Only an isPraise of 1 gets the red text and the filled icon; any other value gets the
        // normal color and the outline icon.
        if (userInfo.getIsPraise() == 1) {
            tv_praise.setTextColor(textColorRed);
            iv_praise.setImageResource(R.drawable.svg_list_yizan);
        } else {
            tv_praise.setTextColor(textColor1);
            iv_praise.setImageResource(R.drawable.svg_list_weizan);
        }
        // Counts of zero or below are shown as "0".
        tv_praise.setText(userInfo.getPraise_num() > 0 ? userInfo.getPraise_num() + "" : "0");
        // Both like views forward their clicks to the adapter's child-click listener, so the like
        // is handled outside this bind.
        holder.bindChildClick(tv_praise);
        holder.bindChildClick(iv_praise);
        // The lambda captures this row's userInfo, and the listener is replaced on every rebind,
        // so a recycled view opens the right user.
        user_pic.setOnClickListener(v -> {
            UserHomeActivity.launch(context, userInfo.getUser_id());
        });
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_rank_dubbing;
    }
}
