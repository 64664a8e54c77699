package com.samsung.blind.book

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.samsung.blind.R
import com.samsung.blind.ServerRule
import com.samsung.blind.audioplayer.AppAudio
import com.samsung.blind.data.model.entity.UploadEntity
import com.samsung.blind.ui.audioplayer.AudioPlayerActivity
import com.samsung.blind.ui.audiorecorder.AudioRecorderActivity
import com.samsung.blind.ui.book.detail.BookDetailActivity
import com.samsung.blind.ui.book.detail.chapterlist.BookDetailChapterListFragment
import com.samsung.blind.ui.book.detail.comment.BookDetailCommentListFragment
import com.samsung.blind.ui.book.edit.EditBookActivity
import com.samsung.blind.ui.book.seedetail.BookSeeDetailActivity
import com.samsung.blind.waitUntil
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Robolectric tests of the book detail screen against the stub server from ServerRule. Each test
 * opens BookDetailActivity for one book as a listener or a volunteer and waits for its name to
 * show. It then taps the header, chapter rows and comment form, and checks the server's data and
 * the intents the screen starts. The helpers read views from the screen, from a pager tab's
 * fragment view or from one list row, and they read the server's books under its lock.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class BookDetailTest {
    @get:Rule val rule = ServerRule()
    private lateinit var screen: BookDetailActivity

    private fun open(username: String, bookId: Long) {
        rule.login(username)
        screen = start(BookDetailActivity::class.java, Intent().putExtra(BookDetailActivity.EXTRA_BOOK_ID, bookId))
        // The name stays empty until the book has loaded, so a shown name means the screen is
        // ready.
        waitUntil { text(R.id.tvBookDetailName).isNotEmpty() }
    }

    /**
     * Reads from the whole screen by default; pass a row or a fragment's view to search only
     * inside it.
     */
    private fun text(id: Int, v: View = screen.window.decorView) = v.findViewById<TextView>(id).text.toString()
    private fun click(id: Int, v: View = screen.window.decorView) = v.findViewById<View>(id).performClick()
    private fun book(id: Long) = synchronized(rule.server.backend) { rule.server.data.books.first { it.id == id } }
    /**
     * Takes the first attached fragment of type F; it throws if the pager has not created that tab
     * yet.
     */
    private inline fun <reified F> tab() = screen.supportFragmentManager.fragments.first { it is F }.requireView()
    private fun chapters(count: Int) = tab<BookDetailChapterListFragment>().findViewById<RecyclerView>(R.id.rvList).rows(count)
    private fun Intent.audios() = getParcelableExtra<AudioPlayerActivity.ExtraAudioList>(AudioPlayerActivity.EXTRA_AUDIO_LIST)!!.audios

    @Test
    fun headerFavouriteAndShare() {
        open("blind", 1)
        assertEquals("Mali Srisuk", text(R.id.tvBookDetailAuthor))
        click(R.id.ivBookDetailLike)
        // Book 1 starts as a favourite of user 1, so this tap removes it.
        waitUntil { 1L !in book(1).favorites }
        assertEquals(screen.getString(R.string.unfavorite), screen.findViewById<View>(R.id.ivBookDetailLike).contentDescription)
        // A failed request shows the error and leaves share working
        val book = synchronized(rule.server.backend) { book(1).also { rule.server.data.books.remove(it) } }
        shadowOf(screen).clickMenuItem(R.id.action_share)
        waitUntil { screen.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        synchronized(rule.server.backend) { rule.server.data.books.add(book) }
        shadowOf(screen).clickMenuItem(R.id.action_share)
        val chooser = screen.nextStarted()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("blind://book?id=1", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun chaptersExpandAndPlayTheBookOrOneChapter() {
        open("blind", 1)
        // Expanding the second top-level chapter adds its two parts under it, so three rows become
        // five.
        click(R.id.ivItemTriggerExpand, chapters(3)[1])
        assertEquals(listOf("Chapter 1", "Chapter 2", "Part 2.1", "Part 2.2", "Chapter 3"), chapters(5).map { text(R.id.tvItemChapterTitle, it) })
        val flat = screen.viewModel.chaptersFlat.blockingFirst()
        // Top-level chapters have parent id -1, and both parts point at the chapter expanded
        // above.
        assertEquals(listOf(-1L, -1L, flat[1].id, flat[1].id, -1L), flat.map { it.parentId })
        click(R.id.btnBookDetailPlay)
        val book = screen.nextStarted()
        assertEquals(AudioPlayerActivity::class.java.name, book.component!!.className)
        // Only chapter 1 is in the list handed to the player, both for the whole book and for the
        // single row tapped below.
        assertEquals(listOf(1L), book.audios().map(AppAudio::id))
        assertEquals(0, book.getIntExtra(AudioPlayerActivity.EXTRA_START_POSITION, -1))
        click(R.id.btnItemChapterPlay, chapters(5)[0])
        assertEquals(listOf(1L), screen.nextStarted().audios().map(AppAudio::id))
    }

    @Test
    fun ownerRecordsANewChapterAndReRecordsARecordedOne() {
        open("volunteer", 2)
        // Chapter 7 has no recording yet, so its record button opens the recorder with an upload
        // for that chapter.
        click(R.id.btnItemChapterRecord, chapters(3)[1])
        val record = screen.nextStarted()
        assertEquals(AudioRecorderActivity::class.java.name, record.component!!.className)
        assertEquals(UploadEntity(7, 2, 2, title = "Chapter 1"), record.getParcelableExtra<UploadEntity>("EXTRA_UPLOAD_ENTITY"))
        // Granted before re-recording chapter 6, so the screen downloads the existing recording
        // first.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        click(R.id.btnItemChapterEdit, chapters(3)[0])
        val again = screen.nextStarted().getParcelableExtra<UploadEntity>("EXTRA_UPLOAD_ENTITY")!!
        assertEquals(listOf(6L, 2L, "Introduction"), listOf(again.chapterId, again.bookId, again.title))
        // More than a 44-byte WAV header means real audio was downloaded to the file.
        assertTrue(File(again.fileUrl).length() > 44)
    }

    @Test
    fun blindUserCommentsButNotWithoutText() {
        open("blind", 2)
        // Page 1 of the pager is the comments tab; it must be selected before its fragment can be
        // looked up.
        screen.findViewById<ViewPager>(R.id.vpBookDetail).currentItem = 1
        val comments = tab<BookDetailCommentListFragment>()
        val count = { synchronized(rule.server.backend) { rule.server.data.comments.count { it.bookId == 2L } } }
        val before = count()
        click(R.id.btnSubmitComment, comments)
        // Submitting without text marks the field with the required-field error and sends nothing.
        assertEquals(screen.getString(R.string.error_field_required), comments.findViewById<EditText>(R.id.etBookCommentComment).error)
        comments.findViewById<EditText>(R.id.etBookCommentComment).setText("Clear reading")
        click(R.id.ivStarRatingFive, comments.findViewById(R.id.srtbBookCommentRating))
        click(R.id.btnSubmitComment, comments)
        waitUntil { count() == before + 1 }
        val added = synchronized(rule.server.backend) { rule.server.data.comments.last() }
        // The new comment carries the typed message, the five-star rating as 5.0 and the id of the
        // user who logged in as blind.
        assertEquals(listOf("Clear reading", 5.0, 1L), listOf(added.message, added.rate, added.userId))
    }

    @Test
    fun ownerSeesFullInfoThenDeletesTheBook() {
        open("volunteer", 3)
        // a private book: only its owner may record its unread chapters
        assertEquals(View.VISIBLE, chapters(2)[1].findViewById<View>(R.id.btnItemChapterRecord).visibility)
        click(R.id.btnBookDetailSeeDetail)
        // The intent the screen started is used to launch the info screen for real, so its fields
        // can be read.
        val info = start(BookSeeDetailActivity::class.java, screen.nextStarted())
        assertEquals("Stars at Night", text(R.id.tvBookSeeDetailBookName, info.window.decorView))
        click(R.id.ivBookDetailDelete)
        dialog().yes()
        screen.result()
        assertEquals(RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(synchronized(rule.server.backend) { rule.server.data.books.none { it.id == 3L } })
    }

    @Test
    fun ownerEditsTheBookAndTheDetailRefreshes() {
        open("volunteer", 2)
        click(R.id.btnBookDetailEditBook)
        val edit = screen.nextStarted()
        val editor = start(EditBookActivity::class.java, edit)
        editor.findViewById<EditText>(R.id.etEditBookName).setText("Rivers, a Short History")
        editor.findViewById<EditText>(R.id.etEditBookNumPage).setText("88")
        click(R.id.btnSubmitEditBook, editor.window.decorView)
        // The editor's result is delivered to the detail, which then reloads the book and sets
        // RESULT_OK itself.
        shadowOf(screen).receiveResult(edit, RESULT_OK, editor.result())
        waitUntil { text(R.id.tvBookDetailName) == "Rivers, a Short History" }
        // The page count typed as text is stored as the Int 88, and the author stays as it was.
        assertEquals(listOf("Rivers, a Short History", 88, "Somchai Dee"), book(2).run { listOf(name, numPage, author) })
        assertEquals(RESULT_OK, shadowOf(screen).resultCode)
    }
}
