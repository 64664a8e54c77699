/*
 * Kodein factory that looks up a LoginRepository and an AppPreference by type alone, with no tag,
 * and passes them to the LoginBlindViewModel constructor.
 */
package com.samsung.blind

import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.data.repository.LoginRepository
import com.samsung.blind.ui.login.blind.LoginBlindViewModel
import org.kodein.di.DirectDI
import org.kodein.di.instance

/**
 * LoginBlindViewModel with its parameters filled in from Kodein.
 */
internal object LoginBlindViewModelFactory : (DirectDI) -> LoginBlindViewModel {
    override fun invoke(di: DirectDI): LoginBlindViewModel {
        // Each lookup throws from Kodein when no untagged binding exists for the type.
        val loginRepository: LoginRepository = di.instance()
        val appPreference: AppPreference = di.instance()
        return LoginBlindViewModel(loginRepository, appPreference)
    }
}
