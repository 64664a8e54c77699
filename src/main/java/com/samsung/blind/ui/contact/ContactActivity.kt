/*
 * Shows a contact screen whose buttons each hand off to an external app by intent: a Messenger
 * chat with a web fallback, browser links for two pages and a map, and two support emails
 * pre-filled with device details. Each handler builds its intents locally and shares no state.
 * Only reportProblem reads the launching intent, putting EXTRA_CONTACT_TYPE into its subject line.
 */
package com.samsung.blind.ui.contact

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.samsung.blind.R
import com.samsung.blind.databinding.ActivityContactBinding
import com.samsung.common.base.BaseActivity

class ContactActivity : BaseActivity(R.layout.activity_contact) {

    private lateinit var binding: ActivityContactBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        binding.btnContactAdmin.setOnClickListener {
            contactAdmin()
        }

        binding.btnFindUsOnFacebook.setOnClickListener {
            openLibraryWebsite("https://www.facebook.com/examplelibrarypage")
        }

        binding.btnWebsite.setOnClickListener {
            openLibraryWebsite("https://www.facebook.com/exampleteampage")
        }

        binding.btnReport.setOnClickListener {
            reportProblem()
        }

        binding.btnDelete.setOnClickListener {
            requestToDeleteAccount()
        }

        binding.btnMapContact.setOnClickListener {
            openLibraryGoogleMap()
        }
    }

    /**
     * Messenger
     */
    private fun contactAdmin() {
        fun getMessengerPageIntent(id: String): Intent {
            return Intent(Intent.ACTION_VIEW, Uri.parse("fb-messenger://user/$id"))
        }

        fun getFallBackIntent(id: String): Intent {
            return Intent(Intent.ACTION_VIEW, Uri.parse("https://m.me/$id"))
        }

        val pageId = "1000000000000000"

        var intent = getMessengerPageIntent(pageId)
        // An empty list means no installed activity handles the fb-messenger scheme, so the https
        // link is used instead.
        if (packageManager.queryIntentActivities(intent, 0).isEmpty()) {
            // if FaceBook messenger app is not installed:
            intent = getFallBackIntent(pageId)
        }
        startActivity(intent)
    }

    /**
     * Facebook
     */
    private fun openLibraryWebsite(
        url: String
    ) {
        // This intent only picks the handler as the selector: any browsable app that views http
        // links. The real URL is then delivered to that app, so it opens in a browser rather than
        // in an app that claims the host.
        val websitesIntent = Intent()
            .setAction(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(Uri.parse("http:"))

        val intent = Intent()
            .setAction(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(Uri.parse(url))
        intent.selector = websitesIntent

        startActivity(intent)
    }

    private fun reportProblem() {
        // If the launching intent has no EXTRA_CONTACT_TYPE, getStringExtra returns null and the
        // subject shows the text null.
        val title =
            "[Android ${intent.getStringExtra(EXTRA_CONTACT_TYPE)}] - Report Problem - ABC V.3.2.3"
        // The leading blank lines leave room for the user to type above the separator and device
        // details.
        var content = "\n\n-------\n"
        content += "App version: 3.2.3\n"
        content += "Android version: ${Build.VERSION.SDK_INT}\n"
        content += "Brand: ${Build.MANUFACTURER}\n"
        content += "Model: ${Build.MODEL}"

        // The mailto selector limits the choice to email apps, while the outer intent's extras
        // carry recipient, subject and body.
        val emptyEmailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
        }

        val intent = Intent(Intent.ACTION_SENDTO).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf("support@library.example"))
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(Intent.EXTRA_TEXT, content)
            selector = emptyEmailIntent
        }
        // createChooser asks the user to pick an app each time, with the subject as the chooser
        // title.
        startActivity(Intent.createChooser(intent, title))
    }

    private fun requestToDeleteAccount() {
        // Same email flow as reportProblem, but the subject uses the app name resource instead of
        // the contact type extra.
        val title =
            "[Android] - Request to Delete Account - ${getString(R.string.app_name)} V.3.2.3"
        var content = "\n\n-------\n"
        content += "App version: 3.2.3(3002030)\n"
        content += "Android version: ${Build.VERSION.SDK_INT}\n"
        content += "Brand: ${Build.MANUFACTURER}\n"
        content += "Model: ${Build.MODEL}"

        val emptyEmailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
        }

        val intent = Intent(Intent.ACTION_SENDTO).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf("support@library.example"))
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(Intent.EXTRA_TEXT, content)
            selector = emptyEmailIntent
        }
        startActivity(Intent.createChooser(intent, title))
    }

    /**
     * Google Map
     */
    private fun openLibraryGoogleMap() {
        // Same browser selector as openLibraryWebsite, so the map link goes to a browsable http
        // handler.
        val websitesIntent = Intent()
            .setAction(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(Uri.parse("http:"))

        val intent = Intent()
            .setAction(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(Uri.parse("https://goo.gl/maps/ExampleMapLink"))
        intent.selector = websitesIntent

        startActivity(intent)
    }

    companion object {
        /**
         * Key that a caller sets to label the problem report subject; only reportProblem reads it.
         */
        const val EXTRA_CONTACT_TYPE = "EXTRA_CONTACT_TYPE"
    }
}
