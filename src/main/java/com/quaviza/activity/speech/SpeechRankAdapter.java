/*
 * Binds leaderboard rows with name, attempt count, score and time used. The first three rows show
 * medal icons, and later rows show their 1-based position. The score format follows the rank type
 * given to the constructor: speech ranks show points with the number sized to 20dp, and other
 * types show a plain percentage.
 */
package com.quaviza.activity.speech;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.BaseApplication;
import com.quaviza.activity.rank.RankEntity;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.utils.SpannableUtils;
import com.velviria.R;
import com.evbedor.lib.utils.DensityUtil;

public class SpeechRankAdapter extends BaseArrayRecyclerAdapter<RankEntity> {
    private RankType rankType;

    SpeechRankAdapter(RankType rankType) {
        this.rankType = rankType;
        // The final dp20 is assigned here. The resIcon initializer still runs before this
        // constructor body, even though it is declared later.
        dp20 = DensityUtil.dip2px(BaseApplication.getInstance(), 20);
    }

    private int[] resIcon = {
            R.drawable.rank_1,
            R.drawable.rank_2,
            R.drawable.rank_3,
    };

    private final int dp20;

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, RankEntity userEntity, int position) {
        ImageView rankPic = (ImageView) holder.obtainView(R.id.rank_pic);
        TextView title = (TextView) holder.obtainView(R.id.position);
        holder.setText(R.id.user_name, userEntity.username);
        holder.setText(R.id.count, "测试次数：" + userEntity.practice_num);
        if (rankType == RankType.TypeSpeech) {
            holder.setText(R.id.user_fraction, SpannableUtils.setNumberSize(dp20, userEntity.point + "分"));
        } else {
            holder.setText(R.id.user_fraction, userEntity.point + "%");
        }
        holder.setText(R.id.use_time, "耗时：" + userEntity.usedTime);
        // Medals follow the list position, not the entity's rank field. For example, position 0
        // shows rank_1 and position 3 shows the text 4.
        if (position >= 3) {
            title.setVisibility(View.VISIBLE);
            rankPic.setVisibility(View.GONE);
            title.setText(String.valueOf(position + 1));
        } else {
            title.setVisibility(View.GONE);
            rankPic.setVisibility(View.VISIBLE);
            rankPic.setImageResource(resIcon[position]);
        }
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_speech_rank;
    }
}
