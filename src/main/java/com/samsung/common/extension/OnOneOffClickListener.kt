/*
 * Click listener that forwards a click to onSingleClick only when at least a second has passed
 * since the last click it let through.
 */
package com.samsung.common.extension

import android.os.SystemClock
import android.view.View

/**
 * Passes a click on only when the last one passed is at least MIN_CLICK_INTERVAL ms old, so a
 * double tap acts once.
 */
abstract class OnOneOffClickListener : View.OnClickListener {
    private var lastClickTime = 0L

    abstract fun onSingleClick(v: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // The first click always passes, and a dropped click leaves the time unchanged, so taps at
        // 5000, 5600 and 6100 ms pass the first and third.
        if (lastClickTime != 0L && now - lastClickTime < MIN_CLICK_INTERVAL) return
        lastClickTime = now
        onSingleClick(v)
    }

    companion object {
        const val MIN_CLICK_INTERVAL = 1000L
    }
}
