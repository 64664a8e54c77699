/*
 * Pairs a tab title string resource with a factory that builds its fragment.
 */
package com.samsung.common

import androidx.annotation.StringRes
import com.samsung.common.base.BaseFragment

data class FragmentPagerItem(
    @StringRes val titleRes: Int,
    val fragmentProvider: () -> BaseFragment,
)
