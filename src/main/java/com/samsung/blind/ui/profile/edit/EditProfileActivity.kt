/*
 * Shows a form for editing the first name, last name and picture of a profile passed in through
 * the intent, and sends the edits to EditProfileViewModel. Picking a picture goes through
 * ImagePickerModule, which only learns about permission and activity results because the activity
 * forwards them. The view model's progress, error and completion streams are bound once in
 * onCreate; on completion the activity shows a toast, sets RESULT_OK and finishes.
 */
package com.samsung.blind.ui.profile.edit

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.samsung.blind.R
import com.samsung.blind.data.model.entity.UserProfileInfoEntity
import com.samsung.blind.databinding.ActivityEditProfileBinding
import com.samsung.common.base.BaseActivity
import com.samsung.common.extension.applySystemBarsPadding
import com.samsung.common.extension.onImeAction
import com.samsung.common.extension.setImageURI
import com.samsung.common.extension.setImageUrl
import com.samsung.common.extension.textStringTrim
import com.samsung.common.plugin.ImagePickerModule
import org.kodein.di.instance

class EditProfileActivity : BaseActivity(R.layout.activity_edit_profile) {

    companion object {
        /**
         * The caller must put a parcelable UserProfileInfoEntity under this key, or the first read
         * of userProfile throws because of the non-null assertion.
         */
        const val EXTRA_PROFILE = "EXTRA_PROFILE"
    }

    lateinit var binding: ActivityEditProfileBinding

    /**
     * Stays null until the user picks a picture, and submit passes it on as is, so null means no
     * new picture.
     */
    var imageUri: Uri? = null

    val userProfile: UserProfileInfoEntity by lazy {
        intent.getParcelableExtra(EXTRA_PROFILE)!!
    }

    val imagePickerModule = ImagePickerModule(this)

    val viewModel: EditProfileViewModel by lazy {
        // The custom factory builds the view model from the Kodein container instead of by
        // reflection, and ViewModelProviders calls it only when no instance is already stored for
        // this activity.
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Resolved through the activity's DI container
                val model: EditProfileViewModel by instance()
                return model as T
            }
        }).get(EditProfileViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The toolbar's parent is typed as ViewParent, so it gets the top inset only when it is
        // actually a View.
        findViewById<View>(R.id.toolbar).parent.let {
            if (it is View) {
                it.applySystemBarsPadding(applyTop = true)
            }
        }
        binding.contentContainer.applySystemBarsPadding(applyBottom = true)
        setSupportActionBar(binding.toolbar)

        binding.ivEditProfile.setImageUrl(userProfile.image, R.drawable.ic_profile_default)
        binding.ivEditProfile.setOnClickListener {
            imagePickerModule.showImagePicker { uri ->
                imageUri = uri
                binding.ivEditProfile.setImageURI(uri, R.drawable.ic_profile_default)
            }
        }
        binding.etFirstName.setText(userProfile.firstName)
        binding.etLastName.setText(userProfile.lastName)
        // The send key on the last name field submits the same way as the button.
        binding.etLastName.onImeAction(EditorInfo.IME_ACTION_SEND) {
            submit()
        }

        binding.btnEditProfileSubmit.setOnClickListener {
            submit()
        }

        viewModel.run {
            progress.bindDialog()
            error.bindError()
            editProfileComplete.bindNext {
                toast(R.string.edit_profile_success)
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Both names are trimmed, while email and language are sent back unchanged from the incoming
     * profile.
     */
    fun submit() {
        viewModel.editProfile(
            binding.etFirstName.textStringTrim,
            binding.etLastName.textStringTrim,
            userProfile.email,
            userProfile.language,
            imageUri
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded so the picker can continue once permission is granted.
        imagePickerModule.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the picker receives the chosen image and calls the callback set in
        // onCreate.
        imagePickerModule.onActivityResult(requestCode, resultCode, data)
    }
}
