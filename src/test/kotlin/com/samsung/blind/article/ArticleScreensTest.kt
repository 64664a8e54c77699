/*
 * Robolectric tests that drive the article screens against the stub server started by ServerRule.
 * Each test sets a user in AppPreference, opens a screen with Robolectric, taps views and waits
 * with waitUntil. It then checks the server's data, the intents the screen started and the results
 * it set. The server's lists are shared with its own threads, so every read or change holds
 * rule.server.backend. The helpers cover the steps the tests repeat: logging in, storing
 * categories, picking from a dialog and catching a screen started for a result.
 */
package com.samsung.blind.article

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.github.judrummer.jxadapter.JxPaginationAdapter
import com.samsung.blind.MainApplication
import com.samsung.blind.R
import com.samsung.blind.ServerRule
import com.samsung.blind.audioplayer.AppAudio
import com.samsung.blind.data.dao.ArticleCategoryDao
import com.samsung.blind.data.extension.formatDDMMYYYY
import com.samsung.blind.data.model.entity.Article
import com.samsung.blind.data.model.entity.ArticleCategory
import com.samsung.blind.data.model.entity.ArticleFilterProperty
import com.samsung.blind.data.model.entity.UploadEntity
import com.samsung.blind.data.model.entity.UserEntity
import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.ui.article.create.CreateArticleActivity
import com.samsung.blind.ui.article.detail.ArticleDetailActivity
import com.samsung.blind.ui.article.edit.EditArticleActivity
import com.samsung.blind.ui.article.listfilter.ArticleListFilterActivity
import com.samsung.blind.ui.article.listfilter.viewdata.ArticleListFilterViewData
import com.samsung.blind.ui.audioplayer.AudioPlayerActivity
import com.samsung.blind.ui.audiorecorder.AudioRecorderActivity
import com.samsung.blind.waitUntil
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.Book
import stubserver.Chapter
import stubserver.StubServer

/** The article screens against the replacement server: create, detail, edit and a narrator's list. */
@RunWith(RobolectricTestRunner::class)
class ArticleScreensTest {
    @get:Rule
    val rule = ServerRule()

    private val app get() = RuntimeEnvironment.getApplication() as MainApplication

    /**
     * Stores a user with a token the stub server issues for username, plus the volunteer flag;
     * later requests from the screens carry that token.
     */
    private fun logIn(username: String, userId: Long, volunteer: Boolean) = app.di.direct.instance<AppPreference>().run {
        user = UserEntity(userId = userId, jwt = rule.server.tokenFor(username))
        isVolunteer = volunteer
    }

    // The categories that the home screen keeps in Room
    private fun storeCategories() = Thread {
        // Runs on its own thread, joined before returning, so the Room inserts stay off the main
        // thread and finish before any screen reads them.
        val dao = app.di.direct.instance<ArticleCategoryDao>()
        listOf(ArticleCategory(0, "All"), ArticleCategory(1, "News"), ArticleCategory(2, "Health")).forEach(dao::insert)
    }.run { start(); join() }

