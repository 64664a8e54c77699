/*
 * Sends the volunteer login and password-reset requests through the repositories, each with the
 * language stored in AppPreference, and reports success through relays that the activity observes.
 * Password and Facebook login both push Unit into the same loginSuccess relay, so observers cannot
 * tell which one succeeded.
 */
package com.samsung.blind.ui.login.volunteer

import com.jakewharton.rxrelay2.PublishRelay
import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.data.repository.LoginRepository
import com.samsung.blind.data.repository.UserRepository
import com.samsung.common.base.BaseViewModel

class LoginVolunteerViewModel(private val loginRepository: LoginRepository,
                              private val userRepository: UserRepository,
                              private val preference: AppPreference) : BaseViewModel() {
    /**
     * A PublishRelay keeps no value, so an event sent while nothing is subscribed is lost.
     */
    val loginSuccess = PublishRelay.create<Unit>()
    val forgetPasswordSuccess = PublishRelay.create<String>()

    fun login(username: String, password: String) {
        loginRepository.loginVolunteer(username, password, preference.language)
            .progressSubscribe {
                loginSuccess.accept(Unit)
            }
    }

    fun loginFacebook(token: String) {
        loginRepository.loginVolunteerFacebook(token, preference.language)
            .progressSubscribe {
                loginSuccess.accept(Unit)
            }
    }

    fun forgetPassword(email: String) {
        userRepository.forgetPassword(email, preference.language)
            .progressSubscribe {
                // The string the repository emits is passed on unchanged, and the activity shows
                // it as a message.
                forgetPasswordSuccess.accept(it)
            }
    }
}
