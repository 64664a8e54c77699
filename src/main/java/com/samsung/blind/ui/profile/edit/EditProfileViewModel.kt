/*
 * Sends a profile edit for the stored user id, first saving a picked image through ImageProcessor
 * when one is given. Both branches run through progressSubscribe from BaseViewModel and, on
 * success, push Unit to editProfileComplete, which the activity observes.
 */
package com.samsung.blind.ui.profile.edit

import android.net.Uri
import com.jakewharton.rxrelay2.PublishRelay
import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.data.repository.UserRepository
import com.samsung.common.base.BaseViewModel
import com.samsung.common.imageprocessor.ImageProcessor

class EditProfileViewModel(
    private val preference: AppPreference,
    private val userRepository: UserRepository,
    private val imageProcessor: ImageProcessor
) : BaseViewModel() {

    /**
     * A PublishRelay keeps no value, so only observers subscribed at the moment of success see
     * completion.
     */
    val editProfileComplete: PublishRelay<Unit> = PublishRelay.create<Unit>()

    fun editProfile(
        firstName: String,
        lastName: String,
        email: String,
        lang: String,
        imageProfile: Uri?
    ) {
        if (imageProfile != null) {
            // The edit is chained with flatMap, so it starts only after the save emits, and the
            // saved result becomes the image argument.
            imageProcessor.saveToExternalStorageFile(imageProfile)
                .flatMap {
                    userRepository.editUserProfile(
                        preference.user.userId,
                        firstName,
                        lastName,
                        email,
                        lang,
                        it
                    )
                }
                .progressSubscribe {
                    editProfileComplete.accept(Unit)
                }
        } else {
            // Without a new picture the edit is sent with a null image.
            userRepository.editUserProfile(
                preference.user.userId,
                firstName,
                lastName,
                email,
                lang,
                null
            ).progressSubscribe {
                editProfileComplete.accept(Unit)
            }
        }

    }
}
