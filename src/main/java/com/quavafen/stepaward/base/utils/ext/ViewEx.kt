/*
 * show and hide switch a view between VISIBLE and GONE, so a hidden view takes no space; dpToPx
 * rounds with the system density, e.g. 10 dp at 2.75 gives 27.5 + 0.5, so 28 px.
 */
package com.quavafen.stepaward.base.utils.ext

import android.content.res.Resources
import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/**
 * dp 转 px
 */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
