/*
 * Binds each CompositionUnitTop into a row that holds a name label and a nested RecyclerView
 * listing the entry's phaseKindList. A SelectEnGradeAdapter drives the nested list, and this
 * adapter registers itself as that list's click listener. Taps in any inner list therefore arrive
 * at onItemClick, which relays them to the single OnChildRecyclerItemClick set from outside.
 */
package com.quaviza.activity.composition.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.activity.composition.entity.CompositionUnitTop;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.velviria.R;

public class TopSelectUnitAdapter extends BaseArrayRecyclerAdapter<CompositionUnitTop> implements BaseRecyclerAdapter.OnItemClickListener {

    @Override
    public void onBindHolder(ViewHolder holder, CompositionUnitTop topKindEntity, int position) {
        TextView textView = (TextView) holder.obtainView(R.id.name);
        RecyclerView recyclerView = (RecyclerView) holder.obtainView(R.id.recycler_view);
        textView.setText(topKindEntity.phaseName);
        // A recycled row keeps the inner adapter it was given earlier, so that adapter is reused
        // and only its data is replaced. A new adapter is created only the first time a row's
        // RecyclerView is bound, and that is also the only time the click listener is attached.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof SelectEnGradeAdapter) {
            SelectEnGradeAdapter selectEnGradeAdapter = (SelectEnGradeAdapter) adapter;
            selectEnGradeAdapter.bindData(true, topKindEntity.phaseKindList);
        } else {
            adapter = new SelectEnGradeAdapter();
            recyclerView.setAdapter(adapter);
            SelectEnGradeAdapter selectEnGradeAdapter = (SelectEnGradeAdapter) adapter;
            selectEnGradeAdapter.bindData(true, topKindEntity.phaseKindList);
            selectEnGradeAdapter.setOnItemClickListener(this);
        }
    }


    private OnChildRecyclerItemClick onChildRecyclerItemClickListener;

    public void setOnChildRecyclerItemClickListener(OnChildRecyclerItemClick onChildRecyclerItemClickListener) {
        this.onChildRecyclerItemClickListener = onChildRecyclerItemClickListener;
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, ViewHolder holder, View view, int position) {
        // Taps are dropped when no listener is set. The adapter passed on is the inner one that
        // was tapped, and holder and position refer to that inner list.
        if (onChildRecyclerItemClickListener != null) {
            onChildRecyclerItemClickListener.onItemClick(adapter, holder, view, position);
        }
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_top_select_grade;
    }

    public interface OnChildRecyclerItemClick {
        void onItemClick(BaseRecyclerAdapter parent, ViewHolder holder, View view, int position);
    }
}
