/*
 * Backs the book-creation screen: it looks up book details by ISBN, checks whether a book already
 * exists, and submits a new book. Each outcome is published through a relay that the screen
 * observes. The chosen category is kept in a relay and read when the book is submitted.
 */
package com.samsung.blind.ui.book.create

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.samsung.blind.data.api.BookApi
import com.samsung.blind.data.api.SeEdApi
import com.samsung.blind.data.dao.BookCategoryDao
import com.samsung.blind.data.extension.gsonExt
import com.samsung.blind.data.model.entity.Book
import com.samsung.blind.data.model.entity.BookCategory
import com.samsung.blind.data.model.entity.SeEdBook
import com.samsung.blind.data.model.request.GetSeEdBookByISBNRequest
import com.samsung.blind.data.model.response.CheckDuplicateBookApiResponse
import com.samsung.blind.data.preference.AppPreference
import com.samsung.common.base.BaseViewModel
import com.samsung.common.extension.initScheduler

class CreateBookViewModel(private val preference: AppPreference, private val bookApi: BookApi,
                          private val seEdApi: SeEdApi, private val bookCategoryDao: BookCategoryDao) : BaseViewModel() {
    val seEdBook = BehaviorRelay.create<SeEdBook>()
    /**
     * Starts with a category of id -1, which createBook sends unchanged if no other category is
     * accepted first.
     */
    val category = BehaviorRelay.createDefault<BookCategory>(BookCategory(-1))
    val creatBookSuccess = PublishRelay.create<Book>()
    val categories = bookCategoryDao.all()
            .toObservable()
            .map { it.filter { it.id != 0L } }
            .initScheduler()
    val duplicateBook = PublishRelay.create<CheckDuplicateBookApiResponse>()

    fun fetchSeEdBookByISBN(isbn: String) {
        loadingSubscribe(seEdApi.getBookByISBN(GetSeEdBookByISBNRequest(isbn))) {
            // Only the return code "0000" counts as success; any other code goes to error, with
            // the service's message as the Throwable text.
            if (it.returnCode == "0000") {
                seEdBook.accept(it.info)
            } else {
                error.accept(Throwable(it.returnMessage))
            }
        }
    }

    fun checkDuplicateBook(isbn: String, bookName: String) {
        progressSubscribe(bookApi.checkDuplicateBook(bookName, isbn)) {
            duplicateBook.accept(it)
        }
    }

    fun createBook(isbn: String, bookName: String, bookDetail: String, authorName: String,
                   publisherName: String, translatorName: String, numPage: Int, numChapter: Int,
                   chapters: List<String>, isPublic: Boolean) {
        // Sends the current user's id, the selected category's id and the chapter titles
        // serialized into one JSON string, then publishes the returned book on creatBookSuccess.
        progressSubscribe(bookApi.addBook(preference.user.userId, isbn, bookName,
                bookDetail, authorName, publisherName, category.value.id, translatorName,
                numPage, numChapter, isPublic, gsonExt.toJson(chapters), 1)) {
            creatBookSuccess.accept(it.book)
        }
    }
}
