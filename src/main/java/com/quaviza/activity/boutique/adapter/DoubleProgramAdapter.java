/*
 * Shows program items in collapsible groups: each GroupGenre is a header row with a rotating
 * arrow, and its ProgramDetailItem children are rows with thumbnail, duration, rating, read state,
 * price marker and download or cache status. addAll and resetData swap the library's group list
 * while carrying expanded flags over by index. setEditMode rebinds every row through a payload so
 * checkboxes appear or hide. Child-row clicks are mapped from the flat adapter position back to a
 * group and child before reaching the OnItemClickListener.
 */
package com.quaviza.activity.boutique.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.BaseApplication;
import com.quaviza.activity.boutique.entity.GroupGenre;
import com.quaviza.db.ReadDbAdapter;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.manager.ArticleManager;
import com.quaviza.manager.PlayCostManage;
import com.quaviza.utils.Utils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableListPosition;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DoubleProgramAdapter extends ExpandableRecyclerViewAdapter<DoubleProgramAdapter.GenreViewHolder, DoubleProgramAdapter.ArtistViewHolder> {

    /**
     * Shared price setting; whenever its getPlayCost() is -1 or 0, no row shows the free marker.
     */
    private PlayCostManage playCostManage;
    private int catType;

    /**
     * Appends groups and rebuilds the expanded-flag array at the new size, copying old flags by
     * index and marking new groups collapsed; e.g. flags [true,false] plus 2 groups become
     * [true,false,false,false]. Null or empty input returns before any change or notify, and the
     * cast requires the group list to be an ArrayList.
     */
    public void addAll(List<GroupGenre> data) {
        if (data == null || data.isEmpty()) return;
        ((ArrayList) expandableList.groups).addAll(data);
        boolean[] expandedGroupIndexes = expandableList.expandedGroupIndexes;
        // The library reads this array by group index, so it must be reallocated to the grown
        // group count before the rows are redrawn.
        expandableList.expandedGroupIndexes = new boolean[expandableList.groups.size()];
        for (int i = 0; i < expandableList.groups.size(); i++) {
            if (expandedGroupIndexes.length > i)
                expandableList.expandedGroupIndexes[i] = expandedGroupIndexes[i];
            else
                expandableList.expandedGroupIndexes[i] = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces all groups, but null or empty input is ignored and keeps the current list rather
     * than clearing it. Expanded flags are kept by position, not by group identity: old flags
     * [false,true] with 3 new groups give [false,true,false], so the new second group opens
     * expanded.
     */
    public void resetData(List<GroupGenre> data) {
        if (data == null || data.isEmpty()) return;
        expandableList.groups.clear();
        ((ArrayList) expandableList.groups).addAll(data);
        boolean[] expandedGroupIndexes = expandableList.expandedGroupIndexes;
        expandableList.expandedGroupIndexes = new boolean[expandableList.groups.size()];
        for (int i = 0; i < data.size(); i++) {
            if (expandedGroupIndexes.length > i)
                expandableList.expandedGroupIndexes[i] = expandedGroupIndexes[i];
            else
                expandableList.expandedGroupIndexes[i] = false;
        }
        notifyDataSetChanged();
    }


    private boolean isEditMode = false;
    private final ReadDbAdapter readDbAdapter;
    private final int normalItemTextColor;//正常状态的字体颜色
    private final int readItemTextColor;//需要变灰的字体颜色
    /**
     * When false, -1 is passed to ProgramStarBinder instead of the item's avg_point.
     */
    private boolean showStars = false;

    public boolean isEditMode() {
        return isEditMode;
    }

    /**
     * Does nothing when the mode is unchanged; otherwise sends payload 1 over every row, so
     * onBindViewHolder takes its payload path and child rows rebind their content, including
     * checkbox visibility.
     */
    public void setEditMode(boolean editMode) {
        if (isEditMode != editMode) {
            isEditMode = editMode;
            notifyItemRangeChanged(0, getItemCount(), 1);
        }
    }

    /**
     * Text colors are read from the theme once here, so rows keep them for this adapter's
     * lifetime.
     */
    public DoubleProgramAdapter(List<GroupGenre> groups, PlayCostManage playCostManage, int catType, boolean showStars) {
        super(groups);
        this.showStars = showStars;
        this.playCostManage = playCostManage;
        this.catType = catType;
        readDbAdapter = ReadDbAdapter.getInstance();
        normalItemTextColor = BaseApplication.getThemeColor(R.color.skin_text_color_1);
        readItemTextColor = BaseApplication.getThemeColor(R.color.skin_text_color_2);
    }


    // 创建GroupViewHolder实例
    @Override
    public GenreViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_program_double_group, parent, false);
        return new GenreViewHolder(view);
    }

    // 创建ChildViewHolder实例
    @Override
    public ArtistViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_program_recycler, parent, false);
        return new ArtistViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int flatPosition, List payloads) {

        // An empty payload list means a full bind; a non-empty one, as sent by setEditMode, is
        // handled by row type below, and types other than 1 and 2 are left untouched.
        if (payloads.size() == 0) {
            super.onBindViewHolder(holder, flatPosition);
        } else {
            ExpandableListPosition listPosition = getUnflattenedPosition(flatPosition);
            final ExpandableGroup group = expandableList.getExpandableGroup(listPosition);
            switch (listPosition.type) {
                case 1:// 子项只刷新内容
                    onBindChildViewHolder((ArtistViewHolder) holder, flatPosition, group, listPosition.childPos);
                    break;
                case 2:
                    // Type 2 rows, the group headers, get the library's normal full bind.
                    super.onBindViewHolder(holder, flatPosition);
                    break;
            }
        }

    }

    // 绑定ChildViewHolder实例
    @Override
    public void onBindChildViewHolder(ArtistViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // The cast assumes every group item is a ProgramDetailItem; any other type throws
        // ClassCastException here.
        final ProgramDetailItem artist = (ProgramDetailItem) ((GroupGenre) group).getItems().get(childIndex);
        holder.onBind(artist);
    }

    // 绑定GroupViewHolder实例
    @Override
    public void onBindGroupViewHolder(GenreViewHolder holder, int flatPosition, ExpandableGroup group) {
        holder.setGenreTitle(group);
    }

    private ExpandableListPosition getUnflattenedPosition(int flatPos) {
        return expandableList.getUnflattenedPosition(flatPos);
    }

    /**
     * Counts children in all groups whether expanded or not; e.g. groups of 3 and 5 items give 8,
     * and no groups give 0.
     */
    public int getChildCount() {
        int count = 0;
        for (ExpandableGroup group : expandableList.groups) {
            count += group.getItems().size();
        }
        return count;
    }


    public class GenreViewHolder extends GroupViewHolder {
        private TextView genreTitle;
        private final View icArrow;

        GenreViewHolder(View itemView) {
            super(itemView);
            genreTitle = itemView.findViewById(R.id.list_item_genre_name);
            icArrow = itemView.findViewById(R.id.list_item_genre_arrow);
        }

        void setGenreTitle(ExpandableGroup group) {
            genreTitle.setText(group.getTitle());
        }

        /**
         * Overridden only to animate the arrow; the header's title is not touched.
         */
        @Override
        public void expand() {
            animateExpand();
        }

        @Override
        public void collapse() {
            animateCollapse();
        }

        /**
         * Rotates the arrow about its centre from 360 to 180 degrees, a half turn, over 300 ms;
         * setFillAfter keeps the final angle so the arrow stays flipped after the animation ends.
         */
        private void animateExpand() {
            RotateAnimation rotate =
                    new RotateAnimation(360, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(300);
            rotate.setFillAfter(true);
            icArrow.setAnimation(rotate);
        }

        /**
         * The reverse half turn, 180 back to 360 degrees, which leaves the arrow in its original
         * orientation.
         */
        private void animateCollapse() {
            RotateAnimation rotate =
                    new RotateAnimation(180, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(300);
            rotate.setFillAfter(true);
            icArrow.setAnimation(rotate);
        }

    }

    class ArtistViewHolder extends ChildViewHolder implements View.OnClickListener {


        public CheckBox mCheckBox;
        public RoundedImageView mImage;
        public View mFree;
        public TextView mCostTv;
        public TextView mTitle;
        public TextView mTime;
        public TextView mClickNum;
        public TextView mMp3TimeLen;
        public TextView mIsOffline;
        public ImageView ivCloseAd;

        ArtistViewHolder(View itemView) {
            super(itemView);
            ivCloseAd = itemView.findViewById(R.id.iv_close_ad);
            mCheckBox = itemView.findViewById(R.id.checkBox);
            mImage = itemView.findViewById(R.id.image);
            mFree = itemView.findViewById(R.id.free);
            mCostTv = itemView.findViewById(R.id.cost_tv);
            mTitle = itemView.findViewById(R.id.title);
            mTime = itemView.findViewById(R.id.time);
            mClickNum = itemView.findViewById(R.id.click_num);
            mMp3TimeLen = itemView.findViewById(R.id.mp3_time_len);
            mIsOffline = itemView.findViewById(R.id.isOffline);
            itemView.setOnClickListener(this);
        }

        void onBind(ProgramDetailItem artist) {
            // Every field is set on each bind because holders are recycled between items; the ad
            // close icon is never shown in these rows.
            ivCloseAd.setVisibility(View.GONE);
            mTitle.setText(artist.title);
            mTime.setText(artist.updatetime);
            boolean isThumbEmpty = TextUtils.isEmpty(artist.thumb);
            if (!isThumbEmpty) {
                // With a thumbnail the image is 80 dp wide; without one it shrinks to 1 px and
                // turns INVISIBLE rather than GONE, staying in the layout while taking almost no
                // width.
                mImage.getLayoutParams().width = Utils.dp2px(80);
                mImage.setVisibility(View.VISIBLE);
                Images.getInstance().display(artist.thumb, mImage);
            } else {
                mImage.getLayoutParams().width = 1;
                mImage.setVisibility(View.INVISIBLE);
            }
            if (TextUtils.isEmpty(artist.level_title)) {
                mClickNum.setVisibility(View.GONE);
            } else {
                mClickNum.setText(artist.level_title);
                mClickNum.setVisibility(View.VISIBLE);
            }
            // Duration is hidden when missing or exactly the string 0.
            if (!TextUtils.isEmpty(artist.mp3len) && !"0".equals(artist.mp3len)) {
                mMp3TimeLen.setText(artist.mp3len);
                mMp3TimeLen.setVisibility(View.VISIBLE);
            } else {
                mMp3TimeLen.setVisibility(View.GONE);
            }
            ProgramStarBinder.bind(itemView, showStars ? artist.avg_point : -1);


            // In edit mode SUCCESS items are shown checked and disabled while others follow
            // isCheck and stay toggleable; outside edit mode the box is hidden but still synced to
            // isCheck.
            if (isEditMode) {
                mCheckBox.setVisibility(View.VISIBLE);
                if (artist.getAppStatus() == ProgramDetailItem.SUCCESS) {//已下载作品
                    mCheckBox.setChecked(true);
                    //已下载设置不可取消
                    mCheckBox.setEnabled(false);
                } else {
                    mCheckBox.setEnabled(true);
                    mCheckBox.setChecked(artist.isCheck);
                }
            } else {
                mCheckBox.setVisibility(View.GONE);
                mCheckBox.setChecked(artist.isCheck);
            }
            // Titles of items whose id ReadDbAdapter.exit reports are drawn in the grey read
            // color.
            if (readDbAdapter.exit(artist.id)) {
                mTitle.setTextColor(readItemTextColor);
            } else {
                mTitle.setTextColor(normalItemTextColor);
            }
            // The free marker shows only when the item's playcost is 0 and the manager's cost is
            // neither -1 nor 0; e.g. manager cost 5 with item playcost 0 shows it, while item
            // playcost 3 or manager cost 0 hides it.
            if (-1 == artist.playcost || playCostManage.getPlayCost() == -1 || playCostManage.getPlayCost() == 0
                    || artist.playcost > 0) {
                mFree.setVisibility(View.GONE);
                // Title is fixed at 2 lines beside a thumbnail; otherwise setLines(1) then
                // setMaxLines(2) lets it take 1 to 2 lines.
                if (!isThumbEmpty) {
                    mTitle.setLines(2);
                } else {
                    mTitle.setLines(1);
                    mTitle.setMaxLines(2);
                }
            } else if (artist.playcost == 0) {//免费
                mFree.setVisibility(View.VISIBLE);
                mTitle.setLines(1);
                mTitle.setMaxLines(2);
            }


            // Downloaded items are labelled 已下载; otherwise the play URL is mapped to a cache file
            // name and a cached file is labelled 已缓存. Any exception from that lookup simply hides
            // the label.
            if (artist.getAppStatus() == ProgramDetailItem.SUCCESS) {//已下载作品
                mIsOffline.setText("已下载");
                mIsOffline.setVisibility(View.VISIBLE);
            } else {
                try {
                    String fileName = ArticleManager.extractPath(artist.playurl, 1);
                    if (ArticleManager.isCached(fileName)) {
                        mIsOffline.setText("已缓存");
                        mIsOffline.setVisibility(View.VISIBLE);
                    } else {
                        mIsOffline.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    mIsOffline.setVisibility(View.GONE);
                }
            }

        }

        /**
         * Converts the flat adapter position, which counts header rows too, into group and child
         * indexes and looks the item up in getGroups(). With no listener set, clicks are ignored;
         * any exception, such as from a position no longer in the list, is printed and the click
         * dropped.
         */
        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                try {
                    int position = getAdapterPosition();
                    ExpandableListPosition listPosition = getUnflattenedPosition(position);
                    Object item = getGroups().get(listPosition.groupPos).getItems().get(listPosition.childPos);
                    onItemClickListener.onItemClick(v, position, listPosition.groupPos, listPosition.childPos, item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * position is the flat adapter index including headers; groupPosition and childPosition index
     * into the groups list, and data is the child item.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, int groupPosition, int childPosition, Object data);
    }

}
