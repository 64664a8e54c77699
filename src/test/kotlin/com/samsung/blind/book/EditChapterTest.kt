/*
 * Drives the chapter editor for book 1 as the volunteer, reaching it the way a user does. The
 * detail screen shows its edit button once loaded, and the intent it starts opens the editor. Each
 * edit is sent to the server, and saved polls the first seeded book's chapter tree under the
 * backend lock until it matches. The tests cover adding and renaming, walking into sub-chapters
 * and back by the breadcrumb, dragging a row by its handle, deleting, and a save that fails while
 * the book is missing from the server.
 */
package com.samsung.blind.book

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.samsung.blind.R
import com.samsung.blind.ServerRule
import com.samsung.blind.ui.book.detail.BookDetailActivity
import com.samsung.blind.ui.book.editchapter.EditChapterActivity
import com.samsung.blind.waitUntil
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class EditChapterTest {
    @get:Rule val rule = ServerRule()
    private lateinit var screen: EditChapterActivity

    @Before
    fun setUp() {
        rule.login("volunteer")
        val detail = start(BookDetailActivity::class.java, Intent().putExtra(BookDetailActivity.EXTRA_BOOK_ID, 1L))
        // Waits for the edit button to become visible before clicking it.
        waitUntil { detail.findViewById<View>(R.id.btnEditChapter).visibility == View.VISIBLE }
        detail.findViewById<View>(R.id.btnEditChapter).performClick()
        screen = start(EditChapterActivity::class.java, detail.nextStarted())
    }

    /**
     * Looks the list up in whichever fragment fills contentContainer at the time of the call, so
     * it follows the screen into sub-chapter levels.
     */
    private fun rows(count: Int) = screen.supportFragmentManager.findFragmentById(R.id.contentContainer)!!.requireView()
        .findViewById<RecyclerView>(R.id.rvEditChapterList).rows(count)
    private fun titles(count: Int) = rows(count).map { it.findViewById<TextView>(R.id.tvItemEditChapterTitle).text.toString() }
    /**
     * By default searches the whole window; passing a row finds the button inside that row only.
     */
    private fun click(id: Int, v: View = screen.window.decorView) = v.findViewById<View>(id).performClick()
    /** Waits until the server's tree, as [names] reads it, is [expected]. */
    private fun saved(expected: List<String>, names: (List<stubserver.Chapter>) -> List<String> = { c -> c.map { it.name } }) =
        waitUntil { synchronized(rule.server.backend) { names(rule.server.data.books[0].chapters) } == expected }

    @Test
    fun addSubChapterRenameBelowTheTopAndBack() {
        click(R.id.btnAddChapter)
        dialog().enter("Epilogue")
        saved(listOf("Chapter 1", "Chapter 2", "Chapter 3", "Epilogue"))
        assertEquals("Epilogue", titles(4)[3])
        // The screen's result is OK once a change has been saved.
        assertEquals(RESULT_OK, shadowOf(screen).resultCode)
        // Row 1 is Chapter 2; its edit button opens Chapter 2's sub-chapters.
        click(R.id.btnItemEditChapterEditChapterName, rows(4)[1])
        waitUntil { screen.findViewById<View>(R.id.breadcrumb_item_button) != null }
        val toolbar = screen.findViewById<View>(R.id.breadcrumbToolbar).background as ColorDrawable
        assertNotEquals(toolbar.color, screen.findViewById<TextView>(R.id.breadcrumb_item_button).currentTextColor)
        click(R.id.btnAddChapter)
        dialog().enter("Part 2.3")
        // Chapter 2 already holds Part 2.1 and Part 2.2, so the new part must land third in
        // books[0].chapters[1].sub.
        saved(listOf("Part 2.1", "Part 2.2", "Part 2.3")) { it[1].sub.map { s -> s.name } }
        // Part 2.1 has no sub-chapters, so opening it shows the empty state and its add button.
        click(R.id.btnItemEditChapterEditChapterName, rows(3)[0])
        waitUntil { screen.findViewById<View>(R.id.btnEmptyAddChapter).visibility == View.VISIBLE }
        click(R.id.btnEditChapterName)
        dialog().enter("Part 2.1 revised")
        saved(listOf("Part 2.1 revised", "Part 2.2", "Part 2.3")) { it[1].sub.map { s -> s.name } }
        val crumbs = screen.findViewById<ViewGroup>(R.id.breadcrumb_scroll_view_inner_layout)
        val crumb = { i: Int -> crumbs.getChildAt(i).findViewById<TextView>(R.id.breadcrumb_item_button) }
        // The breadcrumb lists the path from the top level: Chapter 2, then the renamed part being
        // viewed.
        assertEquals(listOf("Chapter 2", "Part 2.1 revised"), (0 until crumbs.childCount).map { crumb(it).text.toString() })
        // Tapping the first crumb returns to Chapter 2's level, whose rows now show the new name.
        crumb(0).performClick()
        assertEquals(listOf("Part 2.1 revised", "Part 2.2", "Part 2.3"), titles(3))
    }

    @Test
    fun dragFromTheHandleReordersAndDeleteRemoves() {
        // The drag starts 20px inside the handle, converted from window to list coordinates by
        // subtracting the list's origin. Each of the ten moves adds a tenth of 1.3 row spacings;
        // with rows 100px apart, step is 13px and the finger ends 130px lower, past the second
        // row. That is why Chapter 1 and Chapter 2 swap.
        val list = rows(3)[0].parent as RecyclerView
        val handle = IntArray(2).also { rows(3)[0].findViewById<View>(R.id.btnItemEditChapterDrag).getLocationInWindow(it) }
        val origin = IntArray(2).also { list.getLocationInWindow(it) }
        val step = (rows(3)[1].top - rows(3)[0].top) * 1.3f / 10
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, i: Int) = list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
            handle[0] - origin[0] + 20f, handle[1] - origin[1] + 20f + step * i, 0))
        touch(MotionEvent.ACTION_DOWN, 0)
        // Runs the main looper for 20ms after each move so the list can react between events.
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, i).also { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) }
        touch(MotionEvent.ACTION_UP, 10)
        // Lets the drop settle and the reordered tree be sent.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        saved(listOf("Chapter 2", "Chapter 1", "Chapter 3"))
        // After the swap, row 2 is still Chapter 3, which the delete removes.
        click(R.id.btnItemEditChapterDelete, rows(3)[2])
        dialog().yes()
        saved(listOf("Chapter 2", "Chapter 1"))
    }

    @Test
    fun aChapterKeptAfterAFailedSaveTakesSubChaptersOnceSaved() {
        // Removing the book makes the next save fail; it is kept so it can go back in at the same
        // index.
        val book = synchronized(rule.server.backend) { rule.server.data.books.removeAt(0) }
        click(R.id.btnAddChapter)
        dialog().enter("Epilogue")
        // A snackbar shows once the save has failed.
        waitUntil { screen.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        synchronized(rule.server.backend) { rule.server.data.books.add(0, book) }
        // The failed chapter stays in the list as row 3, and it can still be opened.
        click(R.id.btnItemEditChapterEditChapterName, rows(4)[3])
        waitUntil { screen.findViewById<View>(R.id.btnEmptyAddChapter).visibility == View.VISIBLE }
        click(R.id.btnEmptyAddChapter)
        dialog().enter("Part E.1")
        // Adding under it saves the kept Epilogue to the top level as well.
        saved(listOf("Chapter 1", "Chapter 2", "Chapter 3", "Epilogue"))
        // Waits for that save to finish before the next add.
        waitUntil { !screen.progressDialog.isShowing }
        click(R.id.btnAddChapter)
        dialog().enter("Part E.2")
        // Both parts end up under the Epilogue, at index 3 of the top level.
        saved(listOf("Part E.1", "Part E.2")) { it[3].sub.map { s -> s.name } }
    }
}
