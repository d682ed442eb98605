/*
 * Lets clickable spans in a text respond to taps without swallowing the other taps of a list row.
 * onTouchEvent clears linkHit and hands the event to the movement method through the TextView
 * superclass. It then returns only what LocalLinkMovementMethod reported by setting linkHit on a
 * span hit, so a miss stays unconsumed and reaches the parent.
 */
package com.quaviza.widget;

import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView with clickable spans (names, links) inside list items: a touch on a span runs the span,
 * any other touch is not consumed, so the item around it still gets its click.
 * Use with {@link LocalLinkMovementMethod}.
 */
public class TextViewFixTouchConsume extends AppCompatTextView {

    private boolean linkHit;

    public TextViewFixTouchConsume(Context context) {
        super(context);
    }

    public TextViewFixTouchConsume(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        linkHit = false;
        // The superclass result is ignored; only LocalLinkMovementMethod can set the private
        // linkHit, so with any other movement method this view consumes no touches.
        super.onTouchEvent(event);
        return linkHit;
    }

    /**
     * Reports no focusable content, so a parent that checks hasFocusable keeps handling focus and
     * clicks for the row.
     */
    @Override
    public boolean hasFocusable() {
        return false;
    }

    /** Movement method that runs the touched clickable span and tells the view it was hit. */
    public static class LocalLinkMovementMethod extends LinkMovementMethod {
        private static LocalLinkMovementMethod sInstance;

        /**
         * Lazily created shared instance; it keeps no per-view state, since the hit is written
         * into the widget itself.
         */
        public static LocalLinkMovementMethod getInstance() {
            if (sInstance == null) {
                sInstance = new LocalLinkMovementMethod();
            }
            return sInstance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                // Maps the touch into layout coordinates: for example, touch x 50 with 10 px of
                // left padding and no scroll gives x 40.
                int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
                int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                // Past the right end of the line's text the offset still lands on the line's last
                // character, so this check keeps a tap in the empty space from opening a trailing
                // span.
                ClickableSpan[] link = x <= layout.getLineRight(line) ? buffer.getSpans(off, off, ClickableSpan.class) : new ClickableSpan[0];
                if (link.length != 0) {
                    // Down only highlights the span; the click runs on up.
                    if (action == MotionEvent.ACTION_UP) {
                        link[0].onClick(widget);
                    } else {
                        Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
                    }
                    if (widget instanceof TextViewFixTouchConsume) {
                        ((TextViewFixTouchConsume) widget).linkHit = true;
                    }
                    return true;
                }
                // No span: drop any highlight and leave the event unconsumed.
                Selection.removeSelection(buffer);
                return false;
            }
            return super.onTouchEvent(widget, buffer, event);
        }
    }
}
