/*
 * A RecyclerView that stops its parent from intercepting a gesture while a finger is down and,
 * when the attribute is set, gives mostly-vertical drags back to the parent. dispatchTouchEvent
 * runs first in each gesture: it records the down point in startX/startY and blocks parent
 * interception. onInterceptTouchEvent and onTouchEvent then compare each move against that stored
 * point. A custom edge effect also switches parent interception on or off while the list is being
 * pulled at an edge.
 */
package com.quaviza.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.EdgeEffect

import androidx.recyclerview.widget.RecyclerView

import com.velviria.R

import kotlin.math.abs

class NonInterceptorRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    /**
     * Down position saved by dispatchTouchEvent and read by the move checks in onTouchEvent and
     * onInterceptTouchEvent.
     */
    private var startY = 0f
    private var startX = 0f
    /**
     * Read once in init from the first styleable attribute (index 0); it is false when the
     * attribute is absent.
     */
    private var disableVerticalScroll: Boolean = false
    private val edgeEffectFactory: EdgeEffectFactory

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.NonInterceptorRecyclerView, 0, 0)
            .apply {
                try {
                    disableVerticalScroll = getBoolean(0, false)
                } finally {
                    // Recycling in finally returns the TypedArray even if reading the boolean
                    // throws.
                    recycle()
                }
            }

        // Lets the parent intercept touches again once the list is pulled past its start edge
        edgeEffectFactory = object : EdgeEffectFactory() {
            override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {
                return object : EdgeEffect(this@NonInterceptorRecyclerView.context) {
                    override fun onPull(deltaDistance: Float, displacement: Float) {
                        super.onPull(deltaDistance, displacement)
                        // A positive pull delta lets the parent intercept again; a zero or
                        // negative delta keeps the block that ACTION_DOWN set.
                        if (deltaDistance > 0) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                }
            }
        }
        setEdgeEffectFactory(edgeEffectFactory)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (disableVerticalScroll && e.action == MotionEvent.ACTION_MOVE) {
            val dx = e.x - startX
            val dy = e.y - startY
            // For example, a move of dx=10 and dy=30 is vertical, so the list declines it and the
            // parent can take the gesture; equal deltas stay with the list.
            if (abs(dy) > abs(dx)) {
                parent.requestDisallowInterceptTouchEvent(false)
                return false
            }
        }
        return super.onTouchEvent(e)
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (disableVerticalScroll && e.action == MotionEvent.ACTION_MOVE) {
            val dx = e.x - startX
            val dy = e.y - startY
            if (abs(dy) > abs(dx)) {
                parent.requestDisallowInterceptTouchEvent(false)
                return false
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Blocking happens before super so the parent cannot take the gesture before the
                // list sees the down event.
                parent.requestDisallowInterceptTouchEvent(true)
                startX = ev.x
                startY = ev.y
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Releases the block when the gesture ends so the next gesture starts with the
                // parent free to intercept.
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
