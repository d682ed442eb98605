/*
 * Binds a mixed list of book entries for a download screen. Each item's getType value picks the
 * row layout: 1 for a heading, 2 for a downloadable book and 3 for an add-download row. Only
 * headings and book rows get data bound. One edit-mode flag, shared by every book row, shows or
 * hides each delete icon.
 */
package com.quaviza.book;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.widget.ColorfulRingProgressView;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

class DownloadBookAdapter extends BaseArrayRecyclerAdapter<CourseBookBase> {
    //是否是编辑状态
    private boolean isEditMode = false;

    public boolean isEditMode() {
        return isEditMode;
    }

    void setEditMode(boolean editMode) {
        // Rebinds every row only when the flag actually changes, so repeated calls with the same
        // value cost nothing.
        if (isEditMode != editMode) {
            isEditMode = editMode;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type code becomes the view type, so the codes handled in bindView and
        // onBindHolder must match what the item classes return.
        return getItem(position).getType();
    }

    @Override
    public int bindView(int viewType) {
        // Any type other than 1, 2 or 3 leaves the resource id at 0.
        int resId = 0;
        switch (viewType) {
            case 2:
                resId = R.layout.item_book_detaill_content_download;
                break;
            case 1:
                resId = R.layout.item_book_detaill_title;
                break;
            case 3:
                resId = R.layout.item_book_detaill_add_download;
                break;
        }
        return resId;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, final CourseBookBase item, int position) {
        final int viewType = getItemViewType(position);
        switch (viewType) {
            case 2:
                // The casts rely on the type mapping: an item reporting 2 must be a CourseBook and
                // one reporting 1 a CourseBookTitle, or a ClassCastException follows.
                bindContent(holder, (CourseBook) item);
                break;
            case 1:
                bindTitle(holder, (CourseBookTitle) item);
                break;
        }
    }

    /**
     * 绑定内容
     */
    private void bindContent(BaseRecyclerAdapter.ViewHolder holder, final CourseBook item) {
        final ImageView bookView = (ImageView) holder.obtainView(R.id.book_image);
        final ImageView deleteView = (ImageView) holder.obtainView(R.id.delete);
        final TextView contentView = (TextView) holder.obtainView(R.id.book_content);
        final TextView statusView = (TextView) holder.obtainView(R.id.tvPercent);
        final View downloadFrame = holder.obtainView(R.id.downloadFrame);
        final ColorfulRingProgressView progressView = (ColorfulRingProgressView) holder.obtainView(R.id.progress_bar);

        if (isEditMode()) {
            deleteView.setVisibility(View.VISIBLE);
        } else {
            deleteView.setVisibility(View.GONE);
        }

        Images.getInstance().display(item.ico, bookView);
        contentView.setText(item.course_name);

        holder.bindChildClick(R.id.tvPercent);

        // Percent stays 0 while the total size is 0 or less and is capped at 100 once progress
        // reaches the total. Otherwise it multiplies before dividing, so integer division still
        // gives whole percents: progress 512 of 2048 gives 51200 / 2048 = 25.
        int percent = 0;
        if (item.totalByte > 0) {
            if (item.progress >= item.totalByte) {
                percent = 100;
            } else {
                percent = (int) (item.progress * 100 / item.totalByte);
            }
        }
        progressView.setPercent(percent);
        // Visibility is reset first because holders are recycled, and only status 7 hides the
        // frame again.
        downloadFrame.setVisibility(View.VISIBLE);
        switch (item.getStatus()) {
            case 1:
            case 3:
                statusView.setText(percent + "%");
                break;
            case 7:
                downloadFrame.setVisibility(View.GONE);
                break;
            case 5:
                statusView.setText("重试");
                break;
            case 4:
                statusView.setText("暂停中");
                break;
            case 6:
                statusView.setText("解压");
                break;
            default:
                statusView.setText("");
                break;
        }
    }

    /**
     * 绑定标题
     */
    private void bindTitle(BaseRecyclerAdapter.ViewHolder holder, CourseBookTitle item) {
        holder.setText(R.id.title, item.type_name);
    }
}
