/*
 * Shows composition history grouped by date, where each group row holds a nested grid driven by
 * EnLogHistoryItemAdapter. Edit mode and select-all live on this adapter and are pushed into each
 * child adapter when its group row is bound, so setEdit and selectAll only need a full refresh.
 * Tapping a tile toggles its selection in edit mode; otherwise it loads that entry's detail log
 * and opens the composition screen with it. deleteList removes whole groups or single entries as
 * described by a list of delete events.
 */
package com.quaviza.activity.composition.adapter;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quaviza.activity.composition.EnCompositionHomeActivity;
import com.quaviza.activity.composition.entity.DateCategory;
import com.quaviza.activity.composition.entity.DeleteEvent;
import com.quaviza.activity.composition.entity.EnCommitResult;
import com.quaviza.activity.composition.entity.EnHistory;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.AppManager;
import com.velviria.R;
import com.news.utils.JsonFactory;

import java.util.ArrayList;
import java.util.Collection;

public class EnLogHistoryListAdapter extends BaseArrayRecyclerAdapter<DateCategory> {
    public boolean isEdit, isAllSelect;

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    public void selectAll(boolean isSelect) {
        // Marks every entry in every group; the refresh then rebinds each group so its child
        // adapter picks up the new flags.
        Collection<DateCategory> categories = getData();
        for (DateCategory category : categories) {
            for (EnHistory history : category.list) {
                history.isSelect = isSelect;
            }
        }
        isAllSelect = isSelect;
        notifyDataSetChanged();
    }

    public void deleteList(ArrayList<DeleteEvent> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        // Events are handled from last to first so that removing one group does not shift the
        // positions of groups still waiting, provided the events are listed in ascending position
        // order.
        for (int i = list.size() - 1; i >= 0; i--) {
            DeleteEvent event = list.get(i);
            // 2: remove the whole date group, 1: remove single children
            if (event.type == 2) {
                removeItem(event.position);
            } else if (event.type == 1) {
                DateCategory category = getItem(event.position);
                // Child indices are removed from last to first for the same reason. The (int) cast
                // selects remove by index rather than remove by object.
                for (int k = event.childPositions.size() - 1; k >= 0; k--) {
                    category.list.remove((int) event.childPositions.get(k));
                }
                notifyItemChanged(event.position);
            }

        }
    }

    public EnLogHistoryListAdapter() {
        super(2);
    }

    @Override
    public void onBindHolder(ViewHolder holder, DateCategory data, int position) {
        RecyclerView recyclerView = (RecyclerView) holder.obtainView(R.id.content_view);
        TextView month = (TextView) holder.obtainView(R.id.month);
        TextView day = (TextView) holder.obtainView(R.id.day);
        month.setText(String.format("%s月", data.month));
        day.setText(data.day);
        // A recycled group row may already carry a child adapter. It is reused and only gets new
        // data when isChangeList reports a different list.
        RecyclerView.Adapter<?> itemAdapter = recyclerView.getAdapter();
        if (itemAdapter instanceof EnLogHistoryItemAdapter) {
            EnLogHistoryItemAdapter adapter = (EnLogHistoryItemAdapter) itemAdapter;
            if (isChangeList(adapter.getData(), data.list)) {
                adapter.bindData(true, data.list);
            }
            // This runs on every bind so a reused child adapter follows the current edit and
            // select-all state; it notifies only when the state changes.
            adapter.setEditAndAllSelect(isEdit, isAllSelect);
        } else {
            EnLogHistoryItemAdapter adapter = new EnLogHistoryItemAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setEditAndAllSelect(isEdit, isAllSelect);
            adapter.bindData(true, data.list);
            // The listener takes the adapter and position from its arguments rather than from this
            // row's data, so it stays correct after the row is rebound to another group.
            adapter.setOnItemClickListener((adapter1, holder1, view2, position1) -> {
                if (adapter1 instanceof EnLogHistoryItemAdapter) {
                    EnLogHistoryItemAdapter adapter2 = (EnLogHistoryItemAdapter) adapter1;
                    EnHistory photoResult = adapter2.getItem(position1);
                    if (adapter2.isEdit) {
                        photoResult.isSelect = !photoResult.isSelect;
                        // Payload 1 redraws only the check mark of the tapped tile.
                        adapter1.notifyItemChanged(position1, 1);
                    } else {
                        JsonObject jsonData = new JsonObject();
                        jsonData.addProperty("id", photoResult.id);
                        // Fetches the detail log by id; the screen is opened only when the
                        // response carries a result.
                        JVolleyUtils.getInstance().send("text_read_getwritedetaillog", jsonData, new RequestCallBack<EnCommitResult>() {
                            @Override
                            public void onSuccess(ResponseInfo<EnCommitResult> info) {
                                EnCommitResult result = info.result;
                                if (result != null) {
                                    // Launches from the activity currently on top, passing a JSON
                                    // string with fromHistory set to 1, the entry id and the
                                    // fetched result.
                                    Activity activity = AppManager.getAppManager().currentActivity();
                                    JsonObject object = new JsonObject();
                                    object.addProperty("fromHistory", 1);
                                    object.addProperty("id", photoResult.id);
                                    object.add("result", JsonFactory.toJsonTree(result));
                                    EnCompositionHomeActivity.launch(activity, JsonFactory.toJson(object));
                                }
                            }
                        });
                    }
                }


            });
        }
    }

    /**
     * Compares by reference, not by content: the same list, or lists of the same size holding the
     * same element objects in order, count as unchanged. For example, two lists of size 3 whose
     * second elements are different objects count as changed, and a null list against a non-null
     * one also counts as changed.
     */
    public boolean isChangeList(ArrayList<EnHistory> resultList, ArrayList<EnHistory> enList) {
        if (resultList == enList)
            return false;
        if (resultList == null)
            return true;
        if (enList == null) {
            return true;
        }
        if (resultList.size() != enList.size()) return true;
        for (int i = 0; i < resultList.size(); i++) {
            if (resultList.get(i) != enList.get(i)) return true;
        }
        return false;
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_en_photo_history_list;
    }

}
