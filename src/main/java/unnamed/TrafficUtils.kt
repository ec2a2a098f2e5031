/*
 * Two kinds of helper. encodeIcon turns any Drawable into a Base64 PNG string. The start and end
 * functions give millisecond bounds of a day or a month in the calendar's time zone, and they work
 * on clones, so the Calendar passed in is never changed.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.util.Calendar

/**
 * 流量统计的时间范围与图标编码
 */
object TrafficUtils {

    /**
     * 图标转为 Base64 编码的 PNG
     */
    @JvmStatic
    fun encodeIcon(drawable: Drawable): String {
        // A BitmapDrawable's own bitmap is reused; any other drawable is drawn onto a new ARGB
        // bitmap.
        val bitmap = if (drawable is BitmapDrawable && drawable.bitmap != null) {
            drawable.bitmap
        } else {
            // Drawables without an intrinsic size report -1, so each side is clamped to at least 1
            // pixel.
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth.coerceAtLeast(1),
                drawable.intrinsicHeight.coerceAtLeast(1),
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            bitmap
        }
        val output = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
        // NO_WRAP keeps the Base64 string on one line, without newlines.
        return Base64.encodeToString(output.toByteArray(), Base64.NO_WRAP)
    }

    @JvmStatic
    fun startOfDay(calendar: Calendar): Long = dayStart(calendar).timeInMillis

    /**
     * The end is one millisecond before the next day starts: for day D, midnight of D+1 minus 1
     * ms, which is 23:59:59.999 of D.
     */
    @JvmStatic
    fun endOfDay(calendar: Calendar): Long = dayStart(calendar).apply { add(Calendar.DATE, 1) }.timeInMillis - 1

    @JvmStatic
    fun startOfMonth(calendar: Calendar): Long = monthStart(calendar).timeInMillis

    /**
     * Adding a month to the first day also rolls the year, so December's end is 1 January minus 1
     * ms.
     */
    @JvmStatic
    fun endOfMonth(calendar: Calendar): Long = monthStart(calendar).apply { add(Calendar.MONTH, 1) }.timeInMillis - 1

    private fun dayStart(calendar: Calendar): Calendar {
        // Cloning leaves the caller's Calendar with its own time.
        val day = calendar.clone() as Calendar
        day.set(Calendar.HOUR_OF_DAY, 0)
        day.set(Calendar.MINUTE, 0)
        day.set(Calendar.SECOND, 0)
        day.set(Calendar.MILLISECOND, 0)
        return day
    }

    private fun monthStart(calendar: Calendar): Calendar {
        val month = dayStart(calendar)
        // dayStart has already zeroed the time, so only the day is moved to 1.
        month.set(Calendar.DAY_OF_MONTH, 1)
        return month
    }
}
