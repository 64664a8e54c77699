/*
 * Styles a home-mode button: white text on a blueGreen tint when selected, and black text with the
 * tint removed otherwise.
 */
package com.samsung.common.extension

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.samsung.blind.R

fun AppCompatButton.setHomeModeSelected(selected: Boolean) {
    setTextColor(ContextCompat.getColor(context, if (selected) R.color.white else R.color.black))
    backgroundTintList = if (selected) resources.getColorStateList(R.color.blueGreen) else null
}
