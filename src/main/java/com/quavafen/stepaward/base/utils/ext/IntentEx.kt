/*
 * Puts several extras on an intent and returns the same intent for chaining.
 */
package com.quavafen.stepaward.base.utils.ext

import android.content.Intent

/**
 * 给 intent 放入一组参数
 */
fun Intent.withExtras(vararg extras: Pair<String, Any?>): Intent {
    // Only Int keeps its type; 5L is stored as the string "5", and null as a null string.
    extras.forEach { (key, value) ->
        if (value is Int) putExtra(key, value) else putExtra(key, value?.toString())
    }
    return this
}
