/*
 * Installs window-insets listeners that add the system bar insets to a view's padding or margins
 * on the chosen sides. The starting padding or margins are read once, when the function is called,
 * and serve as the base on every dispatch, so repeated dispatches do not stack. Each call replaces
 * any insets listener already set on the view.
 */
package com.samsung.common.extension

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

fun View.applySystemBarsPadding(
    applyTop: Boolean = false,
    applyBottom: Boolean = false,
    applyLeft: Boolean = false,
    applyRight: Boolean = false,
    isConsume: Boolean = false
) {
    // These values are read outside the listener; for example, a paddingTop of 16 with a 24 px
    // status bar gives 40 on every dispatch, never 64.
    val paddingLeft = this.paddingLeft
    val paddingTop = this.paddingTop
    val paddingRight = this.paddingRight
    val paddingBottom = this.paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insetsCompat ->
        val systemBarsInsets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(paddingLeft + if (applyLeft) systemBarsInsets.left else 0,
            paddingTop + if (applyTop) systemBarsInsets.top else 0,
            paddingRight + if (applyRight) systemBarsInsets.right else 0,
            paddingBottom + if (applyBottom) systemBarsInsets.bottom else 0
        )
        // Insets are returned unconsumed, so child views still receive them, unless isConsume.
        if (isConsume) WindowInsetsCompat.CONSUMED else insetsCompat
    }

}

fun View.applySystemBarsMargin(
    applyTop: Boolean = false,
    applyBottom: Boolean = false,
    applyLeft: Boolean = false,
    applyRight: Boolean = false
) {
    // Returns without installing a listener when the layout params hold no margins, as with plain
    // ViewGroup.LayoutParams.
    val layoutParams = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    val leftMargin = layoutParams.leftMargin
    val topMargin = layoutParams.topMargin
    val rightMargin = layoutParams.rightMargin
    val bottomMargin = layoutParams.bottomMargin
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insetsCompat ->
        val systemBarsInsets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars())
        // The listener reads the view's current params and casts them to MarginLayoutParams, but
        // takes the base margins from the captured values.
        val originParams = view.layoutParams as ViewGroup.MarginLayoutParams
        originParams.setMargins(
            leftMargin + if (applyLeft) systemBarsInsets.left else 0,
            topMargin + if (applyTop) systemBarsInsets.top else 0,
            rightMargin + if (applyRight) systemBarsInsets.right else 0,
            bottomMargin + if (applyBottom) systemBarsInsets.bottom else 0,
        )
        // Assigning layoutParams again requests a layout pass, so the new margins take effect; the
        // insets are returned unconsumed to the children.
        view.layoutParams = originParams
        insetsCompat
    }
}
