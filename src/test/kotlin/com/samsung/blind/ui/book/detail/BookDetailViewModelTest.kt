/*
 * Builds a BookDetailViewModel from fakes, fetches book 1 and checks the one chapter it publishes.
 * The current user and the chapter's recorder are both 5, while the book belongs to 9. If the two
 * ids were mixed up, both fields would read 5 or both would read 9.
 */
package com.samsung.blind.ui.book.detail

import com.samsung.blind.data.api.BookApi
import com.samsung.blind.data.model.entity.BookDetail
import com.samsung.blind.data.model.entity.BookDetailChapter
import com.samsung.blind.data.model.entity.UserEntity
import com.samsung.blind.data.model.response.GetBookDetailApiResponse
import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.data.repository.DownloadRepository
import com.samsung.blind.waitUntil
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.samsung.blind.fake

/** A chapter recorded by one volunteer in a book owned by another keeps the two apart. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BookDetailViewModelTest {
    @Test
    fun chapterRecorderIsUserIdAndBookOwnerIsBookUserId() {
        // The lambda is keyed on the name passed to it. Only "getUser" gets a user; every other
        // name gets null.
        val preference = fake<AppPreference> { if (it == "getUser") UserEntity(userId = 5) else null }
        val response = GetBookDetailApiResponse(
            BookDetail(id = 1, userId = 9),
            listOf(BookDetailChapter(id = 3, userId = 5, soundPath = "/audio/3.wav")),
            listOf()
        )
        val bookApi = fake<BookApi> { if (it == "getBookDetail") Observable.just(response) else null }
        val viewModel = BookDetailViewModel(preference, bookApi, fake<DownloadRepository> { null })
        viewModel.bookId = 1
        viewModel.fetch()
        // fetch may deliver its result later, so chapters is read only once waitUntil sees it set.
        waitUntil { viewModel.chapters.value != null }
        // single() also fails the test if fetch published no chapter or more than one.
        val chapter = viewModel.chapters.value!!.single()
        assertEquals(5L, chapter.userId)
        assertEquals(9L, chapter.bookUserId)
    }
}
