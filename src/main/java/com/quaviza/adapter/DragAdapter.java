/*
 * Backs a draggable channel grid whose order lives in the inherited mData list, and blanks cells
 * to show drag and removal placeholders. exchange moves an item, stores the drop index in
 * holdPosition and raises isChanged, which getView uses once to blank that cell unless
 * setShowDropItem(true) was called. setRemove marks a cell to blank, and remove deletes that same
 * index and resets remove_position to -1, so setRemove has to come first. addItem, exchange and
 * remove set isListChanged, which callers can read to learn that the order was edited.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaviza.entity.TabProReadNavigation;
import com.velviria.R;

import java.util.ArrayList;

/**
 * 拖拽GridView 适配器
 */
public class DragAdapter extends MyBaseAdapter<TabProReadNavigation> {
    // 是否可见
    boolean isVisible = true;
    private int holdPosition;
    private boolean isItemShow = false;
    // 是否改变
    private boolean isChanged = false;
    /* 排序list是否修改;删除、添加、拖动了item后为true;state:false */
    private boolean isListChanged = false;
    /*
     * 提供一个可以被外界控制的remove_position,默认是-1。当外界操作完UI后把remove_position设置回-1
     */
    public int remove_position = -1;


    public DragAdapter(Context context, ArrayList<TabProReadNavigation> data) {
        super(context, data);
    }

    /**
     * A new view is inflated on every call and convertView is ignored, so no state from an earlier
     * binding carries over to a later one.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(context).inflate(
                R.layout.item_add_more, parent, false);
        TextView tv = (TextView) convertView.findViewById(R.id.text_item);
        TabProReadNavigation item = getItem(position);

        tv.setText(item.catname);

        // The first channel is always shown disabled.
        if (position == 0) {// 第一项
            tv.setEnabled(false);
        }

        // fix position 处理移动隐藏显示
        if (isChanged && (position == holdPosition) && !isItemShow) {
            tv.setText("");
            tv.setSelected(true);
            tv.setEnabled(true);
            isChanged = false;
        }

        // While isVisible is false, the last cell is drawn blank and selected.
        if (!isVisible && (position == mData.size() - 1)) {
            tv.setText("");
            tv.setSelected(true);
            tv.setEnabled(true);
        }

        if (remove_position == position) {
            tv.setText("");
        }
        return convertView;
    }

    public void addItem(TabProReadNavigation channel) {
        channel.recommend = "0";
        mData.add(channel);
        isListChanged = true;
        notifyDataSetChanged();
    }

    /**
     * Example with [A,B,C,D,E]: exchange(1,3) inserts B at 4 and then removes index 1, giving
     * [A,C,D,B,E]. exchange(3,1) inserts D at 1 and then removes the shifted original at 4, giving
     * [A,D,B,C,E].
     */
    public void exchange(int dragPostion, int dropPostion) {
        holdPosition = dropPostion;
        TabProReadNavigation dragItem = getItem(dragPostion);
        Log.d("", "startPostion=" + dragPostion + ";endPosition="
                + dropPostion);
        if (dragPostion < dropPostion) {
            mData.add(dropPostion + 1, dragItem);
            mData.remove(dragPostion);
        } else {
            mData.add(dropPostion, dragItem);
            mData.remove(dragPostion + 1);
        }
        isChanged = true;
        isListChanged = true;
        notifyDataSetChanged();
    }

    public ArrayList<TabProReadNavigation> getChannnelLst() {
        return mData;
    }

    public void setRemove(int position) {
        remove_position = position;
        notifyDataSetChanged();
    }

    /**
     * Precondition: remove_position must hold a valid index set by setRemove, because the default
     * of -1 is not a list index.
     */
    public void remove() {
        mData.remove(remove_position);
        remove_position = -1;
        isListChanged = true;
        notifyDataSetChanged();
    }

    /**
     * Only the list reference is swapped. No refresh happens and isListChanged is not set.
     */
    public void setListDate(ArrayList<TabProReadNavigation> list) {
        mData = list;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public boolean isListChanged() {
        return isListChanged;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public void setShowDropItem(boolean show) {
        isItemShow = show;
    }

    @Override
    protected void bindView(View v, TabProReadNavigation item, int position) {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
