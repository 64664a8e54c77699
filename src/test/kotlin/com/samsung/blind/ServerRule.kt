/*
 * JUnit rule wrapped around each Robolectric test. Before the test, it clears leftover AppCompat
 * activities and PaperDB storage, starts the stub server and publishes its base URL in the
 * blind.server system property. After the test, it lets pending UI time out, withdraws the
 * property, stops the server, and resets night mode and storage. waitUntil is the polling loop the
 * screen tests use.
 */
package com.samsung.blind

import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import io.paperdb.Paper
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Starts the replacement server (stubs/server) for one test, with no stored settings, and points the app's addresses at it. */
class ServerRule : ExternalResource() {
    /**
     * Declared as a var because a test may stop the server and put a newly started one here.
     */
    lateinit var server: StubServer

    override fun before() {
        forgetEarlierActivities()
        // PaperDB keeps its books in a static cache that outlives each test's application: start from none.
        Paper.book().destroy()
        server = StubServer.start()
        System.setProperty("blind.server", server.baseUrl)
    }

    override fun after() {
        // A snackbar still up would keep the next test's from showing: let it time out.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        System.clearProperty("blind.server")
        server.stop()
        // The next test's application applies the stored theme as it starts: leave the default, with none stored.
        forgetEarlierActivities()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        Paper.book().destroy()
    }

    /** AppCompat recreates every activity that it still holds when the night mode changes, earlier tests' leftovers too. */
    private fun forgetEarlierActivities() =
        AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").run { isAccessible = true; (get(null) as MutableCollection<*>).clear() }
}

/** Runs the main looper until [done] holds, while the app's background threads do their real work. */
fun waitUntil(seconds: Long = 15, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    // The condition is checked after each idle and before the deadline test, so a condition first
    // met on the last pass still returns. Past the deadline, check throws IllegalStateException;
    // the 20 ms sleep gives background threads time to finish.
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "condition not met in $seconds s" }
        Thread.sleep(20)
    }
}
