/*
 * Draws a pinned copy of the current section's header over a RecyclerView and routes taps on it to
 * the adapter-supplied listener. On each onDrawOver pass it finds the adapter position of the
 * first visible child and asks the listener for that item's header position. It inflates and binds
 * a header view only when the section changes, measures it against the list, and draws it shifted
 * up while the next header touches its bottom. The first draw also installs a touch listener on
 * the list, which reads currentHeader and currentHeaderTop as the latest draw left them, so the
 * tap area follows what was drawn.
 */
package com.quaviza.widget;

import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the header of the section at the top of a list pinned while the section scrolls under
 * it; the next header pushes it up. A tap on the pinned header goes to
 * {@link SectionStickyHeaderListener#onHeadClick}.
 */
public class SectionStickyHeaderItemDecoration extends RecyclerView.ItemDecoration {

    /** Supplied by the adapter: where the sections start and how their headers look. */
    public interface SectionStickyHeaderListener {
        /**
         * Its result is checked with isHeader; when that check is false, no header is drawn.
         */
        int getHeaderPositionForItem(int itemPosition);

        int getHeaderLayout(int headerPosition);

        void bindHeaderData(View header, int headerPosition);

        boolean isHeader(int itemPosition);

        void onHeadClick(View view, int headerPosition);
    }

    private final SectionStickyHeaderListener listener;
    /**
     * Header inflated for currentHeaderPosition; null when none is drawn, and the tap listener
     * reads it too.
     */
    private View currentHeader;
    private int currentHeaderPosition = RecyclerView.NO_POSITION;
    /**
     * Offset of the last drawn header: 0 when pinned, negative while the next header pushes it up;
     * the tap hit test uses it.
     */
    private int currentHeaderTop;
    /**
     * List the tap listener was added to, so attachTouch adds it only once per list.
     */
    private RecyclerView attachedTo;

    public SectionStickyHeaderItemDecoration(SectionStickyHeaderListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // Installed lazily from the draw pass because this is where the decoration receives the
        // list.
        attachTouch(parent);
        View topChild = parent.getChildAt(0);
        // Empty list: drop the header so a later tap finds nothing to hit.
        if (topChild == null) {
            currentHeader = null;
            return;
        }
        int topChildPosition = parent.getChildAdapterPosition(topChild);
        // The top child has no adapter position right now: keep the last state and skip drawing
        // this frame.
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int headerPosition = listener.getHeaderPositionForItem(topChildPosition);
        if (!listener.isHeader(headerPosition)) {
            currentHeader = null;
            return;
        }
        View header = getHeaderView(headerPosition, parent);
        // header.getBottom() equals its measured height, because fixLayoutSize laid it out at y 0,
        // so this finds the child under the header's bottom edge.
        View contactChild = childInContact(parent, header.getBottom(), headerPosition);
        if (contactChild != null && listener.isHeader(parent.getChildAdapterPosition(contactChild))) {
            // Example: header 60 px high, next header's top at 40 gives currentHeaderTop -20,
            // sliding the pinned header up 20 px.
            currentHeaderTop = contactChild.getTop() - header.getHeight();
        } else {
            currentHeaderTop = 0;
        }
        // The translation is done on a saved canvas so it does not leak into later drawing.
        c.save();
        c.translate(0, currentHeaderTop);
        header.draw(c);
        c.restore();
    }

    private View getHeaderView(int headerPosition, RecyclerView parent) {
        // Reinflates and rebinds only when the section changes, not on every frame.
        if (currentHeader == null || currentHeaderPosition != headerPosition) {
            View header = LayoutInflater.from(parent.getContext()).inflate(listener.getHeaderLayout(headerPosition), parent, false);
            listener.bindHeaderData(header, headerPosition);
            // A freshly inflated, detached view has no size until it is measured and laid out
            // here.
            fixLayoutSize(parent, header);
            currentHeader = header;
            currentHeaderPosition = headerPosition;
        }
        return currentHeader;
    }

    private View childInContact(RecyclerView parent, int contactPoint, int currentHeaderPos) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Skips the pinned header's own row, which sits at the top and would otherwise match.
            if (position == currentHeaderPos) {
                continue;
            }
            // The child spans the contact point: its top is at or above it and its bottom below
            // it.
            if (child.getBottom() > contactPoint && child.getTop() <= contactPoint) {
                return child;
            }
        }
        return null;
    }

    private void fixLayoutSize(ViewGroup parent, View view) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        // Width is exactly the list's, height unspecified so the header takes its natural height;
        // the list's padding is subtracted through the header's own layout params.
        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), view.getLayoutParams().width);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), view.getLayoutParams().height);
        view.measure(childWidth, childHeight);
        // Laid out at the origin; onDrawOver places it by translating the canvas.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    private void attachTouch(RecyclerView parent) {
        if (attachedTo == parent) {
            return;
        }
        attachedTo = parent;
        // The detector reports true only on a single tap's up event, so a drag that starts on the
        // header still scrolls the list.
        GestureDetector detector = new GestureDetector(parent.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(@NonNull MotionEvent e) {
                return true;
            }
        });
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                View header = currentHeader;
                // Hit test on the drawn header's vertical band only, using currentHeaderTop from
                // the last draw; x is not checked.
                boolean onHeader = header != null && e.getY() >= currentHeaderTop && e.getY() <= currentHeaderTop + header.getHeight();
                if (onHeader && detector.onTouchEvent(e)) {
                    // Returning true makes the list intercept the gesture, so the row drawn
                    // beneath the header does not also get the tap.
                    listener.onHeadClick(header, currentHeaderPosition);
                    return true;
                }
                return false;
            }
        });
    }
}
