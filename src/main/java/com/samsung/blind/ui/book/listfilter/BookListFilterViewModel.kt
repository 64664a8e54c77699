/*
 * Supplies the filtered book list to the pagination base class by querying BookApi with the
 * current user, the Int it is given, the selected sort and the filter from viewData.
 */
package com.samsung.blind.ui.book.listfilter

import com.jakewharton.rxrelay2.BehaviorRelay
import com.samsung.blind.data.api.BookApi
import com.samsung.blind.data.model.entity.Book
import com.samsung.blind.data.model.entity.FilterSort
import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.ui.book.listfilter.viewdata.BookListFilterViewData
import com.samsung.common.base.PaginationViewModel
import io.reactivex.Observable

class BookListFilterViewModel(
    private val preference: AppPreference,
    private val bookApi: BookApi
) : PaginationViewModel<Book>() {

    /**
     * Starts at ASCENDING, and the activity pushes each new choice before refetching.
     */
    val sort = BehaviorRelay.createDefault<FilterSort>(FilterSort.ASCENDING)

    /**
     * Holds a default until the activity assigns the intent's data before the first fetch.
     */
    var viewData = BookListFilterViewData()


    override val itemsFetcher: (Int) -> Observable<List<Book>> = {
        bookApi.getBooksByFilter(
            preference.user.userId,
            it,
            sort.value,
            viewData.filterType,
            viewData.filterId
        )
    }
}
