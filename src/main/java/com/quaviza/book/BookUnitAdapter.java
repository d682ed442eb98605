/*
 * Adapter for the table of contents, built on UnitEntity items. Items with unitType 1 are unit
 * headings that show a title and, when the unit has words, a clickable word view. Items with
 * unitType 2 are entries that show a title and a page label. Any other type gets layout 0 and
 * binds nothing.
 */
package com.quaviza.book;

import android.view.View;
import android.widget.TextView;

import com.velviria.R;

import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;

/**
 * 目录适配器
 */
class BookUnitAdapter extends BaseArrayRecyclerAdapter<UnitEntity> {

    @Override
    public int bindView(int viewType) {
        int layoutID = 0;
        switch (viewType) {
            case 1:
                layoutID = R.layout.item_book_unit_title;
                break;
            case 2:
                layoutID = R.layout.item_book_unit_content;
                break;
        }
        return layoutID;
    }


    @Override
    public int getItemViewType(int position) {
        // unitType on each item decides both the layout and the bind path.
        UnitEntity item = getItem(position);
        return item.unitType;
    }


    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, UnitEntity unitEntity, int position) {
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case 1:
                bindTitle(holder, unitEntity);
                break;
            case 2:
                bindContent(holder, unitEntity);
                break;
        }
    }

    private void bindContent(BaseRecyclerAdapter.ViewHolder holder, UnitEntity courseBook) {
        final TextView txtTitle = holder.obtainView(R.id.title);
        final TextView txtPage = holder.obtainView(R.id.page);
        txtTitle.setText(courseBook.title);
        // The label wraps the page number, so number 12 shows as "第12页".
        txtPage.setText("第" + courseBook.number + "页");

    }

    private void bindTitle(BaseRecyclerAdapter.ViewHolder holder, UnitEntity courseBook) {
        holder.setText(R.id.title, courseBook.title);
        View word = holder.obtainView(R.id.word);
        // The word view appears only when wordCount is above 0. It is then registered with
        // bindChildClick, so taps on it go through the adapter's child-click handling. Otherwise
        // it is hidden, so a reused row never shows it for a unit without words.
        if (courseBook.wordCount > 0) {
            word.setVisibility(View.VISIBLE);
            holder.bindChildClick(word);
        } else {
            word.setVisibility(View.GONE);
        }
    }


}
