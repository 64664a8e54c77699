/*
 * Builds a RegisterVolunteerViewModel by resolving AppPreference, UserRepository and
 * ImageProcessor from DirectDI. These are the same three dependencies, in the same order, as the
 * edit-profile provider, but looked up through this file's own type reference subclasses.
 */
package com.samsung.blind

import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.data.repository.UserRepository
import com.samsung.blind.ui.login.volunteer.register.RegisterVolunteerViewModel
import com.samsung.common.imageprocessor.ImageProcessor

import org.kodein.di.DirectDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

/**
 * Each invoke builds a new view model, and the object itself keeps no state.
 */
object RegisterVolunteerViewModelProvider : (DirectDI) -> RegisterVolunteerViewModel {
    override fun invoke(di: DirectDI): RegisterVolunteerViewModel {
        // Each argument is a null-tagged lookup, so only untagged bindings match. The positional
        // order must stay preference, repository, processor.
        return RegisterVolunteerViewModel(
            di.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(RegisterVolunteerViewModelPreferenceType().superType) as JVMTypeToken<AppPreference>,
                    AppPreference::class.java
                ),
                null
            ),
            di.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(RegisterVolunteerViewModelRepositoryType().superType) as JVMTypeToken<UserRepository>,
                    UserRepository::class.java
                ),
                null
            ),
            di.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(RegisterVolunteerViewModelProcessorType().superType) as JVMTypeToken<ImageProcessor>,
                    ImageProcessor::class.java
                ),
                null
            )
        )
    }
}
