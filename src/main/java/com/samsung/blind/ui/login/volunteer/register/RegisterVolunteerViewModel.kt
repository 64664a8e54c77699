/*
 * Creates a volunteer account through UserRepository and announces success on a relay. When a
 * profile image Uri is given, ImageProcessor first saves it to an external storage file, and
 * flatMap passes that file into createUser. Without an image, createUser receives null for it.
 * Both chains start through progressSubscribe, whose callback pushes Unit into registerComplete.
 */
package com.samsung.blind.ui.login.volunteer.register

import android.net.Uri
import com.jakewharton.rxrelay2.PublishRelay
import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.data.repository.UserRepository
import com.samsung.common.base.BaseViewModel
import com.samsung.common.imageprocessor.ImageProcessor

class RegisterVolunteerViewModel(
    private val preference: AppPreference,
    private val userRepository: UserRepository,
    private val imageProcessor: ImageProcessor
) : BaseViewModel() {

    /**
     * A PublishRelay replays nothing, so observers must subscribe before register runs or they
     * miss the completion event.
     */
    val registerComplete = PublishRelay.create<Unit>()

    fun register(
        username: String,
        password: String,
        firstName: String,
        lastName: String,
        email: String,
        lang: String,
        imageProfile: Uri?
    ) {
        if (imageProfile != null) {
            imageProcessor.saveToExternalStorageFile(imageProfile)
                .flatMap { profileFile ->
                    userRepository.createUser(
                        username, password, firstName, lastName, email, lang, profileFile
                    )
                }.progressSubscribe {
                    registerComplete.accept(Unit)
                }
        } else {
            userRepository.createUser(username, password, firstName, lastName, email, lang, null)
                .progressSubscribe {
                    registerComplete.accept(Unit)
                }
        }
    }
}
