/*
 * Keeps the latest search text, starting empty, for any new subscriber.
 */
package com.samsung.blind.ui.home.article

import com.jakewharton.rxrelay2.BehaviorRelay
import com.samsung.common.base.BaseViewModel

class HomeArticleViewModel : BaseViewModel() {
    val onTextChange = BehaviorRelay.createDefault("")
}
