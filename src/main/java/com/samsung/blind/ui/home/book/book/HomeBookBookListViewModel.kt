/*
 * Supplies paged book lists from the book API, filtered by the sort, category and keyword held in
 * three behavior relays. Each page request reads the relays' current values when it runs, so a
 * change only affects later fetches. The category relay starts as a placeholder named "All" and is
 * replaced once by the first stored category. The stored category list is also exposed as a stream
 * for the screen to show.
 */
package com.samsung.blind.ui.home.book.book

import com.jakewharton.rxrelay2.BehaviorRelay
import com.samsung.blind.data.api.BookApi
import com.samsung.blind.data.dao.BookCategoryDao
import com.samsung.blind.data.model.entity.Book
import com.samsung.blind.data.model.entity.BookCategory
import com.samsung.blind.data.model.entity.BookSort
import com.samsung.blind.data.preference.AppPreference
import com.samsung.common.base.PaginationViewModel
import com.samsung.common.extension.initScheduler
import io.reactivex.Observable

class HomeBookBookListViewModel constructor(
    private val preference: AppPreference,
    private val bookApi: BookApi,
    private val categoryDao: BookCategoryDao
) : PaginationViewModel<Book>() {

    val sort = BehaviorRelay.createDefault<BookSort>(BookSort.REQUEST)
    val category = BehaviorRelay.createDefault<BookCategory>(BookCategory(name = "All"))
    val keyword = BehaviorRelay.createDefault<String>("")

    val categories = categoryDao.all()
        .toObservable()
        .initScheduler()

    /**
     * take(1) means only the first DAO emission picks a category, so later changes to the stored
     * categories never overwrite the current selection.
     */
    init {
        // Select the first stored category once it is available
        categoryDao.all()
            .take(1)
            .toObservable()
            .initScheduler()
            .bindNext {
                // An empty stored list leaves the "All" placeholder selected.
                it.firstOrNull()?.let { category.accept(it) }
            }
    }

    /**
     * The page number is passed through unchanged, while sort, category id and keyword are read
     * from the relays at call time.
     */
    override val itemsFetcher: (Int) -> Observable<List<Book>> = {
        bookApi.getBooks(
            userId = preference.user.userId,
            page = it,
            sort = sort.value,
            categoryId = category.value.id,
            keyword = keyword.value
        )
    }
}
