/*
 * Collects a username and password for the blind user and passes them to LoginBlindViewModel,
 * where the button and the keyboard's send action both go through login(). The screen reacts to
 * the view model's loginSuccess, progress and error streams and opens the home screen on success.
 * A contact button opens ContactActivity tagged with the "Blind" contact type.
 */
package com.samsung.blind.ui.login.blind

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.samsung.blind.R
import com.samsung.blind.databinding.ActivityLoginBlindBinding
import com.samsung.blind.ui.contact.ContactActivity
import com.samsung.blind.ui.home.HomeActivity
import com.samsung.common.base.BaseActivity
import com.samsung.common.extension.onImeAction
import org.kodein.di.instance

class LoginBlindActivity : BaseActivity(R.layout.activity_login_blind) {

    private lateinit var binding: ActivityLoginBlindBinding

    // The view model instance is resolved from the DI container
    val viewModel: LoginBlindViewModel by lazy {
        // The factory ignores modelClass and returns the container's instance; the provider keeps
        // the model it gets for this activity.
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val prop: LoginBlindViewModel by instance()
                // The cast holds only because get below always asks for LoginBlindViewModel.
                @Suppress("UNCHECKED_CAST")
                return prop as T
            }
        }).get(LoginBlindViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBlindBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnLogin.setOnClickListener {
            login()
        }

        binding.etPassword.onImeAction(EditorInfo.IME_ACTION_SEND) {
            binding.etPassword.hideKeyboard()
            login()
        }

        binding.btnContactAdmin.setOnClickListener {
            startActivity<ContactActivity> {
                putExtra(ContactActivity.EXTRA_CONTACT_TYPE, "Blind")
            }
        }

        // This subscribes in onCreate, before any login() call can emit.
        viewModel.loginSuccess
            .bindNext {
                startActivity<HomeActivity>()
                // Finishing the affinity after starting home means back cannot return to the login
                // screens.
                finishAffinity()
            }

        viewModel.progress.bindDialog()
        viewModel.error.bindError()
    }

    fun login() {
        val username = binding.etUsername.text.toString()
        val password = binding.etPassword.text.toString()

        // If either field is empty, nothing happens and no message is shown.
        if (username.isNotEmpty() && password.isNotEmpty()) {
            viewModel.login(username, password)
        }
    }
}
