/*
 * Exposes the user profile stream from AppPreference as profile, passing it through initScheduler
 * once when the view model is built.
 */
package com.samsung.blind.ui.home.bookshelf

import com.samsung.blind.data.model.entity.UserProfileEntity
import com.samsung.blind.data.preference.AppPreference
import com.samsung.common.base.BaseViewModel
import com.samsung.common.extension.initScheduler

import io.reactivex.Observable

class HomeBookShelfViewModel(
    private val preference: AppPreference
) : BaseViewModel() {
    val profile: Observable<UserProfileEntity> = preference.observeUserProfile().initScheduler()
}
