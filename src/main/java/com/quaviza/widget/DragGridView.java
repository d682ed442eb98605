package com.quaviza.widget;

import android.content.ClipData;
import android.content.Context;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * Grid whose items can be reordered: a long press picks an item up, dropping it on another item
 * tells an adapter that implements {@link DragAdapter} to move it there.
 */
public class DragGridView extends GridView {

    /** Adapter side of the drag: moves the item at from to position to. */
    public interface DragAdapter {
        void exchange(int from, int to);
    }

    private int dragPosition = INVALID_POSITION;

    public DragGridView(Context context) {
        this(context, null);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener(this::startItemDrag);
        setOnDragListener(this::onItemDrag);
    }

    private boolean startItemDrag(AdapterView<?> parent, View view, int position, long id) {
        if (!(getAdapter() instanceof DragAdapter)) {
            return false;
        }
        dragPosition = position;
        view.startDragAndDrop(ClipData.newPlainText("position", String.valueOf(position)), new DragShadowBuilder(view), null, 0);
        view.setVisibility(INVISIBLE);
        return true;
    }

    private boolean onItemDrag(View v, DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                return dragPosition != INVALID_POSITION;
            case DragEvent.ACTION_DROP:
                int to = pointToPosition((int) event.getX(), (int) event.getY());
                if (to != INVALID_POSITION && to != dragPosition && getAdapter() instanceof DragAdapter) {
                    ((DragAdapter) getAdapter()).exchange(dragPosition, to);
                }
                return true;
            case DragEvent.ACTION_DRAG_ENDED:
                dragPosition = INVALID_POSITION;
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).setVisibility(VISIBLE);
                }
                return true;
            default:
                return true;
        }
    }
}
