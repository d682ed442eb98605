/*
 * Image view that can be dragged inside its parent and docks half-hidden on an edge. Its touch
 * listener consumes down, move and up: a down records the start position, a move follows the
 * finger clamped to the parent, and an up either clicks (held under 100 ms) or snaps to the
 * nearest edge. While docked, a click reveals the view back inside the parent and starts a 5 s
 * timer that docks it again. A press while visible schedules a dock after 10 s. Until the first
 * drag, each layout pass docks it on the right without animation.
 */
package com.quaviza.ai.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator

import androidx.appcompat.widget.AppCompatImageView

import com.velviria.R

/**
 * 可点贴边半隐藏拖动控件
 * 使用方式：直接在XML中声明 <DraggableImageView />
 *
 * 特性：
 * 1. 可拖动到父容器内任意位置
 * 2. 松开后自动吸附到最近的边缘（上下左右）
 * 3. 吸附后隐藏一半，露出一半用于提示
 * 4. 10秒无操作自动吸附隐藏，点击后5秒自动吸附
 * 5. 支持点击回调
 */
class DraggableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    private val ctx = context

    /**
     * Set true by every snapToEdge, including the non-animated layout snap. Cleared only when the
     * reveal animation ends.
     */
    private var isHidden = false

    // 自定义点击回调
    var onViewClicked: (() -> Unit)? = null

    /**
     * Receives listeners passed to the overridden setOnClickListener. It is called only when
     * onViewClicked is null, because invoke() returns non-null Unit.
     */
    private var userClickListener: OnClickListener? = null

    // 10秒无操作隐藏的Handler（普通状态）
    private val autoHideHandler = Handler(Looper.getMainLooper())
    /**
     * Posted on the main looper by both timers; it docks the view at whichever edge is nearest at
     * that moment.
     */
    private val autoHideRunnable = Runnable {
        snapToNearestEdge()
    }

    /**
     * Returning true consumes these actions, so the view's default tap detection never runs.
     * Clicks happen only through performClick in handleActionUp.
     */
    private val touchListener = OnTouchListener { _, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                handleActionDown(event)
                true
            }

            MotionEvent.ACTION_MOVE -> {
                handleActionMove(event)
                true
            }

            MotionEvent.ACTION_UP -> {
                handleActionUp()
                true
            }

            else -> false
        }
    }

    // Set once the user drags the view; later layout passes keep the position.
    private var dragged = false

    init {
        // 添加布局监听器，确保初始位置靠右显示
        viewTreeObserver.addOnGlobalLayoutListener {
            // The global layout listener fires on every layout pass. Until the first move it keeps
            // re-docking the view on the right and marks it hidden.
            if (parent != null && !dragged) {
                snapToEdge(Edge.RIGHT, animate = false)
            }
        }

        // 为view自身设置点击事件
        super.setOnClickListener {
            // This handler was registered on the superclass, so the overridden setOnClickListener
            // below cannot replace it. It decides between revealing and calling the click
            // callbacks.
            if (isHidden) {
                // 吸附时：点击解除吸附并显示组件
                animateReveal()
            } else {
                // 普通状态：点击回调
                onViewClicked?.invoke() ?: userClickListener?.onClick(it)

            }
        }

        // 设置触摸监听
        setOnTouchListener(touchListener)

        //图片
        setImageResource(R.drawable.ic_ai_keke)
    }

    // 重写setOnClickListener，允许用户设置点击监听器
    override fun setOnClickListener(listener: OnClickListener?) {
        // Only stores the listener; the View's real click listener stays the internal handler set
        // in init.
        userClickListener = listener
    }


    // 触摸相关变量
    private var initialX = 0f
    private var initialY = 0f
    private var initialTouchX = 0f
    private var initialTouchY = 0f
    /**
     * Time of the last ACTION_DOWN, compared on ACTION_UP to tell a tap from a drag.
     */
    private var lastActionTime = 0L

    // 边缘枚举
    private enum class Edge { LEFT, RIGHT, TOP, BOTTOM }
    private fun getParentContainer(): ViewGroup? = parent as? ViewGroup

    /**
     * Parent sizes are 0 when the parent is not a ViewGroup.
     */
    private fun getParentWidth(): Int = (parent as? ViewGroup)?.measuredWidth ?: 0

    private fun getParentHeight(): Int = (parent as? ViewGroup)?.measuredHeight ?: 0

    private fun handleActionDown(event: MotionEvent) {
        // 拖动时请求父视图不拦截事件
        getParentContainer()?.apply {
            requestDisallowInterceptTouchEvent(true)
            getLocationOnScreen(intArrayOf(0, 0))
        }

        // x and y include translation, so dragging works from the view's current on-screen
        // position, even after a snap.
        initialX = x
        initialY = y
        initialTouchX = event.rawX
        initialTouchY = event.rawY
        lastActionTime = System.currentTimeMillis()

        // 取消之前的吸附计划
        autoHideHandler.removeCallbacks(autoHideRunnable)

        // 普通状态开始自动10秒吸附
        if (!isHidden) {
            // Any earlier timer is cancelled first, so only one dock is ever pending. No timer is
            // started while docked, because the reveal starts its own.
            autoHideHandler.postDelayed(autoHideRunnable, 10000)
        }
    }

    private fun handleActionMove(event: MotionEvent) {
        // Any move counts as a drag, even a tiny one, and permanently stops the layout listener
        // from re-docking right.
        dragged = true
        val deltaX = event.rawX - initialTouchX
        val deltaY = event.rawY - initialTouchY

        // Example: down with x=100 at rawX 500, then a move to rawX 560 gives newX=160, which is
        // then clamped to 0..parentWidth-width.
        val newX = initialX + deltaX
        val newY = initialY + deltaY

        val finalX = newX.coerceIn(0f, (getParentWidth() - width).toFloat())
        val finalY = newY.coerceIn(0f, (getParentHeight() - height).toFloat())

        x = finalX
        y = finalY
    }

    private fun handleActionUp() {
        // 恢复父视图拦截事件
        getParentContainer()?.requestDisallowInterceptTouchEvent(false)

        // Only press duration decides: under 100 ms is a tap, even if the finger moved. For
        // example, a 250 ms press docks the view instead.
        val clickTime = System.currentTimeMillis() - lastActionTime
        if (clickTime < 100) {
            performClick()
            return
        } else {
            snapToNearestEdge()
        }
    }

    /**
     * 吸附到最近的边缘
     */
    private fun snapToNearestEdge() {
        // Integer halving of width and height. Example: x=800, width 200 gives centerX 900. In a
        // 1080x1920 parent with centerY 1500, the distances are LEFT 900, RIGHT 180, TOP 1500 and
        // BOTTOM 420, so the view docks RIGHT.
        val centerX = x + (width / 2)
        val centerY = y + (height / 2)

        val distances = listOf(
            Edge.LEFT to centerX,
            Edge.RIGHT to (getParentWidth() - centerX),
            Edge.TOP to centerY,
            Edge.BOTTOM to (getParentHeight() - centerY)
        )

        // The list always has four entries, so the early return never happens. On ties,
        // minByOrNull keeps the first of LEFT, RIGHT, TOP, BOTTOM.
        val targetEdge = distances.minByOrNull { it.second }?.first ?: return
        snapToEdge(targetEdge)
    }

    /**
     * 吸附到指定边缘
     */
    private fun snapToEdge(edge: Edge, animate: Boolean = true) {
        // Places the view's centre on the edge line so half of it shows, and moves only one axis.
        // Example: RIGHT in a 1080-wide parent with width 200 gives x=980.
        val targetValue = when (edge) {
            Edge.LEFT -> 0f - (width / 2f)
            Edge.RIGHT -> getParentWidth().toFloat() - (width / 2f)
            Edge.TOP -> 0f - (height / 2f)
            Edge.BOTTOM -> getParentHeight().toFloat() - (height / 2f)
        }

        if (animate) {
            animate().run {
                when (edge) {
                    Edge.LEFT, Edge.RIGHT -> x(targetValue)
                    Edge.TOP, Edge.BOTTOM -> y(targetValue)
                }
                duration = 300
                interpolator = DecelerateInterpolator()
                start()
            }
        } else {
            when (edge) {
                Edge.LEFT, Edge.RIGHT -> x = targetValue
                Edge.TOP, Edge.BOTTOM -> y = targetValue
            }
        }

        // Marked hidden at once, even while the 300 ms animation runs, so a tap during the slide
        // already counts as a reveal.
        isHidden = true
    }

    /**
     * 点击时解除吸附并显示组件
     */
    private fun animateReveal() {
        // 确保位置在有效范围内
        val newX = when {
            // Pulls each axis back just inside the parent. Example: docked right at x=980, width
            // 200 in 1080 gives newX=880.
            x < 0f -> 0f
            x + width > getParentWidth() -> getParentWidth().toFloat() - width
            else -> x
        }
        val newY = when {
            y < 0f -> 0f
            y + height > getParentHeight() -> getParentHeight().toFloat() - height
            else -> y
        }

        animate()
            .x(newX)
            .y(newY)
            .setDuration(300)
            .setInterpolator(OvershootInterpolator(2f))
            .withEndAction {
                // Hidden is cleared only after the overshoot animation finishes, so a tap during
                // the reveal starts another reveal.
                isHidden = false
                startAutoHideTimer()
            }
            .start()
    }

    private fun startAutoHideTimer() {
        // Removing first leaves a single pending dock, 5 s after each reveal.
        autoHideHandler.removeCallbacks(autoHideRunnable)
        autoHideHandler.postDelayed(autoHideRunnable, 5000)
    }
}
