/*
 * Checks where the splash activity sends the user depending on the stored login and the server's
 * welcome setting, and what the welcome screen's buttons do. splash() grants the phone-state
 * permission, runs MainActivity and returns the intent it starts. Each test therefore arranges the
 * server or the preference before calling it. The stub server comes from ServerRule.
 */
package com.samsung.blind.start

import android.Manifest
import android.content.Intent
import android.widget.Button
import com.samsung.blind.R
import com.samsung.blind.ServerRule
import com.samsung.blind.ui.MainActivity
import com.samsung.blind.ui.home.HomeActivity
import com.samsung.blind.ui.login.LoginActivity
import com.samsung.blind.ui.welcomscreen.WelcomeScreenActivity
import com.samsung.blind.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 6: the splash leads to login, home or the welcome screen, and the welcome screen leads on. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val rule = ServerRule()

    private fun splash(): Intent {
        // The permission is granted before the activity is set up, so MainActivity finds it
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        return nextStarted()
    }

    @Test
    fun withoutStoredLoginTheSplashOpensLogin() {
        assertEquals(LoginActivity::class.java.name, splash().component!!.className)
    }

    @Test
    fun withStoredLoginTheSplashOpensHome() {
        logIn(rule.server, "blind")
        assertEquals(HomeActivity::class.java.name, splash().component!!.className)
    }

    @Test
    fun welcomeScreenShowsTheServersTextsAndSkipLeadsOn() {
        rule.server.setWelcomeAds(true)
        // The server's welcome data sets the skip button's delay to 1 s, which keeps the later
        // wait for the button short. The data is changed under the backend lock.
        synchronized(rule.server.backend) { rule.server.data.welcome.addProperty("button3_delay_sec", 1) }
        val intent = splash()
        assertEquals(WelcomeScreenActivity::class.java.name, intent.component!!.className)

        val welcome = Robolectric.buildActivity(WelcomeScreenActivity::class.java, intent).setup().get()
        val button1 = welcome.findViewById<Button>(R.id.welcomeButton1)
        val skip = welcome.findViewById<Button>(R.id.skipButton)
        assertEquals("About the library", button1.text)
        assertEquals("How to listen", welcome.findViewById<Button>(R.id.welcomeButton2).text)
        assertEquals("Skip", skip.text)

        button1.performClick()
        // The started intent wraps the one that opens the page in EXTRA_INTENT. That inner
        // intent's data is the page URL on the stub server.
        val page = nextStarted().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data.toString()
        assertEquals(rule.server.baseUrl + "/pages/about", page)

        // Skip starts disabled and becomes enabled only after button3_delay_sec has passed.
        assertFalse(skip.isEnabled)
        waitUntil { skip.isEnabled }
        skip.performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
    }
}
