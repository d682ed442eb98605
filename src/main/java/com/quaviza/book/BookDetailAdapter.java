/*
 * Renders the flat list built by BookDetailActivity.parseData. Items of type 1 are headings that
 * show type_name. Items of type 2 are books that show a cover image, the course name and a
 * CheckBox bound to isChecked. The activity's span lookup relies on these same type numbers.
 */
package com.quaviza.book;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

public class BookDetailAdapter extends BaseArrayRecyclerAdapter<CourseBookBase> {
    @Override
    public int bindView(int viewType) {
        // Maps a view type to a layout; any type other than 1 or 2 returns 0.
        switch (viewType) {
            case 1:
                return R.layout.item_book_detaill_title;
            case 2:
                return R.layout.item_book_detaill_content;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the item itself, and onBindHolder uses it to cast to CourseBookTitle
        // or CourseBook.
        CourseBookBase item = getItem(position);
        return item.getType();
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, CourseBookBase courseBookBase, int position) {
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case 1:
                CourseBookTitle bookTitle = (CourseBookTitle) courseBookBase;
                bindTitle(holder, bookTitle);
                break;
            case 2:
                CourseBook courseBook = (CourseBook) courseBookBase;
                bindContent(holder, courseBook);
                break;
        }
    }

    private void bindContent(BaseRecyclerAdapter.ViewHolder holder, CourseBook courseBook) {
        ImageView book_image = holder.obtainView(R.id.book_image);
        TextView book_content = holder.obtainView(R.id.book_content);
        CheckBox select = holder.obtainView(R.id.checkBox);
        Images.getInstance().display(courseBook.ico, book_image);
        book_content.setText(courseBook.course_name);
        // The CheckBox is set from isChecked on every bind, so a reused row never keeps the state
        // of a different book.
        select.setChecked(courseBook.isChecked);
    }


    private void bindTitle(BaseRecyclerAdapter.ViewHolder holder, CourseBookTitle courseBook) {
        holder.setText(R.id.title, courseBook.type_name);
    }
}
