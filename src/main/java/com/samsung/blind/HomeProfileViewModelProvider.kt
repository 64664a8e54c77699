/*
 * Builds a HomeProfileViewModel from the preference store and a user repository, both resolved
 * from DirectDI whenever the provider is invoked.
 */
package com.samsung.blind

import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.data.repository.UserRepository
import com.samsung.blind.ui.home.profile.HomeProfileViewModel
import org.kodein.di.DirectDI
import org.kodein.di.instance

object HomeProfileViewModelProvider: (DirectDI) -> HomeProfileViewModel{
    override fun invoke(directDI: DirectDI): HomeProfileViewModel{
        val appPreference: AppPreference = directDI.instance<AppPreference>()
        val userRepository: UserRepository = directDI.instance<UserRepository>()

        // Argument order is preference first, then repository; because the types differ, swapping
        // them would not compile.
        return HomeProfileViewModel(appPreference,userRepository)
    }
}
