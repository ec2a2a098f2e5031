/*
 * Shows, drags, snaps and removes overlay views through the WindowManager, and handles their
 * touches, all from one shared object. showFloatWindow adds a view just off screen, records its
 * AnimatorHolder in windowCache under a tag and as activeWindow, and builds a slide-in AnimSet
 * kept in floatWindow. Touches on the view reach onTouch, which feeds the lazily built
 * GestureDetector: onDown records the raw touch point, onScroll moves activeWindow by the finger's
 * delta, and an unconsumed ACTION_UP animates its x to the nearer screen edge. showFloatWindow has
 * to run first, since it sets the context, screenWidth and allowDrag that the other paths rely on.
 */
package com.quavafen.charge.module.networkDataUsage.floatwindow

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.obraren.step_obraren.StringDecoderUtil
import unnamed.Action

object FloatWindowTouchHandler : View.OnTouchListener {

    /**
     * The defaults are read at call time from activeWindow, so a call that passes only x moves the
     * current window horizontally and keeps its y.
     */
    fun updateWindowLayout(
        oo: AnimatorHolder? = activeWindow,
        x: Int = oo?.layoutParams?.x.orZero(),
        y: Int = oo?.layoutParams?.y.orZero()
    ) {
        val windowManager = context?.getSystemService(StringDecoderUtil.decodeString("WlBXVF5P")) as WindowManager
        // A holder that is not marked as showing is left untouched, so layout updates for a
        // removed or never-added view do nothing.
        if (oo?.isShowing.orFalse()) {
            oo?.layoutParams?.let {
                it.x = x
                it.y = y
            }
            windowManager.updateViewLayout(oo?.view, oo?.layoutParams)
        }
    }

    private fun snapToEdge(event: MotionEvent, i: Int, i1: Int) {
        if (!activeWindow?.isShowing.orFalse()) return
        // Example: screenWidth 1080 and view width 200; releasing at rawX 700 (more than 540)
        // gives snapX 880, flush with the right edge, while releasing at 300 gives 0.
        snapX = if (event.rawX.toInt() > i / 2) i - i1 else 0
        // 解码结果未被使用
        StringDecoderUtil.decodeString("WVhe")
        StringDecoderUtil.decodeString("SFddaA==") + snapX
        // One ValueAnimator is reused: the first snap creates it with the 150 ms duration and an
        // update listener that moves only x, and later snaps just reset its start and end values,
        // so the listener is added once.
        animator?.apply {
            setIntValues(activeWindow!!.layoutParams?.x.orZero(), snapX)
        } ?: run {
            animator = ValueAnimator.ofInt(activeWindow!!.layoutParams?.x.orZero(), snapX).apply {
                this.duration = animationDuration
                addUpdateListener { updateWindowLayout(x = it.animatedValue as Int) }
            }
        }
        animator?.start()
    }

    /**
     *
     * 悬浮窗口的持有类
     *
     */
    class AnimatorHolder {

        var view: View? = null

        var layoutParams: WindowManager.LayoutParams? = null

        var isShowing: Boolean = false
    }

    private class GestureHandler : GestureDetector.OnGestureListener {

        private var bounds: Rect? = null

        /**
         * The view's drawing rect is in its own coordinates, matching the view-local e.x and e.y,
         * so this tells whether the tap landed on the view. The Rect is allocated once and reused.
         */
        fun isTapInside(i: Int, i1: Int): Boolean {
            bounds = bounds ?: Rect()
            return getActiveWindow()?.view?.let {
                it.getDrawingRect(bounds)
                bounds!!.contains(i, i1)
            } ?: false
        }

        override fun onShowPress(e: MotionEvent) {
        }

        /**
         * Returning true marks the tap as consumed, which keeps onTouch from snapping on that
         * ACTION_UP; only a tap inside the view triggers performClick.
         */
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return if (!isTapInside(e.x.toInt(), e.y.toInt())) {
                true
            } else {
                getActiveWindow()?.view?.performClick() ?: false
            }
        }

