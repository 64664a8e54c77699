/*
 * Relays for the book screen: search text, replaying its latest value from an empty start, and
 * refetch signals.
 */
package com.samsung.blind.ui.home.book

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.samsung.common.base.BaseViewModel

class HomeBookViewModel : BaseViewModel() {

    val onTextChange = BehaviorRelay.createDefault("")
    val forceTriggerFetch = PublishRelay.create<Unit>()
}
