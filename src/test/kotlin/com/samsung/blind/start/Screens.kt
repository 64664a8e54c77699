/*
 * Shared helpers that reach the running application, its stored preference, and what the app shows
 * or starts next. Each waiting helper polls through waitUntil and captures the matching value
 * inside the condition, so the caller gets the very object that satisfied it.
 */
package com.samsung.blind.start

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.samsung.blind.data.model.entity.UserEntity
import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.waitUntil
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** Shared steps of the start, login and other-screen tests. */
val app: Application get() = RuntimeEnvironment.getApplication()

/**
 * The preference comes from the application's Kodein container, so a test reads and writes the
 * same instance the app uses.
 */
val preference: AppPreference get() = (app as DIAware).di.direct.instance()

/** Stores a login for a seeded user, as a finished login would. */
fun logIn(server: StubServer, username: String) {
    // The seeded users are read under the backend lock. first throws when no user has that name.
    val id = synchronized(server.backend) { server.data.users.first { it.username == username }.id }
    preference.user = UserEntity(userId = id, userName = username, jwt = server.tokenFor(username))
}

/** Waits for the next activity the app starts and returns its intent. */
fun nextStarted(): Intent {
    var intent: Intent? = null
    // nextStartedActivity removes what it returns, so the intent is kept from within the
    // condition. A second call waits for a further start.
    waitUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
    return intent!!
}

/** Taps an item of the list dialog on screen. */
fun chooseInDialog(index: Int) {
    // Idling the main looper first lets a dialog posted by an earlier click show and lay out its
    // list. Without it, the view holder for the index may be absent.
    shadowOf(Looper.getMainLooper()).idle()
    (ShadowDialog.getLatestDialog() as MaterialDialog).recyclerView
        .findViewHolderForAdapterPosition(index)!!.itemView.performClick()
}

/** The text of the snackbar on screen, once one shows. */
fun snackbarText(activity: android.app.Activity): String {
    var text: TextView? = null
    waitUntil { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.also { text = it } != null }
    return text!!.text.toString()
}
