/*
 * Lists the theme choices, each pairing a display string resource with the integer code used by
 * the API.
 */
package com.samsung.blind.data.model.entity

import androidx.annotation.StringRes
import com.samsung.blind.R

enum class AppTheme(@StringRes val themeRes: Int, val apiValue: Int) {
    LIGHT(R.string.theme_light, 0),
    DARK(R.string.theme_dark, 1),
    SYSTEM(R.string.theme_system, 2);
}
