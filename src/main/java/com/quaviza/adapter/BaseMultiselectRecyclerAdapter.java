/*
 * Adds per-position selection to the list adapter through a SparseBooleanArray and a
 * normal/selecting state. Changing the state clears every selection and redraws. Each bind passes
 * the row's selected flag to onBindHolderWithSelected, and removeSelected drops every flagged data
 * item at once.
 */
package com.quaviza.adapter;

import android.util.SparseBooleanArray;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class BaseMultiselectRecyclerAdapter<T> extends BaseArrayRecyclerAdapter<T> {
    @IntDef({ACTION_ITEM_NORMAL, ACTION_ITEM_SELECTEING})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionItemState {
    }

    public final static int ACTION_ITEM_NORMAL = 0;
    public final static int ACTION_ITEM_SELECTEING = 1;

    /**
     * Either ACTION_ITEM_NORMAL or ACTION_ITEM_SELECTEING, as the annotation restricts.
     */
    protected int actionItemState;
    private SparseBooleanArray selectedItemsArray = new SparseBooleanArray();


    public SparseBooleanArray getSelectedItemsArray() {
        return selectedItemsArray;
    }

    public void setSelectedItemsArray(SparseBooleanArray selectedItemsArray) {
        this.selectedItemsArray = selectedItemsArray;
    }

    @ActionItemState
    public int getActionItemState() {
        return actionItemState;
    }

    public void setActionItemState(@ActionItemState int actionItemState) {
        this.actionItemState = actionItemState;
        setAll(false);
        notifyDataSetChanged();
    }

    /**
     * A position that was never stored reads as false.
     */
    public boolean isItemSelected(int pos) {
        return selectedItemsArray.get(pos);
    }

    /**
     * The flag is stored even when updateItem rejects the position and returns false.
     */
    public boolean selecteItem(int postion,boolean b) {
        selectedItemsArray.put(postion, b);
        return updateItem(postion);
    }

    public boolean reverseItem(int postion) {
        selectedItemsArray.put(postion, !selectedItemsArray.get(postion));
        return updateItem(postion);
    }

    public void selectAll() {
        setAll(true);
        notifyDataSetChanged();
    }

    /**
     * The loop runs to the larger of the item count and the number of stored entries, e.g. 5 items
     * in mode 3 give 7 rows, and 9 stored entries make it write keys 0 to 8.
     */
    private void setAll(boolean isSelect) {
        for (int i = 0; i <Math.max(getItemCount(),selectedItemsArray.size()); i++) {
            selectedItemsArray.put(i, isSelect);
        }
    }

    public void cancelSelectAll() {
        setAll(false);
        notifyDataSetChanged();
    }

    public boolean isAllItemSelected() {
        // Keys from 0 are read in order, which matches what setAll writes. An empty list counts
        // as all selected.
        for (int i = 0; i < getData().size(); i++) {
            if (!selectedItemsArray.get(i))
                return false;
        }
        return true;
    }


    public void removeSelected() {
        // Walking from the end keeps the indexes not yet checked in place while items are removed.
        for (int i = getData().size() - 1; i >= 0; i--) {
            if (selectedItemsArray.get(i) ) {
                getData().remove(i);

            }
        }
        // Clearing is needed because the flags belong to positions that have just shifted.
        selectedItemsArray.clear();
        notifyDataSetChanged();
    }

    @Override
    public final void onBindHolder(ViewHolder holder, T data, int position) {
        // The position here is the data index the base passes after any header shift, so selection
        // keys are data indexes.
        onBindHolderWithSelected(holder, data, position, isItemSelected(position));
    }

    public abstract void onBindHolderWithSelected(ViewHolder holder, T data, int position, boolean selected);


    public boolean canSelecting() {
        return getActionItemState() == ACTION_ITEM_SELECTEING;
    }

}
