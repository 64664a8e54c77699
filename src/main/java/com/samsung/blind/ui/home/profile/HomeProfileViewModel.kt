/*
 * Exposes the stored user profile, language, theme and country as observable streams and writes
 * changes back to the preference store. Language changes and logout first run a repository call
 * through progressSubscribe, and their callback then updates the preference and emits on a relay.
 * Theme changes write the preference and emit the new theme at once. Country changes write the
 * preference with no relay.
 */
package com.samsung.blind.ui.home.profile

import com.jakewharton.rxrelay2.PublishRelay
import com.samsung.blind.data.model.entity.AppCountry
import com.samsung.blind.data.model.entity.AppLanguage
import com.samsung.blind.data.model.entity.AppTheme
import com.samsung.blind.data.model.entity.UserEntity
import com.samsung.blind.data.model.entity.UserProfileEntity
import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.data.repository.UserRepository
import com.samsung.common.base.BaseViewModel
import com.samsung.common.extension.initScheduler
import io.reactivex.Observable

class HomeProfileViewModel(
    private val preference: AppPreference,
    private val userRepository: UserRepository
) : BaseViewModel() {

    val profile: Observable<UserProfileEntity> = preference.observeUserProfile().initScheduler()
    val language: Observable<AppLanguage> = preference.observeLanguage().initScheduler()
    val theme: Observable<AppTheme> = preference.observeTheme().initScheduler()
    val country: Observable<AppCountry> = preference.observeCountry().initScheduler()

    /**
     * Emits only from the progressSubscribe callback, after the preference already holds the new
     * language.
     */
    val editLanguageComplete = PublishRelay.create<Unit>()
    fun setLanguage(language: AppLanguage) {
        progressSubscribe(userRepository.editLanguage(language)) {
            // Updating the preference inside the callback keeps it unchanged unless
            // progressSubscribe runs this block.
            preference.language = language
            editLanguageComplete.accept(Unit)
        }
    }

    val editThemeComplete = PublishRelay.create<AppTheme>()
    fun setTheme(theme: AppTheme) {
        // Written before the relay emits, so anything listening to the theme stream already sees
        // the new value.
        preference.theme = theme
        editThemeComplete.accept(theme)
    }

    fun setCountry(country: AppCountry) {
        preference.country = country
    }

    val logoutComplete = PublishRelay.create<Unit>()
    fun logout() {
        progressSubscribe(userRepository.logout()) {
            // Replaces the stored user and profile with default-constructed entities. This runs
            // before logoutComplete fires.
            preference.user = UserEntity()
            preference.userProfile = UserProfileEntity()
            logoutComplete.accept(Unit)
        }
    }
}
