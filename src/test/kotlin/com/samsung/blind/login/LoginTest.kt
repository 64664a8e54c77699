/*
 * Drives the login, registration and contact screens under Robolectric against the server that
 * ServerRule provides. Each test builds an activity and fills its fields or taps its buttons
 * through the small Activity extensions. It then checks the stored preferences, the next started
 * intent, the latest dialog or the server's own data. The helpers logInOn, registration and
 * assertSignUpRefused hold the setups that several tests repeat. JUnit makes a new test object,
 * and so a new rule, for every test, so the tests share no state.
 */
package com.samsung.blind.login

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.canhub.cropper.CropImageActivity
import com.samsung.blind.R
import com.samsung.blind.ServerRule
import com.samsung.blind.data.dao.BookCategoryDao
import com.samsung.blind.data.model.entity.AppCountry
import com.samsung.blind.data.model.entity.AppLanguage
import com.samsung.blind.data.model.entity.UserEntity
import com.samsung.blind.start.app
import com.samsung.blind.start.chooseInDialog
import com.samsung.blind.start.nextStarted
import com.samsung.blind.start.preference
import com.samsung.blind.start.snackbarText
import com.samsung.blind.ui.contact.ContactActivity
import com.samsung.blind.ui.home.HomeActivity
import com.samsung.blind.ui.login.LoginActivity
import com.samsung.blind.ui.login.blind.LoginBlindActivity
import com.samsung.blind.ui.login.volunteer.LoginVolunteerActivity
import com.samsung.blind.ui.login.volunteer.register.RegisterVolunteerActivity
import com.samsung.blind.waitUntil
import java.io.File
import java.nio.file.Files
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Issue 7: role, country and language, the logins, the forgotten password, registration and contact. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * JUnit runs this rule around every test; the registration tests read its server's data to see
     * what the app sent.
     */
    @get:Rule
    val rule = ServerRule()

    /**
     * A getter rather than a stored value, so the DI container is looked up on every use and not
     * when the test object is built.
     */
    private val di get() = (app as DIAware).di.direct

    /**
     * A missing view or a view of another type fails the test with an exception.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

    /**
     * The !! fails the test on an implicit intent, which has no component.
     */
    private fun started(intent: Intent) = intent.component!!.className

    @Test
    fun roleCountryAndLanguageAreStored() {
        // setup() takes the activity through create, start and resume, so its click listeners are
        // in place before the first tap.
        val login = buildActivity(LoginActivity::class.java).setup().get()
        login.tap(R.id.btnOpenLoginVolunteer)
        assertTrue(preference.isVolunteer)
        assertEquals(LoginVolunteerActivity::class.java.name, started(nextStarted()))

        login.tap(R.id.btnLoginSelectCountry)
        // The item is picked by the enum's ordinal, so this passes only while the dialog lists
        // countries in AppCountry's declaration order.
        chooseInDialog(AppCountry.BHUTHAN.ordinal)
        assertEquals(AppCountry.BHUTHAN, preference.country)
        val client: OkHttpClient = di.instance("blind")
        val apiUrl: String = di.instance("api_url")
        // it.request is the request as finally sent, so the path check also sees any change the
        // injected client makes; the chosen country must appear as the leading path segment.
        client.newCall(Request.Builder().url(apiUrl + "book/listCategory").build()).execute().use {
            assertEquals("/bt/book/listCategory", it.request.url.encodedPath)
        }

        login.tap(R.id.btnLoginSelectLanguage)
        chooseInDialog(AppLanguage.THAI.ordinal)
        assertEquals(AppLanguage.THAI, preference.language)
        // Choosing a language starts a new login intent; a screen built from that intent must
        // carry the stored language in its resources' locale.
        val rebuilt = buildActivity(LoginActivity::class.java, nextStarted()).setup().get()
        assertEquals("th", rebuilt.resources.configuration.locale.language)
    }

    /** Logs in on the screen with the seeded password: Home opens with the user stored. */
    private fun logInOn(screen: Class<out Activity>, username: String) {
        val login = buildActivity(screen).setup().get()
        login.type(R.id.etUsername, username)
        // Each seeded account's password is its username followed by "-pass".
        login.type(R.id.etPassword, "$username-pass")
        login.tap(R.id.btnLogin)
        assertEquals(HomeActivity::class.java.name, started(nextStarted()))
        assertEquals(username, preference.user.userName)
    }

    @Test
    fun blindLoginStoresUserCategoriesAndProfileThenOpensHome() {
        logInOn(LoginBlindActivity::class.java, "blind")
        // Login must also have fetched the profile and stored the categories; the count of 4 has
        // to match what the test server serves.
        assertEquals("Nok", preference.userProfile.profileInfo.firstName)
        assertEquals(4, di.instance<BookCategoryDao>().all().blockingFirst().size)
    }

    @Test
    fun emptyLoginFieldsSendNothing() {
        val login = buildActivity(LoginBlindActivity::class.java).setup().get()
        // Only the username is filled, so the password field stays empty.
        login.type(R.id.etUsername, "blind")
        login.tap(R.id.btnLogin)
        // Runs whatever the tap posted to the main looper, so a queued dialog or screen start
        // would show up in the checks below.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowDialog.getLatestDialog())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun volunteerLogsInWithPasswordAndWithFacebook() {
        logInOn(LoginVolunteerActivity::class.java, "volunteer")

        // Clears the stored user, so the name checked below can only come from the second login.
        preference.user = UserEntity()
        // The social-login button, with no password typed, must also end on Home as the volunteer
        // account.
        buildActivity(LoginVolunteerActivity::class.java).setup().get().tap(R.id.btnLoginFacebook)
        assertEquals(HomeActivity::class.java.name, started(nextStarted()))
        assertEquals("volunteer", preference.user.userName)
    }

    @Test
    fun volunteerScreenResetsPasswordAndOpensRegistrationAndContact() {
        val login = buildActivity(LoginVolunteerActivity::class.java).setup().get()
        login.tap(R.id.btnForgetPassword)
        // The cast fails the test unless the tap showed a MaterialDialog with an input field.
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.inputEditText!!.setText("volunteer@mail.example")
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        // The snackbar repeats the address typed into the dialog, so the two strings must stay in
        // step.
        assertEquals("A link to reset the password was sent to volunteer@mail.example", snackbarText(login))

        login.tap(R.id.btnOpenCreateVolunteerAccount)
        assertEquals(RegisterVolunteerActivity::class.java.name, started(nextStarted()))
        login.tap(R.id.btnContactAdmin)
        val contact = nextStarted()
        assertEquals(ContactActivity::class.java.name, started(contact))
        // The contact screen reads its audience from this extra: "Volunteer" here, "Blind" in the
        // contact test below.
        assertEquals("Volunteer", contact.getStringExtra(ContactActivity.EXTRA_CONTACT_TYPE))
    }

    /**
     * Fills every sign-up field on a new registration screen; only the username and the
     * confirmation vary, and a confirmation of "fon-pass" matches the password.
     */
    private fun registration(username: String, confirm: String) =
        buildActivity(RegisterVolunteerActivity::class.java).setup().get().apply {
            type(R.id.etUsername, username)
            type(R.id.etPassword, "fon-pass")
            type(R.id.etConfirmPassword, confirm)
            type(R.id.etFirstName, "Fon")
            type(R.id.etLastName, "Reader")
            type(R.id.etEmail, "fon@mail.example")
        }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun registrationWithPhotoCreatesTheVolunteer() {
        // Granted in advance, so that no permission request interrupts the picture chooser.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Robolectric keeps external storage (FileProvider's root) apart from its public folders (where ImageUtils
        // puts the pictures); on a device DCIM lies in external storage
        val dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).apply { mkdirs() }
        // createSymbolicLink throws if the link path already exists.
        Files.createSymbolicLink(File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM).toPath(), dcim.toPath())
        val register = registration("fon01", "fon-pass")
        val photo = File(app.cacheDir, "photo.png")
        // The test's NATIVE graphics mode makes Bitmap encode real PNG bytes, which the cropper
        // then has to decode.
        photo.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        // the photo from the gallery, then the cropper
        register.tap(R.id.ivCurrentProfile)
        // Index 1 is the gallery entry of the chooser.
        chooseInDialog(1)
        val registerShadow = shadowOf(register)
        // Answers the screen's gallery request with the photo's file URI; the screen then starts
        // the cropper for a result.
        registerShadow.receiveResult(registerShadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val cropIntent = registerShadow.nextStartedActivityForResult.intent
        // The cropper runs as a real activity from the intent the screen sent, and its OK button
        // is found by its text.
        val crop = buildActivity(CropImageActivity::class.java, cropIntent).setup().get()
        findButton(crop.window.decorView, app.getString(android.R.string.ok))!!.performClick()
        // Hands the cropper's own result code and intent back to the registration screen.
        registerShadow.receiveResult(cropIntent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)

        register.tap(R.id.btnSignUp)
        // The sign-up reply comes asynchronously, so the test waits for the screen to finish
        // before reading the server's data.
        waitUntil { register.isFinishing }
        // first throws if no user named fon01 was created.
        val user = synchronized(rule.server.backend) { rule.server.data.users.first { it.username == "fon01" } }
        assertEquals("Reader", user.lastName)
        // A non-empty image shows that the cropped photo went out with the sign-up.
        assertTrue(user.image.isNotEmpty())
    }

    /**
     * Depth-first search of the view tree; returns the first Button in child order whose text
     * matches exactly, or null when there is none.
     */
    private fun findButton(view: View, text: String): Button? = when {
        view is Button && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findButton(view.getChildAt(it), text) }
        else -> null
    }

    /** Sign-up refused with the message on the field, and nothing sent (no progress dialog). */
    private fun assertSignUpRefused(username: String, confirm: String, field: Int, message: Int) {
        val register = registration(username, confirm)
        register.tap(R.id.btnSignUp)
        // The error must be the message string as resolved by the screen's own resources, shown on
        // the given field.
        assertEquals(register.getString(message), register.findViewById<EditText>(field).error)
        assertNull(ShadowDialog.getLatestDialog())
    }

    /**
     * The username is valid, so only the password mismatch can be the reason for the refusal.
     */
    @Test
    fun differentPasswordsStopRegistration() =
        assertSignUpRefused("fon01", "other-pass", R.id.etConfirmPassword, R.string.password_not_match)

    /**
     * The passwords match, so only the non-ASCII letters in the username can cause the refusal.
     */
    @Test
    fun nonAsciiUsernameIsRefused() = assertSignUpRefused("ฝน01", "fon-pass", R.id.etUsername, R.string.username_only_english)

    @Test
    fun contactOpensMessengerPagesMapAndMails() {
        val contact = buildActivity(ContactActivity::class.java, Intent(app, ContactActivity::class.java)
            .putExtra(ContactActivity.EXTRA_CONTACT_TYPE, "Blind")).setup().get()
        contact.tap(R.id.btnContactAdmin)
        // With no app registered for the messenger link, the admin button falls back to the https
        // link.
        assertEquals("https://m.me/1000000000000000", nextStarted().dataString)
        // Registers a handler for the messenger URI, so the next tap is expected to open that URI
        // instead of the web link.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("fb-messenger://user/1000000000000000")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "messenger"; name = "Chat" } })
        contact.tap(R.id.btnContactAdmin)
        assertEquals("fb-messenger://user/1000000000000000", nextStarted().dataString)

        // Each web button is checked for its link and for a bare http: selector, so apps are
        // matched against a plain web URI rather than the full link.
        mapOf(R.id.btnFindUsOnFacebook to "https://www.facebook.com/examplelibrarypage", R.id.btnWebsite to "https://www.facebook.com/exampleteampage",
            R.id.btnMapContact to "https://goo.gl/maps/ExampleMapLink").forEach { (button, url) ->
            contact.tap(button)
            val intent = nextStarted()
            assertEquals(url, intent.dataString)
            assertEquals("http:", intent.selector!!.dataString)
        }

        // The mail buttons start an intent that wraps the mail in EXTRA_INTENT; the wrapped mail
        // has a mailto: selector, one recipient and a subject that begins with the button's fixed
        // prefix.
        mapOf(R.id.btnReport to "[Android Blind] - Report Problem", R.id.btnDelete to "[Android] - Request to Delete Account").forEach { (button, subject) ->
            contact.tap(button)
            val mail = nextStarted().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals("mailto:", mail.selector!!.dataString)
            assertEquals("support@library.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
            assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.startsWith(subject))
        }
    }
}
