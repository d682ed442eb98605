/*
 * Binds SoundmarkEntity.ChildBean items into a winding path map. Items with viewType 10 are
 * section titles. Other rows are laid out left or right by viewIndex + viewType and show a single
 * or split title, a lock or a star rating. Each row turns on one connector segment, chosen by its
 * side, whether its viewPosition is first, last (maxPosition) or in between, and whether its
 * viewLine is even or odd. maxPosition must be set before binding, or rows are matched against the
 * wrong end point.
 */
package com.quaviza.phonetic.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quaviza.BaseApplication;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.phonetic.entity.SoundmarkEntity;
import com.velviria.R;

public class PhoneticListAdapter extends BaseArrayRecyclerAdapter<SoundmarkEntity.ChildBean> {
    public int maxPosition;
    public int lockPosition;

    @Override
    public void onBindHolder(ViewHolder holder, SoundmarkEntity.ChildBean item, int position) {
        View layout = holder.obtainView(R.id.content_layout);
        // Title rows use item_phonetic_list_title and only set their text, the divider and the
        // connector lines.
        if (getItemViewType(position) == 10) {
            View dividerLine = holder.obtainView(R.id.top_divider_line);
            TextView title = holder.obtainView(R.id.title);
            View leftLine = holder.obtainView(R.id.path_left);
            View rightLine = holder.obtainView(R.id.path_right);
            title.setText(item.title);
            // The top divider shows only on the first row of the whole list.
            dividerLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            // A viewLine of 0 hides both connectors and returns early.
            if (item.viewLine == 0) {
                leftLine.setVisibility(View.GONE);
                rightLine.setVisibility(View.GONE);
                return;
            }
            // Even lines show the left connector and odd lines the right one, for example viewLine
            // 2 gives left and viewLine 3 gives right.
            if (item.viewLine % 2 == 0) {
                leftLine.setVisibility(View.VISIBLE);
                rightLine.setVisibility(View.GONE);
            } else {
                leftLine.setVisibility(View.GONE);
                rightLine.setVisibility(View.VISIBLE);
            }
        } else {
            // A type 0 item hides its content, but the connector code below still runs for it.
            if (item.type == 0) {
                layout.setVisibility(View.GONE);
            } else {
                layout.setVisibility(View.VISIBLE);
                TextView title = holder.obtainView(R.id.title);
                TextView title_left = holder.obtainView(R.id.title_left);
                TextView title_right = holder.obtainView(R.id.title_right);
                View double_layout = holder.obtainView(R.id.double_layout);
                View imageLock = holder.obtainView(R.id.image_lock);

                RatingBar ratingBar = holder.obtainView(R.id.ratingBar);
                if (item.type == 1) {
                    title.setVisibility(View.VISIBLE);
                    double_layout.setVisibility(View.GONE);
                    title.setText(item.title);
                } else {
                    title.setVisibility(View.GONE);
                    double_layout.setVisibility(View.VISIBLE);
                    // The pipe is escaped because split takes a regex, where "|" means
                    // alternation. "a|b" gives left "a" and right "b". With fewer than two parts
                    // both texts stay as they were.
                    String[] strings = item.title.split("\\|");
                    if (strings.length > 1) {
                        title_left.setText(strings[0]);
                        title_right.setText(strings[1]);
                    }
                }
                // Positions 0 to 2 are always open. Later positions are open only when isVip is
                // non-zero.
                if (item.viewPosition < 3 || BaseApplication.getInstance().isVip != 0) {
                    imageLock.setVisibility(View.GONE);
                    // A negative point means no score, so the rating bar is hidden.
                    if (item.point >= 0) {
                        ratingBar.setVisibility(View.VISIBLE);
                        ratingBar.setRating(getRatingScore(item.point));
                    } else {
                        ratingBar.setVisibility(View.GONE);
                    }
                } else {
                    ratingBar.setVisibility(View.GONE);
                    imageLock.setVisibility(View.VISIBLE);
                }
            }

            // viewIndex 0 is the left-hand row. All four segments are hidden first because holders
            // are recycled, then at most one is shown.
            if (item.viewIndex == 0) {
                View right_top = holder.obtainView(R.id.path_right_top);
                View top = holder.obtainView(R.id.path_top);
                View bottom = holder.obtainView(R.id.path_right_bottom);
                View right = holder.obtainView(R.id.path_right);
                right_top.setVisibility(View.GONE);
                top.setVisibility(View.GONE);
                bottom.setVisibility(View.GONE);
                right.setVisibility(View.GONE);

                // The first position shows right. The last position shows top on even lines and
                // right on odd ones. Middle positions show right_top on even lines and bottom on
                // odd ones.
                if (item.viewPosition == 0) {
                    right.setVisibility(View.VISIBLE);
                } else if (item.viewPosition == maxPosition) {
                    if (item.viewLine % 2 == 0) {
                        top.setVisibility(View.VISIBLE);
                    } else {
                        right.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (item.viewLine % 2 == 0) {
                        right_top.setVisibility(View.VISIBLE);
                    } else {
                        bottom.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                View left_top = holder.obtainView(R.id.path_left_top);
                View left_short_top = holder.obtainView(R.id.path_left_short_top);
                View left_bottom = holder.obtainView(R.id.path_left_bottom);
                View left = holder.obtainView(R.id.path_left);
                left_top.setVisibility(View.GONE);
                left_bottom.setVisibility(View.GONE);
                left_short_top.setVisibility(View.GONE);
                left.setVisibility(View.GONE);
                // On the right-hand side, the last position shows left (even line) or
                // left_short_top (odd line). Other positions show left_bottom (even) or left_top
                // (odd).
                if (item.viewPosition == maxPosition) {
                    if (item.viewLine % 2 == 0) {
                        left.setVisibility(View.VISIBLE);
                    } else {
                        left_short_top.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (item.viewLine % 2 == 0) {
                        left_bottom.setVisibility(View.VISIBLE);
                    } else {
                        left_top.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        SoundmarkEntity.ChildBean item = getItem(position);
        if (item == null) return 0;
        if (item.viewType == 10) {
            return 10;
        }
        return item.viewIndex + item.viewType;
    }

    /**
     * A score of 90 or more gives 3 stars, 75 to 89 gives 2, 60 to 74 gives 1 and below 60 gives
     * 0. For example, 80 gives 2.
     */
    private float getRatingScore(int point) {
        if (point >= 90) return 3;
        if (point >= 75) return 2;
        if (point >= 60) return 1;
        return 0;
    }

    @Override
    public int bindView(int viewType) {
        // Every type other than 10 and 0, including sums above 1, uses the right-hand layout.
        if (viewType == 10) return R.layout.item_phonetic_list_title;
        if (viewType == 0) return R.layout.item_phonetic_list_child_left;
        return R.layout.item_phonetic_list_child_right;
    }
}
