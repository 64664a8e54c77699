/*
 * Builds a LoginVolunteerViewModel from a Kodein DirectDI container, acting as a plain function
 * from DirectDI to the view model. Its invoke resolves the login repository, the user repository
 * and the app preference, each through a type token from a LoginVolunteerViewModel token subclass.
 * It then passes them to the constructor. No state is kept across calls.
 */
package com.samsung.blind

import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.data.repository.LoginRepository
import com.samsung.blind.data.repository.UserRepository
import com.samsung.blind.ui.login.volunteer.LoginVolunteerViewModel

import org.kodein.di.DirectDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

internal object LoginVolunteerViewModelProvider : (DirectDI) -> LoginVolunteerViewModel {
    // Resolves each dependency through its captured generic type token.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(di: DirectDI): LoginVolunteerViewModel {
        // superType is the LoginRepository type pinned by the token subclass; the unchecked cast
        // depends on that.
        val loginRepositoryToken = typeToken(LoginVolunteerViewModelLoginRepositoryToken().superType)
        // A null tag selects the untagged binding; if none exists, this lookup fails and the later
        // ones never run.
        val loginRepository: LoginRepository = di.Instance(
            GenericJVMTypeTokenDelegate(loginRepositoryToken as JVMTypeToken<LoginRepository>, LoginRepository::class.java),
            null
        )
        val userRepositoryToken = typeToken(LoginVolunteerViewModelUserRepositoryToken().superType)
        val userRepository: UserRepository = di.Instance(
            GenericJVMTypeTokenDelegate(userRepositoryToken as JVMTypeToken<UserRepository>, UserRepository::class.java),
            null
        )
        // AppPreference is resolved last, matching its position as the final constructor
        // parameter.
        val appPreferenceToken = typeToken(LoginVolunteerViewModelAppPreferenceToken().superType)
        val appPreference: AppPreference = di.Instance(
            GenericJVMTypeTokenDelegate(appPreferenceToken as JVMTypeToken<AppPreference>, AppPreference::class.java),
            null
        )
        // Order here must match the constructor: login repository, user repository, then
        // preference.
        return LoginVolunteerViewModel(
            loginRepository,
            userRepository,
            appPreference
        )
    }
}
