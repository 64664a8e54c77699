/*
 * Collects a volunteer's username, password, name, email and optional profile image, checks them,
 * and asks the view model to register. The send action on the email field and the sign-up button
 * both run signUp, which checks the username's characters, then validateInput, then calls
 * register. Progress, errors and completion come from view model streams; completion shows a toast
 * and closes the screen. A picked image goes from ImagePickerModule into imageUri, and the picker
 * relies on this activity forwarding its permission and activity results.
 */
package com.samsung.blind.ui.login.volunteer.register

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.samsung.blind.R
import com.samsung.blind.databinding.ActivityRegisterVolunteerBinding
import com.samsung.common.base.BaseActivity
import com.samsung.common.extension.applySystemBarsPadding
import com.samsung.common.extension.isBlank
import com.samsung.common.extension.onImeAction
import com.samsung.common.extension.setImageURI
import com.samsung.common.extension.textString
import com.samsung.common.plugin.ImagePickerModule
import org.kodein.di.instance

class RegisterVolunteerActivity : BaseActivity(R.layout.activity_register_volunteer) {

    // The view model instance itself is resolved from the DI container
    val viewModel: RegisterVolunteerViewModel by lazy {
        // The factory returns the DI-resolved instance, but the provider calls it only when no
        // view model of this class is already stored for the activity; otherwise the stored one is
        // reused.
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val prop: RegisterVolunteerViewModel by this@RegisterVolunteerActivity.instance()
                @Suppress("UNCHECKED_CAST")
                return prop as T
            }
        }).get(RegisterVolunteerViewModel::class.java)
    }
    /**
     * Built with this activity; it can deliver a picked image only because the two result
     * callbacks below forward to it.
     */
    val imagePickerModule = ImagePickerModule(this)
    lateinit var binding: ActivityRegisterVolunteerBinding
    /**
     * Stays null until an image is picked, and a null value is passed unchanged to register.
     */
    var imageUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterVolunteerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applySystemBarsPadding(true, true)

        viewModel.progress.bindDialog()

        viewModel.error.bindError()

        // Runs only after the view model reports success, so a failed registration keeps the form
        // open with its input.
        viewModel.registerComplete.bindNext {
            toast(R.string.register_complete)
            finish()
        }

        binding.etEmail.onImeAction(EditorInfo.IME_ACTION_SEND){
            signUp()
        }

        binding.btnSignUp.setOnClickListener {
            signUp()
        }

        binding.ivCurrentProfile.setOnClickListener {
            imagePickerModule.showImagePicker {
                imageUri = it
                // The second argument is the default profile drawable handed to the image-loading
                // extension alongside the picked URI.
                binding.ivCurrentProfile.setImageURI(it, R.drawable.ic_profile_default)
            }
        }
    }

    /**
     * Fields are checked in form order and the first failure returns false, so at most one field
     * is marked per attempt; true means every check passed.
     */
    fun validateInput(): Boolean {
        val requiredMsg = getString(R.string.input_required_field)
        if (binding.etUsername.isBlank()) {
            binding.etUsername.setError(requiredMsg)
            return false
        }
        if (binding.etPassword.isBlank()) {
            binding.etPassword.setError(requiredMsg)
            return false
        }
        if (binding.etConfirmPassword.isBlank()) {
            binding.etConfirmPassword.setError(requiredMsg)
            return false
        }
        val newPassword = binding.etPassword.textString
        val confirmPassword = binding.etConfirmPassword.textString
        // This check runs only after both fields are non-blank, so a missing confirmation gets the
        // required-field message, not the mismatch message.
        if (newPassword != confirmPassword) {
            binding.etConfirmPassword.setError(getString(R.string.password_not_match))
            return false
        }

        if (binding.etFirstName.isBlank()) {
            binding.etFirstName.setError(requiredMsg)
            return false
        }
        if (binding.etLastName.isBlank()) {
            binding.etLastName.setError(requiredMsg)
            return false
        }

        if (binding.etEmail.isBlank()) {
            binding.etEmail.setError(requiredMsg)
            return false
        }
        return true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Calls the superclass first, then hands the same values to the picker so it can react to
        // the permission request it made.
        imagePickerModule.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Like the permission callback, this passes the picker its result so the selected image
        // can reach the callback set in onCreate.
        imagePickerModule.onActivityResult(requestCode, resultCode, data)
    }

    fun signUp() {
        val usernameStr = binding.etUsername.textString
        // The pattern accepts an empty string, so an empty username passes here and is then
        // flagged as required by validateInput. A name such as "kim_1" or "kim 1" fails here,
        // because the underscore and the space are outside the allowed class.
        if (!usernameStr.matches("^[a-zA-Z0-9]*$".toRegex())) {
            binding.etUsername.setError(getString(R.string.username_only_english))
            return
        }
        if (validateInput()) {
            viewModel.register(
                binding.etUsername.textString,
                binding.etPassword.textString,
                binding.etFirstName.textString,
                binding.etLastName.textString,
                binding.etEmail.textString,
                preference.language.apiValue,
                imageUri
            )
        }
    }
}
