/*
 * Binds ranking rows for a RecyclerView. Row 0 always uses the self layout and shows the current
 * user's RankEntity, and every later row uses the shared other layout. onBindHolder asks
 * getItemViewType for the row's type and passes the row to bindSelf or bindOther, while bindView
 * maps the same two type codes to layouts. Both binders fill the same name, count, score and time
 * texts and pick a level badge from the application-wide levelIcon array. They then show either a
 * medal drawable for the top three or a plain rank number.
 */
package com.quaviza.activity.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.BaseApplication;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

public class RankAdapter extends BaseArrayRecyclerAdapter<RankEntity> {
    private static final int SELF = 1;
    private static final int OTHER = 2;
    /**
     * Medal drawables for the first three places, indexed 0 to 2; both binders must keep their
     * index inside that range.
     */
    private int[] resIcon = {R.drawable.rank_1, R.drawable.rank_2,
            R.drawable.rank_3};
    /**
     * Shared badge array taken from BaseApplication, indexed by level minus one for levels 1 to 9.
     */
    private int[] levelIcon;
    private String desc;

    public RankAdapter(String desc) {
        this.desc = desc;
        levelIcon = BaseApplication.getInstance().levelIcon;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, RankEntity userEntity, int position) {
        switch (getItemViewType(position)) {
            case SELF:
                bindSelf(holder, userEntity, position);
                break;
            case OTHER:
                bindOther(holder, userEntity, position);
                break;
        }
    }

    private void bindSelf(BaseRecyclerAdapter.ViewHolder holder, RankEntity userEntity, int position) {
        ImageView userPic = (ImageView) holder.obtainView(R.id.user_pic);
        ImageView rankPic = (ImageView) holder.obtainView(R.id.rank_pic);
        ImageView userLevel = (ImageView) holder.obtainView(R.id.user_level);
        TextView positionView = (TextView) holder.obtainView(R.id.position);

        View notOnList = holder.obtainView(R.id.not_on_list);
        TextView noData = (TextView) holder.obtainView(R.id.no_data);
        View userFraction = holder.obtainView(R.id.user_fraction);

        noData.setVisibility(View.GONE);
        userFraction.setVisibility(View.VISIBLE);

        holder.setText(R.id.user_name, userEntity.username);
        holder.setText(R.id.count, "测试次数：" + userEntity.practice_num);
        holder.setText(R.id.user_fraction, userEntity.point + "分");
        holder.setText(R.id.use_time, "耗时：" + userEntity.usedTime);
        Images.getInstance().displayHeader(userEntity.icon, userPic);

        // Only levels 1 to 9 are mapped to a badge; for example, level 3 reads levelIcon[2].
        if (userEntity.level >= 1 && userEntity.level <= 9) {
            userLevel.setImageResource(levelIcon[userEntity.level - 1]);
        }

        // The entry's position is zero-based, and -1 (RankEntity's default) means unranked. A
        // value of 3 or more shows the number position + 1, so 7 shows "8". A negative value shows
        // the not-on-list view, and 0 to 2 show the matching medal.
        if (userEntity.position >= 3) {
            positionView.setVisibility(View.VISIBLE);
            rankPic.setVisibility(View.GONE);
            notOnList.setVisibility(View.GONE);
            positionView.setText(String.valueOf(userEntity.position + 1));
        } else if (userEntity.position < 0) {
            notOnList.setVisibility(View.VISIBLE);
            rankPic.setVisibility(View.GONE);
            positionView.setVisibility(View.GONE);
        } else {
            rankPic.setVisibility(View.VISIBLE);
            positionView.setVisibility(View.GONE);
            notOnList.setVisibility(View.GONE);
            rankPic.setImageResource(resIcon[userEntity.position]);
        }
    }

    private void bindOther(BaseRecyclerAdapter.ViewHolder holder, RankEntity userEntity, int position) {
        ImageView userPic = (ImageView) holder.obtainView(R.id.user_pic);
        ImageView rankPic = (ImageView) holder.obtainView(R.id.rank_pic);
        ImageView userLevel = (ImageView) holder.obtainView(R.id.user_level);
        TextView positionView = (TextView) holder.obtainView(R.id.position);

        holder.setText(R.id.user_name, userEntity.username);
        holder.setText(R.id.count, "测试次数：" + userEntity.practice_num);
        holder.setText(R.id.user_fraction, userEntity.point + "分");
        holder.setText(R.id.use_time, "耗时：" + userEntity.usedTime);
        Images.getInstance().displayHeader(userEntity.icon, userPic);

        if (userEntity.level >= 1 && userEntity.level <= 9) {
            userLevel.setImageResource(levelIcon[userEntity.level - 1]);
        } else {
            // Clearing the image matters because holders are recycled and would otherwise keep the
            // badge of a row bound earlier.
            userLevel.setImageDrawable(null);
        }

        // Here the adapter position itself is the displayed rank, because row 0 is the self row.
        // Positions 1 to 3 use resIcon[position - 1], so position 2 shows the second medal, and
        // position 5 shows "5".
        if (position > 3) {
            positionView.setVisibility(View.VISIBLE);
            rankPic.setVisibility(View.GONE);
            positionView.setText(String.valueOf(position));
        } else {
            positionView.setVisibility(View.GONE);
            rankPic.setVisibility(View.VISIBLE);
            rankPic.setImageResource(resIcon[position - 1]);
        }
    }

    @Override
    public int bindView(int viewtype) {
        switch (viewtype) {
            case SELF:
                return R.layout.item_oral_sort_self;
            case OTHER:
                return R.layout.item_oral_sort;

        }
        return 0;
    }


    @Override
    public int getItemViewType(int position) {
        // The first row is always the self row, so the user's own entry has to sit at index 0 of
        // the data.
        if (position == 0) {
            return SELF;
        } else {
            return OTHER;
        }
    }

}
