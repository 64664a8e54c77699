/*
 * Builds an EditProfileViewModel by resolving its preference, repository and image processor from
 * DirectDI. Each lookup turns a TypeReference subclass's superType into a JVM type token, pairs
 * that token with the raw class, and requests the untagged binding.
 */
package com.samsung.blind

import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.data.repository.UserRepository
import com.samsung.blind.ui.profile.edit.EditProfileViewModel
import com.samsung.common.imageprocessor.ImageProcessor

import org.kodein.di.DirectDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

object EditProfileViewModelProvider : (DirectDI) -> EditProfileViewModel {
    /**
     * Each call resolves the dependencies again and builds a new view model. If a type has no
     * untagged binding, the lookup fails and nothing is built.
     */
    override fun invoke(di: DirectDI): EditProfileViewModel {
        // Arguments are positional, so their order must follow the constructor: AppPreference,
        // then UserRepository, then ImageProcessor.
        return EditProfileViewModel(
            di.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(EditProfileViewModelPreferenceType().superType) as JVMTypeToken<AppPreference>,
                    AppPreference::class.java
                ),
                null
            ),
            di.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(EditProfileViewModelRepositoryType().superType) as JVMTypeToken<UserRepository>,
                    UserRepository::class.java
                ),
                null
            ),
            di.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(EditProfileViewModelProcessorType().superType) as JVMTypeToken<ImageProcessor>,
                    ImageProcessor::class.java
                ),
                null
            )
        )
    }
}
