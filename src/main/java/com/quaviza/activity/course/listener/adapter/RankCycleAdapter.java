/*
 * Binds ranking rows of users showing name, time used, points and avatar. The first three
 * positions get medal images and later positions get a number. Tapping the avatar or the medal
 * opens that user's home screen.
 */
package com.quaviza.activity.course.listener.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.activity.UserHomeActivity;
import com.quaviza.activity.course.listener.entity.UserEntity;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

import java.text.MessageFormat;

public class RankCycleAdapter extends BaseArrayRecyclerAdapter<UserEntity> {
    /**
     * Indexed by position 0 to 2, so it must hold one drawable for each medal rank.
     */
    private static int[] res = {R.drawable.ic_picbook_rank_1, R.drawable.ic_picbook_rank_2,
            R.drawable.ic_picbook_rank_3};

    @Override
    public void onBindHolder(ViewHolder holder, UserEntity userInfo, int position) {
        TextView tv_rank = holder.obtainView(R.id.user_rank);
        ImageView iv_rank = holder.obtainView(R.id.user_rank_pic);
        TextView user_name = holder.obtainView(R.id.user_name);
        TextView use_time = holder.obtainView(R.id.use_time);
        ImageView iv_icon = holder.obtainView(R.id.user_pic);
        TextView tv_point = holder.obtainView(R.id.user_point);
        iv_icon.setOnClickListener(view -> UserHomeActivity.launch(iv_rank.getContext(), userInfo.userId));
        // The medal forwards its click to the avatar, so both open the same user's home screen.
        iv_rank.setOnClickListener(v -> iv_icon.performClick());
        user_name.setText(userInfo.userName);
        use_time.setText(MessageFormat.format("耗时：{0}", userInfo.usedTime));
        tv_point.setText(MessageFormat.format("{0}分", userInfo.point));
        Images.getInstance().display(userInfo.icon, iv_icon);
        // Positions 3 and above show a one-based number instead, so position 3 shows "4";
        // positions 0 to 2 use res[position].
        if (position > 2) {
            tv_rank.setVisibility(View.VISIBLE);
            iv_rank.setVisibility(View.GONE);
            tv_rank.setText(String.valueOf(position + 1));
        } else {
            tv_rank.setVisibility(View.GONE);
            iv_rank.setVisibility(View.VISIBLE);
            if (position >= 0)
                iv_rank.setImageResource(res[position]);
        }
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_rank_cycle;
    }
}
