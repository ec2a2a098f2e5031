/*
 * Makes a view clickable again; the dialogs post it one second after disabling their confirm
 * button.
 */
package com.xm.traffichappy.dialog

import android.view.View

class ReenableRunnable(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
