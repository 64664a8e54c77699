/*
 * Helpers for the book tests. They reach the app's Kodein container, put a seeded user's token
 * into the preferences, build activities through their whole start-up, and wait for dialogs, list
 * rows, started intents and finish results before reading them. Because each helper waits first, a
 * test can call it straight after the click that causes the change.
 */
package com.samsung.blind.book

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.samsung.blind.ServerRule
import com.samsung.blind.data.model.entity.UserEntity
import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.waitUntil
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// Shared steps of the book screens' tests: log in against the replacement server, start a screen, work its dialogs and lists.
val app get() = RuntimeEnvironment.getApplication()

/**
 * Looks up an instance by its reified type in the application's container; the cast fails if the
 * application is not DIAware.
 */
inline fun <reified T : Any> di(): T = (app as DIAware).direct.instance()

/**
 * Must run before a screen starts so the screen reads this user; first() throws if no seeded user
 * has that name.
 */
fun ServerRule.login(username: String) {
    val user = server.data.users.first { it.username == username }
    di<AppPreference>().apply {
        this.user = UserEntity(userId = user.id, userName = username, jwt = server.tokenFor(username))
        isVolunteer = user.role == "volunteer"
    }
}

/**
 * setClass points the given intent at cls, so an intent taken from another screen's startActivity
 * can be replayed; setup() drives the activity through create, start and resume.
 */
fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent()): T =
    Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get()

fun dialog(): MaterialDialog {
    // a screen's progress dialog (not a MaterialDialog) may still be the latest while the call runs
    waitUntil { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true }
    return ShadowDialog.getLatestDialog() as MaterialDialog
}

/**
 * Clicks the row at the item's position in items; for an unknown text, indexOfFirst gives -1 and
 * the list lookup throws.
 */
fun MaterialDialog.pick(text: String) = recyclerView.rows(items!!.size)[items!!.indexOfFirst { it == text }].performClick()

fun MaterialDialog.enter(text: String) {
    inputEditText!!.setText(text)
    yes()
}

fun MaterialDialog.yes() = getActionButton(DialogAction.POSITIVE).performClick()

/** The row views of a list once it holds [count] rows. */
fun RecyclerView.rows(count: Int): List<View> {
    // Requiring childCount as well as itemCount means the rows are laid out, not only known to the
    // adapter; a list with more items than fit on screen never satisfies it.
    waitUntil { adapter?.itemCount == count && childCount == count }
    return (0 until childCount).map { getChildAt(it) }
}

fun Activity.nextStarted(): Intent {
    // Peeking first leaves the intent queued while waiting; nextStartedActivity then removes it,
    // so the next call sees the following start.
    waitUntil { shadowOf(this).peekNextStartedActivity() != null }
    return shadowOf(this).nextStartedActivity
}

/** Waits for the result the screen set when it finished. */
fun Activity.result(): Intent? {
    waitUntil { isFinishing }
    return shadowOf(this).resultIntent
}
