/*
 * Checks the book list filtered by one narrator as the blind user. It verifies the title and the
 * ascending order of the three rows, switches the sort to descending through the sort dialog, and
 * then opens the middle row's book detail.
 */
package com.samsung.blind.book

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.samsung.blind.R
import com.samsung.blind.ServerRule
import com.samsung.blind.data.model.entity.BookFilterProperty
import com.samsung.blind.ui.book.detail.BookDetailActivity
import com.samsung.blind.ui.book.listfilter.BookListFilterActivity
import com.samsung.blind.ui.book.listfilter.viewdata.BookListFilterViewData
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class BookListFilterTest {
    @get:Rule val rule = ServerRule()

    @Test
    fun narratorsBooksSortedThenOpened() {
        rule.login("blind")
        val screen = start(BookListFilterActivity::class.java, Intent().putExtra(BookListFilterActivity.EXTRA_VIEW_DATA,
            BookListFilterViewData(2, "Volunteer", BookFilterProperty.USER)))
        val list = screen.findViewById<RecyclerView>(R.id.rvList)
        // Reads the names again on every call, so the same lambda can be polled after the order
        // changes.
        val names = { list.rows(3).map { it.findViewById<TextView>(R.id.tvItemBookName).text.toString() } }
        assertEquals("Volunteer", screen.supportActionBar!!.title)
        assertEquals(listOf("A Short History of Rivers", "Stars at Night", "The Quiet Garden"), names())
        screen.findViewById<View>(R.id.btnBookListFilterSort).performClick()
        dialog().pick(screen.getString(R.string.sort_descending))
        // The new order may not show at once, so the test waits for the new first row before
        // reading further.
        com.samsung.blind.waitUntil { names().first() == "The Quiet Garden" }
        // In descending order the rows read The Quiet Garden, Stars at Night, A Short History of
        // Rivers, so row 1 is Stars at Night and its detail intent must carry book id 3.
        list.rows(3)[1].performClick()
        assertEquals(3L, screen.nextStarted().getLongExtra(BookDetailActivity.EXTRA_BOOK_ID, 0))
    }
}
