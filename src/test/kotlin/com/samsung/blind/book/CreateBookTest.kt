/*
 * Tests the create-book form as the volunteer. A name already on the server asks for confirmation,
 * ISBN lookup and barcode scan fill the form from bookstore data, the bookstore search screen
 * picks a book, and a missing name or category blocks the submit. Categories go into the local
 * database before the screen starts, so the category dialog has rows to pick. Results come back
 * either as this screen's finish result or as intents passed between screens with receiveResult.
 */
package com.samsung.blind.book

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.samsung.blind.R
import com.samsung.blind.ServerRule
import com.samsung.blind.data.dao.BookCategoryDao
import com.samsung.blind.data.model.entity.BookCategory
import com.samsung.blind.ui.barcode.BarcodeActivity
import com.samsung.blind.ui.book.create.CreateBookActivity
import com.samsung.blind.ui.book.create.seedbooklist.SeEdBookListActivity
import com.samsung.blind.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.SwitchCompat

@RunWith(RobolectricTestRunner::class)
class CreateBookTest {
    @get:Rule val rule = ServerRule()
    private lateinit var screen: CreateBookActivity

    @Before
    fun setUp() {
        rule.login("volunteer")
        val dao = di<BookCategoryDao>()
        // The inserts run on their own thread, which is then joined, so the rows exist before the
        // screen opens; Room refuses queries on the main thread unless the database allows them.
        Thread { listOf(0L to "All", 1L to "Novel", 2L to "History").forEach { dao.insert(BookCategory(it.first, it.second)) } }
            .apply { start(); join() }
        screen = start(CreateBookActivity::class.java)
    }

    private fun field(id: Int) = screen.findViewById<EditText>(id)
    private fun click(id: Int) = screen.findViewById<View>(id).performClick()
    /**
     * Copies the server's books under the backend lock, so the list isn't read while another
     * holder of that lock changes it.
     */
    private fun books() = synchronized(rule.server.backend) { rule.server.data.books.toList() }

    private fun pickCategory(name: String) {
        click(R.id.btnBookCategory)
        dialog().pick(name)
    }

    @Test
    fun duplicateNameAsksThenAddsTheBookAndReturnsItsId() {
        field(R.id.etBookName).setText("The Quiet Garden")
        pickCategory("History")
        // Turning the switch off is what makes the saved book's isPublic false.
        screen.findViewById<SwitchCompat>(R.id.swBookSetting).isChecked = false
        click(R.id.btnSubmitCreateBook)
        // The name matches a seeded book, so submitting shows the duplicate-name dialog first;
        // confirming it with yes() sends the book anyway.
        dialog().apply { assertEquals(screen.getString(R.string.create_book_duplicate_book_name_dialog), titleView.text) }.yes()
        val id = screen.result()!!.getLongExtra(CreateBookActivity.RETURN_EXTRA_BOOK_ID, 0)
        val book = books().first { it.id == id }
        // Category 2 is History as inserted in setUp; the owner is expected to be user 2, the
        // logged-in volunteer.
        assertEquals(listOf("The Quiet Garden", 2L, false, 2L), listOf(book.name, book.categoryId, book.isPublic, book.ownerId))
    }

    @Test
    fun isbnLookupFillsTheFormAndSendsTheBookstoreChapters() {
        field(R.id.etISBN).setText("9786160000035")
        // The lookup fills the form later, so the test polls the name field rather than reading it
        // at once.
        click(R.id.btnSearchISBN)
        waitUntil { field(R.id.etBookName).text.toString() == "Ocean Tales" }
        assertEquals("Ann Lee", field(R.id.etTranslator).text.toString())
        pickCategory("Novel")
        click(R.id.btnSubmitCreateBook)
        val id = screen.result()!!.getLongExtra(CreateBookActivity.RETURN_EXTRA_BOOK_ID, 0)
        // The new book's chapters must be the bookstore's chapter list for this ISBN, in order.
        assertEquals(listOf("Prologue", "The Boat", "The Storm", "Home Again"), books().first { it.id == id }.chapters.map { it.name })
    }

    @Test
    fun scannedBarcodeIsLookedUp() {
        click(R.id.btnScanISBN)
        val scan = screen.nextStarted()
        // The scanner is started by hand from the intent the form asked for; its view must get the
        // result handler before handleResult runs.
        val scanner = start(BarcodeActivity::class.java, scan)
        scanner.scannerView.setResultHandler(scanner)
        scanner.handleResult(Result("9786160000042", null, null, BarcodeFormat.EAN_13))
        // Hands the scanner's finish result back to the form as if the system had delivered it for
        // that request.
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, scanner.result())
        waitUntil { field(R.id.etBookName).text.toString() == "Kitchen Science" }
    }

    @Test
    fun bookstoreSearchPicksABookForTheForm() {
        field(R.id.etBookName).setText("Ocean")
        click(R.id.btnSearchBookName)
        val search = screen.nextStarted()
        assertEquals("Ocean", search.getStringExtra(SeEdBookListActivity.EXTRA_BOOK_NAME))
        val list = start(SeEdBookListActivity::class.java, search)
        val rv = list.findViewById<RecyclerView>(R.id.rvList)
        // Waits for the single match for "Ocean" before clearing the query, so the clear really
        // changes the list.
        rv.rows(1)
        list.findViewById<View>(R.id.ivSearchClear).performClick()
        // With the query cleared, all three bookstore books show; row 2 is expected to fill in
        // Kitchen Science with its ISBN.
        rv.rows(3)[2].performClick()
        shadowOf(screen).receiveResult(search, Activity.RESULT_OK, list.result())
        waitUntil { field(R.id.etBookName).text.toString() == "Kitchen Science" }
        assertEquals("9786160000042", field(R.id.etISBN).text.toString())
    }

    @Test
    fun submitWithoutNameOrCategorySendsNothing() {
        val before = books().size
        // Polls the snackbar text until it shows the given string resource.
        val snack = { res: Int -> waitUntil { screen.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text == screen.getString(res) } }
        click(R.id.btnSubmitCreateBook)
        snack(R.string.create_book_required_name)
        field(R.id.etBookName).setText("New Book")
        click(R.id.btnSubmitCreateBook)
        // With the name filled in, the next missing field reported is the category.
        snack(R.string.create_book_required_category)
        // Gives any request started in the background about a second (20 × 50 ms), with the main
        // looper run between pauses, before the book count is compared.
        repeat(20) { Thread.sleep(50); waitUntil { true } }
        assertEquals(before, books().size)
    }
}
