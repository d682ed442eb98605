/*
 * Renders a program-category list for a RecyclerView from IProgram items, where each item's
 * getItemType picks both the layout in bindView and the branch in onBindHolder, so the two checks
 * must stay in step. Type 0 rows show a category name, type 2 rows are dividers, and type 3 is a
 * header with four tiles. Any other value is a group row with a name and picture. The adapter
 * itself listens for the header tiles' clicks, and onClick routes each one by view id.
 */
package com.quaviza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.MainActivity;
import com.quaviza.TempEvent;
import com.quaviza.activity.AllCategoryAct;
import com.quaviza.activity.ProgramChildActivity;
import com.quaviza.activity.WeiClassroomActivity;
import com.quaviza.activity.boutique.ProgramHomeActivity;
import com.quaviza.daily_spoken.DailySpokenHomeAct;
import com.quaviza.entity.IProgram;
import com.quaviza.livestream.view.LiveActivity;
import com.quaviza.manager.AppManager;
import com.quaviza.manager.AppMarket;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

public class ProgramTabAdapter extends BaseArrayRecyclerAdapter<IProgram> implements View.OnClickListener {

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, IProgram item, int position) {
        if (getItemViewType(position) == 0) {
            ((TextView) holder.obtainView(R.id.catName)).setText(item.getCatName());
        } else if (getItemViewType(position) == 2) {
            // divider row, nothing to bind
        } else if (getItemViewType(position) == 3) {
            // Every bind of the header sets this same adapter as the listener, and onClick tells
            // the tiles apart only by view id, so a new tile also needs its own id branch there.
            holder.obtainView(R.id.rl_audio).setOnClickListener(this);
            holder.obtainView(R.id.rl_classroom).setOnClickListener(this);
            holder.obtainView(R.id.rl_video).setOnClickListener(this);
            holder.obtainView(R.id.rl_radio).setOnClickListener(this);
            TextView catName = (TextView) holder.obtainView(R.id.catName1);
            TextView desc = (TextView) holder.obtainView(R.id.desc1);
            // The AppMarket check decides this tile's fixed title and description and also, in
            // onClick, where the rl_audio tile leads, so the two places must change together.
            if (AppMarket.isOppo()){
                catName.setText("英语晨读");
                desc.setText("精选极简英语外刊");
            }else {
                catName.setText("海外口语");
                desc.setText("主播带您学日常口语");
            }
        } else {
            TextView catName = (TextView) holder.obtainView(R.id.catName);
            ImageView catPic = (ImageView) holder.obtainView(R.id.catPic);
            catName.setText(item.getCatName());
            Images.getInstance().display(item.getCatPic(), catPic);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getItemType();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.rl_audio) {
            if (AppMarket.isOppo()) {
                ProgramHomeActivity.launch(v.getContext(), "17659", 2, true, 0);
            }else {
                DailySpokenHomeAct.Companion.launch(v.getContext());
            }
        } else if (i == R.id.rl_classroom) {
            // If a MainActivity is still alive, the category screen is finished and the course is
            // shown through that activity; otherwise a separate classroom screen is started from
            // the clicked view's context.
            MainActivity activity = AppManager.getActivity(MainActivity.class);
            if (activity != null) {
                AppManager.getAppManager().finishActivity(AllCategoryAct.class);
                activity.checkVipCourse();
            } else {
                WeiClassroomActivity.launch(v.getContext());
            }
        } else if (i == R.id.rl_video) {
            LiveActivity.launch(v.getContext());
        } else if (i == R.id.rl_radio) {
            ProgramChildActivity.launch(v.getContext(), "涨知识", "17661");
            TempEvent.e(v.getContext(), "zhangzhishi");
        }
    }

    @Override
    public int bindView(int viewType) {
        // Any type other than 0, 2 or 3 falls through to the group layout, matching the final else
        // branch of onBindHolder.
        if (viewType == 0) {
            return R.layout.item_program_tab_child;
        } else if (viewType == 2) {
            return R.layout.item_home_bottom_divider;
        } else if (viewType == 3) {
            return R.layout.item_program_tab_header;
        }
        return R.layout.item_program_tab_group;
    }
}