    /**
     * Copies the list while holding the server's lock, so the test can walk it while server
     * threads change the original.
     */
    private fun books() = synchronized(rule.server.backend) { rule.server.data.books.toList() }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun pickInList(position: Int) {
        // Waits until the latest MaterialDialog has laid out a row at position; clicking before
        // that would find no view holder.
        waitUntil { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.recyclerView?.findViewHolderForAdapterPosition(position) != null }
        (ShadowDialog.getLatestDialog() as MaterialDialog).recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun openDetail(articleId: Long): ArticleDetailActivity {
        val intent = Intent(app, ArticleDetailActivity::class.java).putExtra(ArticleDetailActivity.EXTRA_ARTICLE_ID, articleId)
        val activity = Robolectric.buildActivity(ArticleDetailActivity::class.java, intent).setup().get()
        // The title is empty until the article has loaded, so a shown title means the detail
        // request finished.
        waitUntil { text(activity, R.id.tvArticleDetailTitle).isNotEmpty() }
        return activity
    }

    /** Taps [button], checks that it opened [screen] for [requestCode] and returns the intent. */
    private fun tapForResult(activity: Activity, button: Int, requestCode: Int, screen: Class<*>): Intent {
        activity.findViewById<View>(button).performClick()
        // Peeking leaves the intent queued, so the consuming call on the next line still gets it
        // along with its request code.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(requestCode, started.requestCode)
        assertEquals(screen.name, started.intent.component!!.className)
        return started.intent
    }

    @Test
    fun createSendsAnArticleAndOpensTheRecorderForItsFirstChapter() {
        logIn("volunteer", 2, true)
        storeCategories()
        val activity = Robolectric.buildActivity(CreateArticleActivity::class.java).setup().get()
        // The spaces around the name are expected to be trimmed, as the stored name below shows.
        activity.findViewById<EditText>(R.id.etArticleName).setText(" River Clean-up ")
        activity.findViewById<EditText>(R.id.etArticleSource).setText("City paper")
        activity.findViewById<View>(R.id.btnArticleCategory).performClick()
        // The assertions expect position 1 to be the category with id 2, so the picker's list does
        // not begin with the first stored category.
        pickInList(1)
        assertEquals("Health", text(activity, R.id.btnArticleCategory))

        activity.findViewById<View>(R.id.btnSubmitCreateArticle).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }

        val article = books().last()
        // Owner id 2 is the logged-in user; category id 2 is the one picked above.
        assertEquals(listOf(2, "River Clean-up", "City paper", 2L, 2L), listOf(article.type, article.name, article.detail, article.categoryId, article.ownerId))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AudioRecorderActivity::class.java.name, started.component!!.className)
        // The recorder is handed the new article's only chapter, which the server created together
        // with the article.
        assertEquals(
            UploadEntity(article.chapters.single().id, article.id, 2, title = "River Clean-up"),
            started.getParcelableExtra<UploadEntity>(AudioRecorderActivity.EXTRA_UPLOAD_ENTITY)
        )
        assertTrue(activity.isFinishing)
    }

    @Test
    fun createWithoutANameSendsNothing() {
        logIn("volunteer", 2, true)
        storeCategories()
        val count = books().size
        val activity = Robolectric.buildActivity(CreateArticleActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.etArticleSource).setText("City paper")
        activity.findViewById<View>(R.id.btnArticleCategory).performClick()
        pickInList(0)

        activity.findViewById<View>(R.id.btnSubmitCreateArticle).performClick()
        // Nothing should happen here, so no condition can end a wait; the loop instead idles the
        // main looper for about half a second to give a wrongly sent request time to reach the
        // server.
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

        assertEquals(count, books().size)
        assertFalse(activity.isFinishing)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun detailShowsTheArticleTogglesFavouriteAndSharesAfterAFailedTry() {
        logIn("volunteer", 2, true)
        // Article 4 exists in the stub server's starting data.
        val activity = openDetail(4)
        assertEquals(
            listOf("Morning Rain Expected", "News", 1700600000000L.formatDDMMYYYY(), "0:00:03", "Dao Reader", "Weather desk, city news"),
            listOf(R.id.tvArticleDetailTitle, R.id.tvArticleDetailCategory, R.id.tvArticleDetailDate, R.id.tvArticleDetailLength,
                R.id.tvArticleDetailReadBy, R.id.tvArticleDetailReference).map { text(activity, it) }
        )

        activity.findViewById<View>(R.id.ivArticleDetailLike).performClick()
        // Liking adds the logged-in user's id to the article's favourites on the server.
        waitUntil { 2L in books().first { it.id == 4L }.favorites }
        assertEquals(activity.getString(R.string.favorite), activity.findViewById<View>(R.id.ivArticleDetailLike).contentDescription)

        // A failed request shows the error and leaves share working
        val article = synchronized(rule.server.backend) { rule.server.data.books.first { it.id == 4L }.also { rule.server.data.books.remove(it) } }
        shadowOf(activity).clickMenuItem(R.id.action_share)
        waitUntil { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        synchronized(rule.server.backend) { rule.server.data.books.add(article) }
        shadowOf(activity).clickMenuItem(R.id.action_share)
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share text is the article's deep link built from its id.
        assertEquals("blind://article?id=4", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aDetailThatFailedToLoadOffersNoRecording() {
        logIn("volunteer", 2, true)
        // No article has id 99, so loading fails and the error snackbar appears.
        val intent = Intent(app, ArticleDetailActivity::class.java).putExtra(ArticleDetailActivity.EXTRA_ARTICLE_ID, 99L)
        val activity = Robolectric.buildActivity(ArticleDetailActivity::class.java, intent).setup().get()
        waitUntil { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertFalse(activity.findViewById<View>(R.id.btnArticleDetailEdit).isShown)
    }

    @Test
    fun detailPlaysTheArticleFromTheListenersLastPosition() {
        // A listener rather than a volunteer, so the detail opens the player.
        logIn("blind", 1, false)
        val activity = openDetail(4)

        val started = tapForResult(activity, R.id.btnArticleDetailPlay, 105, AudioPlayerActivity::class.java)
        val audios = started.getParcelableExtra<AudioPlayerActivity.ExtraAudioList>(AudioPlayerActivity.EXTRA_AUDIO_LIST)!!.audios
        assertEquals(listOf(AppAudio(11, 4, "Morning Rain Expected", rule.server.baseUrl + "/audio/chapter-11.wav")), audios)
        // 2000 ms is where the stub server says this listener last stopped, so the player resumes
        // there, in the first item of the list.
        assertEquals(0, started.getIntExtra(AudioPlayerActivity.EXTRA_START_POSITION, -1))
        assertEquals(2000L, started.getLongExtra(AudioPlayerActivity.EXTRA_START_DURATION, -1))
    }

    @Test
    fun detailDownloadsTheRecordingBeforeReRecording() {
        logIn("volunteer", 2, true)
        // Granted before the tap, so the screen goes straight on to download the recording.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = openDetail(4)

        val started = tapForResult(activity, R.id.btnArticleDetailEdit, 107, AudioRecorderActivity::class.java)
        val upload = started.getParcelableExtra<UploadEntity>(AudioRecorderActivity.EXTRA_UPLOAD_ENTITY)!!
        assertEquals(UploadEntity(11, 4, 2, 0, upload.fileUrl, "Morning Rain Expected"), upload)
        // The downloaded file must hold more than a 44-byte WAV header, so it was really fetched
        // and written.
        assertTrue(File(upload.fileUrl).length() > 44)
    }

    @Test
    fun editSendsTheChangesAndTheDetailShowsThem() {
        logIn("volunteer", 2, true)
        storeCategories()
        val detail = openDetail(4)
        val request = tapForResult(detail, R.id.btnEditArticleInfo, 104, EditArticleActivity::class.java)

        val edit = Robolectric.buildActivity(EditArticleActivity::class.java, request).setup().get()
        // The category label shows only once the edit screen has loaded the article, so it marks
        // the form as filled.
        waitUntil { text(edit, R.id.btnArticleCategory) == "News" }
        assertEquals("Weather desk, city news", text(edit, R.id.etArticleSource))
        edit.findViewById<EditText>(R.id.etArticleName).setText("Evening Rain Expected")
        edit.findViewById<View>(R.id.btnSubmitCreateArticle).performClick()
        waitUntil { edit.isFinishing }

        val article = books().first { it.id == 4L }
        assertEquals(listOf("Evening Rain Expected", "Weather desk, city news", 1L), listOf(article.name, article.detail, article.categoryId))
        // Delivers the editor's result to the detail as the framework would, which makes the
        // detail reload the article and set its own RESULT_OK.
        shadowOf(detail).receiveResult(request, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        waitUntil { text(detail, R.id.tvArticleDetailTitle) == "Evening Rain Expected" }
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
    }

    @Test
    fun detailDeletesTheArticleAfterConfirming() {
        logIn("volunteer", 2, true)
        val activity = openDetail(4)

        activity.findViewById<View>(R.id.ivArticleDetailDelete).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        waitUntil { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(books().none { it.id == 4L })
    }

    @Test
    fun narratorListSortsPagesAndOpensAnArticle() {
        // Adds 19 articles owned by user 2 on top of the starting data. The zero-padded numbers
        // make names such as Note 02 and Note 10 sort as text in the same order as the numbers.
        val seed = {
            logIn("blind", 1, false)
            synchronized(rule.server.backend) {
                repeat(19) {
                    rule.server.data.books.add(Book(100L + it, 2, "Note %02d".format(it), ownerId = 2,
                        chapters = mutableListOf(Chapter(100L + it, "Note", "/audio/note.wav", userId = 2))))
                }
            }
        }
        seed()
        val viewData = ArticleListFilterViewData(2, "Dao Reader", ArticleFilterProperty.USER)
        val intent = Intent(app, ArticleListFilterActivity::class.java).putExtra(ArticleListFilterActivity.EXTRA_VIEW_DATA, viewData)
        val activity = Robolectric.buildActivity(ArticleListFilterActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvList)
        val names = { ((list.adapter as JxPaginationAdapter).items as List<Article>).map { it.name } }
        // The first page holds 20 rows; the next page is loaded only on scrolling to the end.
        waitUntil { names().size == 20 }
        assertEquals("Dao Reader", activity.supportActionBar!!.title)
        assertEquals("Morning Rain Expected", names().first())

        // A page that failed (the server away) is the one asked for on the next scroll to the end
        val port = rule.server.port
        rule.server.stop()
        list.scrollToPosition(19)
        waitUntil { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        rule.server = StubServer.start(port)
        // The restarted server begins from its starting data, so seed runs again: it stores a
        // token issued by the new server and adds the same 19 articles.
        seed()
        // Scrolling back to the top and then down to the end again triggers the next page request,
        // which retries the page that failed.
        list.scrollToPosition(0)
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.scrollToPosition(19)
        // 21 rows means the retried page added the one remaining article.
        waitUntil { names().size == 21 }
        assertEquals("Walking for Health", names().last())

        activity.findViewById<View>(R.id.btnArticleListFilterSort).performClick()
        pickInList(1)
        // Descending order puts the last name of the ascending list first.
        waitUntil { names().first() == "Walking for Health" }
        assertEquals(activity.getString(R.string.sort_descending), text(activity, R.id.btnArticleListFilterSort))

        list.scrollToPosition(0)
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        // The top row in descending order is article 5, which opens the detail for result with
        // request code 108.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(108, started.requestCode)
        assertEquals(5L, started.intent.getLongExtra(ArticleDetailActivity.EXTRA_ARTICLE_ID, 0))
    }
}
