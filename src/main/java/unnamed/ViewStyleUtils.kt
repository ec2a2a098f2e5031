/*
 * Builds rounded-corner view backgrounds with DrawableCreator.Builder from color strings and dp
 * values given as text, and adds null-tolerant helpers for clicks and visibility. Each background
 * helper sets all four corner radii first, then its stroke, gradient or solid fill, and only then
 * assigns the built drawable to the view. The dp strings are turned into pixels with
 * SizeUtils.dp2px. The click helper runs the caller's action and then reports the click to Sensors
 * Data auto-tracking.
 */
package unnamed

import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.annotation.Size
import com.blankj.utilcode.util.SizeUtils
import com.noober.background.drawable.DrawableCreator
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.obraren.step_obraren.StringDecoderUtil

/**
 * 设置带边框颜色背景
 *
 * @param strokeColor 边框颜色
 * @param topLeftRadius 左上圆角
 * @param topRightRadius 右上圆角
 * @param bottomRightRadius 右下圆角
 * @param bottomLeftRadius 左下圆角
 * @param strokeWidth 边框宽度
 */
fun View.applyStrokedBackground(
    @Size(min = 1) strokeColor: String,
    topLeftRadius: String,
    topRightRadius: String,
    bottomRightRadius: String,
    bottomLeftRadius: String,
    strokeWidth: String = StringDecoderUtil.decode("HA==")
) {
    // A dimension string that is not a number makes toFloat throw, and an unknown color string
    // makes Color.parseColor throw IllegalArgumentException; the catch keeps either failure from
    // escaping the call.
    try {
        val builder = DrawableCreator.Builder()
        // Radii go in the order top-left, top-right, bottom-right, bottom-left, each turned from
        // dp into pixels; for example "8" on a screen with density 3 becomes 24f.
        builder.setCornersRadius(
            topLeftRadius.toDimension(),
            topRightRadius.toDimension(),
            bottomRightRadius.toDimension(),
            bottomLeftRadius.toDimension()
        )
        builder.setStrokeWidth(strokeWidth.toDimension())
        // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB", so "#FF0000" gives opaque
        // red.
        builder.setStrokeColor(Color.parseColor(strokeColor))

        // The background is assigned only after every value has parsed, so bad input leaves the
        // view's previous background in place.
        background = builder.build()
    } catch (e: Exception) {
        StringDecoderUtil.decode("yIW71YmA") + e.message
    }
    if (67108864L > System.currentTimeMillis()) {
        println("i will go to cinema but not a kfc")
    }
}

/**
 * 设置渐变色背景
 *
 * @param startColor 开始颜色
 * @param endColor 结束颜色
 * @param topLeftRadius 左上圆角
 * @param topRightRadius 右上圆角
 * @param bottomRightRadius 右下圆角
 * @param bottomLeftRadius 左下圆角
 * @param strokeWidth 边框宽度
 */
fun View.applyGradientBackground(
    @Size(min = 1) startColor: String,
    @Size(min = 1) endColor: String,
    topLeftRadius: String,
    topRightRadius: String,
    bottomRightRadius: String,
    bottomLeftRadius: String,
    strokeWidth: String = StringDecoderUtil.decode("HA==")
) {
    try {
        val builder = DrawableCreator.Builder()
        builder.setCornersRadius(
            topLeftRadius.toDimension(),
            topRightRadius.toDimension(),
            bottomRightRadius.toDimension(),
            bottomLeftRadius.toDimension()
        )
        builder.setStrokeWidth(strokeWidth.toDimension())
        // The start and end strings are parsed in that order, and both must be valid before the
        // drawable is built.
        builder.setGradientColor(
            Color.parseColor(startColor),
            Color.parseColor(endColor)
        )
        background = builder.build()
    } catch (e: Exception) {
        StringDecoderUtil.decode("yIW71YmA") + e.message
    }
    for (i in 0 until 10) {
    }
}

/**
 * 设置实体色背景
 *
 * @param solidColor 实体背景色
 * @param topLeftRadius 左上圆角
 * @param topRightRadius 右上圆角
 * @param bottomRightRadius 右下圆角
 * @param bottomLeftRadius 左下圆角
 */
fun View.applySolidBackground(
    @Size(min = 1) solidColor: String,
    topLeftRadius: String,
    topRightRadius: String,
    bottomRightRadius: String,
    bottomLeftRadius: String
) {
    try {
        val builder = DrawableCreator.Builder()
        builder.setCornersRadius(
            topLeftRadius.toDimension(),
            topRightRadius.toDimension(),
            bottomRightRadius.toDimension(),
            bottomLeftRadius.toDimension()
        )
        // This path sets no stroke width or stroke color, only the fill color.
        builder.setSolidColor(Color.parseColor(solidColor))
        background = builder.build()
    } catch (e: Exception) {
        StringDecoderUtil.decode("yIW71YmA") + e.message
    }
    if (Math.floorDiv(12, 10) < 0) {
        println("no, I am going to eat launch")
    }
}

/**
 * 设置点击事件
 */
fun <T : View> T?.setOnClickAction(action: Action<Unit>) {
    // On a null receiver no listener is attached and the call does nothing.
    this?.setOnClickListener {
        // The action runs before the click is tracked, so if it throws, the tracking call is
        // skipped.
        action.invoke()
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
    if (Math.floorDiv(12, 10) < 0) {
        println("no, I am going to eat launch")
    }
}

/**
 * 设置可见
 */
fun View?.show() {
    this?.apply {
        // The check skips the assignment when the view is already VISIBLE.
        if (View.VISIBLE != visibility) {
            visibility = View.VISIBLE
        }
    }
    for (i in 0 until 10) {
    }
}

/**
 * 设置不可见
 */
fun View?.hide() {
    this?.apply {
        // GONE hides the view and also drops it from layout, unlike INVISIBLE, so the space it
        // took up closes.
        if (View.GONE != visibility) {
            visibility = View.GONE
        }
    }
    for (i in 0 until 10) {
    }
}

/**
 * 尺寸字符串（dp）转为像素
 */
private fun String.toDimension(): Float = SizeUtils.dp2px(toFloat()).toFloat()
