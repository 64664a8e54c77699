package com.samsung.blind

import android.os.Looper
import io.paperdb.Paper
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Starts the replacement server (stubs/server) for one test, with no stored settings, and points the app's addresses at it. */
class ServerRule : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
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
    }
}

/** Runs the main looper until [done] holds, while the app's background threads do their real work. */
fun waitUntil(seconds: Long = 15, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "condition not met in $seconds s" }
        Thread.sleep(20)
    }
}
