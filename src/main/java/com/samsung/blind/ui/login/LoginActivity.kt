/*
 * Lets the user pick the blind or volunteer login flow, saving that choice in the shared
 * preference before opening the matching screen. The country and language pickers list the enum
 * values in declaration order, so the tapped position maps straight back to the same enum entry.
 */
package com.samsung.blind.ui.login

import android.os.Bundle
import com.afollestad.materialdialogs.MaterialDialog
import com.samsung.blind.R
import com.samsung.blind.data.model.entity.AppCountry
import com.samsung.blind.data.model.entity.AppLanguage
import com.samsung.blind.databinding.ActivityLoginBinding
import com.samsung.blind.ui.login.blind.LoginBlindActivity
import com.samsung.blind.ui.login.volunteer.LoginVolunteerActivity
import com.samsung.common.base.BaseActivity

class LoginActivity : BaseActivity(R.layout.activity_login) {

    private lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnOpenLoginBlind.setOnClickListener {
            preference.isVolunteer = false
            startActivity<LoginBlindActivity>()
        }

        binding.btnOpenLoginVolunteer.setOnClickListener {
            preference.isVolunteer = true
            startActivity<LoginVolunteerActivity>()
        }

        // Both buttons show the stored values as soon as the screen opens, before any dialog is
        // used.
        binding.btnLoginSelectCountry.setText(preference.country.textRes)
        binding.btnLoginSelectLanguage.setText(preference.language.textRes)

        binding.btnLoginSelectCountry.setOnClickListener {
            MaterialDialog.Builder(this)
                .title(R.string.login_select_country_title)
                .items(AppCountry.values().map { getString(it.textRes) })
                .itemsCallback { _, _, position, _ ->
                    preference.country = AppCountry.values()[position]
                    // The label is reread from the preference after saving, so it shows the value
                    // now stored.
                    binding.btnLoginSelectCountry.setText(preference.country.textRes)
                }
                .show()
        }

        binding.btnLoginSelectLanguage.setOnClickListener {
            MaterialDialog.Builder(this)
                .title(R.string.login_select_language_title)
                .items(AppLanguage.values().map { getString(it.textRes) })
                .itemsCallback { _, _, position, _ ->
                    preference.language = AppLanguage.values()[position]
                    // A language change clears the whole task and relaunches this screen, so no
                    // older screen with the previous language stays on the back stack; a country
                    // change only relabels its button.
                    finishAffinity()
                    startActivity<LoginActivity>()
                }
                .show()
        }
    }
}
