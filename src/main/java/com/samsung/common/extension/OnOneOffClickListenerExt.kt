/*
 * Sets a click listener that forwards the onSingleClick of OnOneOffClickListener to the given
 * callback.
 */
package com.samsung.common.extension

import android.view.View

@Suppress("NOTHING_TO_INLINE")
inline fun View.onOneOffClick(noinline callback: () -> Unit) {
    setOnClickListener(object : OnOneOffClickListener() {
        override fun onSingleClick(v: View) {
            callback()
        }
    })
}
