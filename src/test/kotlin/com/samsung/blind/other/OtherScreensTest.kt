/*
 * Checks four smaller screens under Robolectric: the deep-link entry, notification detail, simple
 * list and profile editor. Deep links are fed to DeeplinkActivity as VIEW intents through open,
 * and the tests read the outcome from the started intents. The other screens are built with their
 * extras and read through their views and shadows. Only the profile test uses the server of
 * ServerRule: it logs in first and reads the saved names back from the server's data.
 */
package com.samsung.blind.other

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Parcelable
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.samsung.blind.R
import com.samsung.blind.ServerRule
import com.samsung.blind.data.extension.formatDDMMYYYY
import com.samsung.blind.data.model.entity.Book
import com.samsung.blind.data.model.entity.NotificationEntity
import com.samsung.blind.data.model.entity.UserProfileInfoEntity
import com.samsung.blind.start.app
import com.samsung.blind.start.logIn
import com.samsung.blind.start.nextStarted
import com.samsung.blind.ui.article.detail.ArticleDetailActivity
import com.samsung.blind.ui.book.detail.BookDetailActivity
import com.samsung.blind.ui.deeplink.DeeplinkActivity
import com.samsung.blind.ui.home.HomeActivity
import com.samsung.blind.ui.notificationdetail.NotificationDetailActivity
import com.samsung.blind.ui.profile.edit.EditProfileActivity
import com.samsung.blind.ui.simplelist.SimpleListActivity
import com.samsung.blind.ui.simplelist.SimpleListExtraModel
import com.samsung.blind.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 13: deep links, notification detail, simple list and edit profile. */
@RunWith(RobolectricTestRunner::class)
class OtherScreensTest {
    @get:Rule
    val rule = ServerRule()

    /**
     * Returns the controller after setup, so callers call get() only when they need the activity
     * itself.
     */
    private fun open(link: String) = buildActivity(DeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()

    private fun started(intent: Intent) = intent.component!!.className

    @Test
    fun bookAndArticleLinksOpenTheDetailAboveHome() {
        // nextStarted() takes the last started first: the detail, then Home below it
        open("blind://book?id=3")
        val book = nextStarted()
        assertEquals(BookDetailActivity::class.java.name, started(book))
        // The id comes from the link's query as a Long; a missing extra would read as the default
        // 0.
        assertEquals(3L, book.getLongExtra("EXTRA_BOOK_ID", 0))
        assertEquals(HomeActivity::class.java.name, started(nextStarted()))

        open("blind://article?id=5")
        val article = nextStarted()
        assertEquals(ArticleDetailActivity::class.java.name, started(article))
        assertEquals(5L, article.getLongExtra("EXTRA_ARTICLE_ID", 0))
        assertEquals(HomeActivity::class.java.name, started(nextStarted()))
    }

    @Test
    fun bookAndArticleLinksWithoutANumericIdOnlyClose() {
        // A non-numeric id and an absent id are treated alike: the screen finishes during setup.
        listOf("blind://book?id=three", "blind://article").forEach { assertTrue(open(it).get().isFinishing) }
        // Reads the shadow's queue directly, since it gives null when nothing was started.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun linkWithAnotherHostOpensHome() {
        // A host other than book or article falls back to Home, and the link screen closes.
        val link = open("blind://profile").get()
        assertEquals(HomeActivity::class.java.name, started(nextStarted()))
        assertTrue(link.isFinishing)
    }

    @Test
    fun notificationDetailShowsTheNotification() {
        // The title, text and sender are checked below; the last Long is the time, shown through
        // formatDDMMYYYY.
        val notification = NotificationEntity(7, "New chapter", "Chapter 2 is recorded", "Library", false, 1700000000000)
        val detail = buildActivity(NotificationDetailActivity::class.java, Intent(app, NotificationDetailActivity::class.java)
            .putExtra(NotificationDetailActivity.EXTRA_NOTIFICATION, notification)).setup().get()
        fun text(id: Int) = detail.findViewById<TextView>(id).text.toString()
        assertEquals("Library", text(R.id.tvNotificationDetailSender))
        assertEquals("New chapter", text(R.id.tvNotificationDetailTitle))
        assertEquals("Chapter 2 is recorded", text(R.id.tvNotificationDetailText))
        // Formats with the same extension rather than comparing to a fixed string, so the check
        // holds in any time zone.
        assertEquals(1700000000000.formatDDMMYYYY(), text(R.id.tvNotificationDetailTime))
    }

    @Test
    fun simpleListOpensTheDetailAndClosesOnItsOkResult() {
        val model = SimpleListExtraModel<Parcelable>(R.string.book_shelf_favorite_list, listOf(Book(id = 4, name = "The Quiet Garden", type = 1)))
        val list = buildActivity(SimpleListActivity::class.java, Intent(app, SimpleListActivity::class.java)
            .putExtra(SimpleListActivity.EXTRA_MODEL, model).putExtra(SimpleListActivity.EXTRA_IS_EXAMPLE, true)).setup().get()
        assertEquals(list.getString(R.string.book_shelf_favorite_list), list.supportActionBar!!.title)

        // The RecyclerView lays out its rows in posted work, so the holder at position 0 exists
        // only after idling.
        shadowOf(Looper.getMainLooper()).idle()
        val row = list.findViewById<RecyclerView>(R.id.rvList).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("The Quiet Garden", row.findViewById<TextView>(R.id.tvItemBookName).text.toString())
        row.performClick()
        // The row tap starts the detail for a result and carries the book's id as a Long.
        val detail = shadowOf(list).nextStartedActivityForResult
        assertEquals(BookDetailActivity::class.java.name, started(detail.intent))
        assertEquals(4L, detail.intent.getLongExtra("EXTRA_BOOK_ID", 0))
        assertTrue(detail.intent.getBooleanExtra(SimpleListActivity.EXTRA_IS_EXAMPLE, false))

        // An OK result from the detail must make the list finish and pass RESULT_OK on to its own
        // caller.
        shadowOf(list).receiveResult(detail.intent, Activity.RESULT_OK, null)
        assertTrue(list.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)
    }

    @Test
    fun editProfileSendsTheNamesAndReturnsOk() {
        // The profile save needs a logged-in user for the server to accept it.
        logIn(rule.server, "blind")
        val profile = UserProfileInfoEntity(firstName = "Nok", lastName = "Listener", email = "blind@mail.example", language = "en")
        val edit = buildActivity(EditProfileActivity::class.java, Intent(app, EditProfileActivity::class.java)
            .putExtra(EditProfileActivity.EXTRA_PROFILE, profile)).setup().get()
        val firstName = edit.findViewById<EditText>(R.id.etFirstName)
        assertEquals("Nok", firstName.text.toString())
        // Only the first name is changed, and only it is checked on the server.
        firstName.setText("Nam")
        edit.findViewById<TextView>(R.id.btnEditProfileSubmit).performClick()

        // The save replies asynchronously; the screen finishing marks the reply.
        waitUntil { edit.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        val user = synchronized(rule.server.backend) { rule.server.data.users.first { it.username == "blind" } }
        assertEquals("Nam", user.firstName)
    }
}
