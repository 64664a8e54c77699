/*
 * Runs the blind-user login through LoginRepository, passing the stored language, and signals
 * success through loginSuccess.
 */
package com.samsung.blind.ui.login.blind

import com.jakewharton.rxrelay2.PublishRelay
import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.data.repository.LoginRepository
import com.samsung.common.base.BaseViewModel

class LoginBlindViewModel(
    private val loginRepository: LoginRepository,
    private val preference: AppPreference
) : BaseViewModel() {

    /**
     * A PublishRelay only reaches current subscribers, so an emission sent before the activity
     * subscribes is lost.
     */
    val loginSuccess = PublishRelay.create<Unit>()

    fun login(username: String, password: String) {
        loginRepository.loginBlind(username, password, preference.language)
            .progressSubscribe {
                loginSuccess.accept(Unit)
            }
    }
}