        /**
         * Returning true on a drag makes the detector report the move as consumed; allowDrag is
         * set by showFloatWindow.
         */
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            return if (allowDrag) {
                onDrag(e2)
                true
            } else false
        }

        override fun onLongPress(e: MotionEvent) {
        }

        /**
         * Re-applies the values of the last AnimSet built by showFloatWindow or
         * dismissFloatWindow. Without one it returns false, so onTouch still handles the ACTION_UP
         * and snaps.
         */
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            /** 回调 fling 监听 */
            getOnFlingListener()?.invoke()
            /** 重新应用动画的取值 */
            floatWindow?.apply {
                this.applyValues()
            } ?: return false
            return true
        }

        /**
         * Returning false lets onTouch reach its ACTION_DOWN branch, which resets dragging; the
         * recorded point is the baseline for the first drag delta.
         */
        override fun onDown(e: MotionEvent): Boolean {
            recordTouchPosition(e)
            return false
        }
    }

    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Duration of the edge-snap animation only; show and dismiss take their own duration.
     */
    private val animationDuration: Long = 150

    /**
     *
     * 窗口动画Map
     *
     */
    private val windowCache: HashMap<String, AnimatorHolder> = HashMap()

    /**
     *
     * 窗口动画class
     *
     */
    private var registeredClasses: List<Class<Any>>? = mutableListOf()

    /**
     *
     * 窗口是否允许被拖动
     *
     */
    private var allowDrag = false

    private var context: Context? = null

    /**
     *
     * 手势检测器
     *
     */
    private val gestureDetector by lazy { GestureDetector(context, GestureHandler()) }
    private var floatWindow: BaseAnimator? = null

    /**
     *
     * 第一次按下时，记录点击的位置
     *
     */
    private fun recordTouchPosition(event: MotionEvent) {
        // Raw screen coordinates are used because the window itself moves, which would shift
        // view-local coordinates between events.
        lastRawX = event.rawX.toInt()
        lastRawY = event.rawY.toInt()
    }

    private var onFlingListener: Action<Unit>? = null
    private var onDismissListener: Action<Unit>? = null

    /**
     * 移除悬浮窗
     *
     * @param oo 被移除的动画实例
     */
    fun removeFloatWindow(oo: AnimatorHolder? = activeWindow) {
        val windowManager = context?.getSystemService(StringDecoderUtil.decodeString("WlBXVF5P")) as? WindowManager
        // The dismiss callback fires only when a view was actually removed.
        if (windowManager != null && oo?.isShowing.orFalse()) {

            // 移除view
            windowManager.removeViewImmediate(oo?.view)

            // 执行回调
            onDismissListener?.invoke()
        }
    }

    /**
     * 添加悬浮窗口，从屏幕外沿 x（vertical 时沿 y）滑入到 (x, y)，并允许拖动
     *
     * @param tag 窗口的标识，同一标识在显示时不重复添加
     */
    fun showFloatWindow(context: Context, tag: String, view: View, x: Int, y: Int, vertical: Boolean = false, duration: Long = 300) {
        if (windowCache[tag]?.isShowing.orFalse()) return
        this.context = context
        screenWidth = context.resources.displayMetrics.widthPixels
        allowDrag = true
        // Measuring before addView gives measuredWidth and measuredHeight, needed to place the
        // window just off screen.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val oo = AnimatorHolder()
        oo.view = view
        oo.layoutParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
            PixelFormat.TRANSLUCENT
        ).apply {
            gravity = Gravity.START or Gravity.TOP
            // Example: horizontally, a view measured 200 px wide starts at x = -200 with the given
            // y, fully left of the screen; vertically it starts at y = -measuredHeight with the
            // given x.
            this.x = if (vertical) x else -view.measuredWidth
            this.y = if (vertical) -view.measuredHeight else y
        }
        // Every shown view routes its touches through this object, and drag and snap act on
        // activeWindow, the most recently shown one.
        view.setOnTouchListener(this)
        val windowManager = context.getSystemService(StringDecoderUtil.decodeString("WlBXVF5P")) as WindowManager
        windowManager.addView(view, oo.layoutParams)
        oo.isShowing = true
        windowCache[tag] = oo
        activeWindow = oo
        floatWindow = AnimSet().also {
            if (vertical) ShowAnim1(oo, y, duration)(it) else ShowAnim3(oo, x, duration)(it)
            it.applyValues()
        }
    }

    /**
     * 悬浮窗口沿 x（vertical 时沿 y）滑出屏幕，结束后移除
     */
    fun dismissFloatWindow(tag: String, vertical: Boolean = false, duration: Long = 300) {
        // Taking the entry out first makes a repeated dismiss with the same tag return at once and
        // lets showFloatWindow add that tag again.
        val oo = windowCache.remove(tag) ?: return
        val view = oo.view ?: return
        floatWindow = AnimSet().also {
            if (vertical) ShowAnim2(oo, view.measuredHeight, duration)(it) else ShowAnim4(oo, view.measuredWidth, duration)(it)
            // The end callback takes effect because addAnimatorListeners runs next; the callbacks
            // are looked up at event time, so this order is not required.
            it.setEndListener { animator -> ShowLambda5_1_1_1(oo)(animator) }
            it.addAnimatorListeners()
            it.applyValues()
        }
    }

    /**
     * 窗口当前的位置：vertical 时取 y，否则取 x
     */
    fun getPosition(oo: AnimatorHolder?, vertical: Boolean): Int {
        // A missing holder or layoutParams gives 0.
        return (if (vertical) oo?.layoutParams?.y else oo?.layoutParams?.x).orZero()
    }

    /**
     * 窗口是否处于拖动状态
     */
    private var dragging: Boolean = false
    private var onOutsideTouchListener: Action<Unit>? = null
    private var lastRawX: Int = 0
    private var activeWindow: AnimatorHolder? = null
    private var animator: ValueAnimator? = null
    private var lastRawY: Int = 0
    private var screenWidth: Int = 0
    private var snapX: Int = 0

    /**
     * 窗口是否处于移动状态
     */
    fun setDragging(b:Boolean){
        dragging = b
    }

    /**
     *
     * 真正进行拖动的操作
     *
     */
    private fun onDrag(event: MotionEvent){
        // Once set, onTouch returns true for the rest of the gesture until the next ACTION_DOWN
        // resets it.
        dragging = true
        // 得到按下的位置和上一次的位置偏移，改变悬浮窗口的位置
        val deltaX = event.rawX.toInt() - lastRawX
        val deltaY = event.rawY.toInt() - lastRawY
        val oo = activeWindow!!
        updateWindowLayout(oo, oo.layoutParams?.x.orZero() + deltaX, oo.layoutParams?.y.orZero() + deltaY)
        lastRawX = event.rawX.toInt()
        lastRawY = event.rawY.toInt()
    }

    fun getActiveWindow():AnimatorHolder?{
        return activeWindow
    }

    fun getOnFlingListener():Action<Unit>?{
        return onFlingListener
    }

    fun Boolean?.orFalse(): Boolean {
        return this ?: false
    }

    fun Int?.orZero(): Int {
        return this ?: 0
    }

    /**
     * 按下时重置拖动状态，抬起时吸附到屏幕边缘
     * @param event
     * @return 是否处于拖动状态
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // 窗口外点击
        if (event.action == MotionEvent.ACTION_OUTSIDE) {
            onOutsideTouchListener?.invoke()
            return false
        }
        // This block runs only when the detector did not consume the event and dragging is
        // allowed: ACTION_DOWN clears dragging, and ACTION_UP snaps unless a tap or fling already
        // consumed it.
        gestureDetector.onTouchEvent(event).takeIf { !it && allowDrag }?.apply {
            // 解码结果未被使用
            StringDecoderUtil.decodeString("WVhe")
            StringDecoderUtil.decodeString("QldtX0RbUHJFUkNN") + this
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    setDragging(false)
                }
                MotionEvent.ACTION_UP -> {
                    snapToEdge(event, screenWidth, getActiveWindow()?.view?.width ?: 0)
                }
            }
        }
        // True once a drag has started, so the view keeps consuming the gesture's events.
        return dragging
    }
}
