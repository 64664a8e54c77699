/*
 * Signs a volunteer in with a username and password or through a Facebook login, and also offers
 * password recovery, account registration and a contact form. Button taps and the keyboard send
 * action call into LoginVolunteerViewModel, and its relays come back into handlers bound in
 * onCreate. A Facebook login result arrives in onActivityResult and is handed to the
 * CallbackManager, which calls onSuccess, onCancel or onError on this activity. onSuccess passes
 * the access token on to the view model, and the screen moves on only when loginSuccess fires.
 */
package com.samsung.blind.ui.login.volunteer

import android.content.Intent
import android.os.Bundle
import android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.afollestad.materialdialogs.MaterialDialog
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.samsung.blind.R
import com.samsung.blind.databinding.ActivityLoginVolunteerBinding
import com.samsung.blind.ui.contact.ContactActivity
import com.samsung.blind.ui.home.HomeActivity
import com.samsung.blind.ui.login.volunteer.register.RegisterVolunteerActivity
import com.samsung.common.base.BaseActivity
import com.samsung.common.extension.onImeAction
import com.samsung.common.extension.setDrawableStart
import com.samsung.common.logD
import org.kodein.di.instance

class LoginVolunteerActivity : BaseActivity(R.layout.activity_login_volunteer), FacebookCallback<LoginResult> {
    private lateinit var binding: ActivityLoginVolunteerBinding

    override fun onError(error: FacebookException) {
        toast("Error: ${error.message}")
        logD("Error: ${error.message}")
    }

    override fun onCancel() {
        logD("Cancel")
    }

    /**
     * The token is only passed to the view model here; moving to the home screen waits for
     * loginSuccess, the same path that password login uses.
     */
    override fun onSuccess(result: LoginResult) {
        logD("Token " + result.accessToken?.token)
        val token = result.accessToken.token
        viewModel.loginFacebook(token)
    }

    // View model instances are resolved from the DI container
    val viewModel: LoginVolunteerViewModel by lazy {
        // The factory ignores modelClass and returns the instance from the DI container;
        // ViewModelProviders keeps that instance in the activity's store, so after a rotation the
        // same view model is reused.
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val prop by this@LoginVolunteerActivity.instance<LoginVolunteerViewModel>()
                @Suppress("UNCHECKED_CAST")
                return prop as T
            }
        }).get(LoginVolunteerViewModel::class.java)
    }
    val callbackManager by lazy { CallbackManager.Factory.create() }
    /**
     * The read permissions asked of Facebook on each login attempt.
     */
    val DEFAULT_PERMISSIONS = listOf("public_profile", "email")
    val loginManager by lazy { LoginManager.getInstance() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginVolunteerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The callback is registered before any click listener exists, so every login result can
        // reach this activity.
        loginManager.registerCallback(callbackManager, this)

        binding.btnLoginFacebook.setDrawableStart(R.drawable.ic_login_facebook, R.color.white)
        binding.btnLoginFacebook.setOnClickListener {
            loginManager.logInWithReadPermissions(this, DEFAULT_PERMISSIONS)
        }

        binding.btnLogin.setOnClickListener { login() }

        binding.etPassword.onImeAction(EditorInfo.IME_ACTION_SEND) {
            binding.etPassword.hideKeyboard()
            login()
        }

        binding.btnOpenCreateVolunteerAccount.setOnClickListener {
            startActivity(Intent(this, RegisterVolunteerActivity::class.java))
        }

        binding.btnForgetPassword.setOnClickListener {
            MaterialDialog.Builder(this)
                .title(R.string.forget_password)
                .content(R.string.forget_password_description)
                .inputType(TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                .input(getString(R.string.e_mail), "") { _, input ->
                    viewModel.forgetPassword(input.toString())
                }.show()
        }

        binding.btnContactAdmin.setOnClickListener {
            Intent(this, ContactActivity::class.java).apply {
                // Marks the contact request as coming from a volunteer.
                putExtra(ContactActivity.EXTRA_CONTACT_TYPE, "Volunteer")
            }.let {
                startActivity(it)
            }
        }

        viewModel.forgetPasswordSuccess.bindNext {
            snackBar(it)
        }

        viewModel.loginSuccess.bindNext {
            startActivity(Intent(this, HomeActivity::class.java))
            // finishAffinity closes this task's login screens, so pressing back on the home screen
            // does not return to login.
            finishAffinity()
        }

        viewModel.progress.bindDialog()
        viewModel.error.bindError()
    }

    fun login() {
        val username = binding.etUsername.text.toString()
        val password = binding.etPassword.text.toString()
        // If either field is empty, nothing is sent and no message is shown; text made only of
        // spaces is not trimmed, so it still counts as filled.
        if (username.isNotEmpty() && password.isNotEmpty()) {
            viewModel.login(username, password)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without this forward, the Facebook SDK never receives the login result and none of the
        // three callbacks run.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }
}
