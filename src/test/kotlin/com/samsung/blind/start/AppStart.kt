/*
 * Walks the app from its launcher intent through each activity it starts in turn, against a stub
 * server, and saves every screen as a PNG. start() brings the server up, puts its base URL in the
 * blind.server system property and grants every permission the manifest requests. It then hands
 * the launch intent to follow(). The finally block clears the property and stops the server even
 * when a screen throws. follow() sets up each activity, waits for it to start another, takes a
 * screenshot and loops on the started intent until a screen starts none within WAIT_SECONDS.
 */
package com.samsung.blind.start

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import com.samsung.blind.waitUntil
import java.io.File
import java.net.BindException
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * The start command's host, not a test (the normal test run leaves it out: pom.xml, surefire excludes). It starts
 * the replacement server (stubs/server) on 127.0.0.1:8080, or on a free port when 8080 is taken, grants the
 * permissions the manifest asks for as a user would, and runs the app from MainApplication and the launcher activity
 * of its manifest. It follows each activity the app starts to the first screen that starts none within WAIT_SECONDS,
 * the one that waits for the user, printing each screen and saving a screenshot of it in target/screens/.
 *
 *     build/prepare.sh && mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    private val WAIT_SECONDS = 10L

    @Test
    fun start() {
        // Port 8080 is tried first. A BindException means it is taken, so the no-argument start
        // picks another port, and baseUrl reports whichever port was bound.
        val server = try { StubServer.start(8080) } catch (e: BindException) { StubServer.start() }
        System.setProperty("blind.server", server.baseUrl)
        println("Replacement server on ${server.baseUrl}")
        try {
            val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
            // requestedPermissions is null when the manifest requests none, and orEmpty turns that
            // into an empty vararg.
            shadowOf(app).grantPermissions(*info.requestedPermissions.orEmpty())
            follow(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        } finally {
            System.clearProperty("blind.server")
            server.stop()
        }
    }

    private fun follow(launch: Intent) {
        // Screenshots from earlier runs are deleted, so the folder holds only this run's screens.
        val folder = File("target/screens").apply { deleteRecursively(); mkdirs() }
        var intent: Intent? = launch
        var count = 0
        var previous: ActivityController<out Activity>? = null
        while (intent != null) {
            // An intent without a component ends the walk, because there is no class to build.
            val name = intent.component?.className ?: break
            // The earlier screen is paused and stopped before the new one is set up, as in a real
            // transition. It is destroyed only when it called finish itself.
            previous?.pause()?.stop()?.also { if (it.get().isFinishing) it.destroy() }
            val controller = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent).setup()
            val activity = controller.get()

            var next: Intent? = null
            try {
                // Each read of nextStartedActivity removes the intent it returns, so the intent is
                // captured into next from inside the condition.
                waitUntil(WAIT_SECONDS) { shadowOf(app).nextStartedActivity?.also { next = it } != null }
            } catch (e: IllegalStateException) {
                // nothing started: this screen waits for the user
                if (e.message?.startsWith("condition not met") != true) throw e
            }
            count++
            val file = File(folder, "%02d-%s.png".format(count, activity.javaClass.simpleName))
            screenshot(activity, file)
            println("Screen $count: $name \"${activity.title}\" -> $file" + if (next == null) " (waits for the user)" else "")
            previous = controller
            intent = next
        }
    }

    private fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        // setup() has already laid out the decor view, so width and height are its real size.
        // Bitmap.createBitmap throws on a zero size.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
