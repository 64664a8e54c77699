/*
 * Supplies pages of authors to the pagination base class for the current user, filtered by a
 * keyword and ordered by a sort direction. Both relays start with defaults: ascending order and an
 * empty keyword.
 */
package com.samsung.blind.ui.home.book.author

import com.jakewharton.rxrelay2.BehaviorRelay
import com.samsung.blind.data.api.AuthorApi
import com.samsung.blind.data.model.entity.Author
import com.samsung.blind.data.model.entity.FilterSort
import com.samsung.blind.data.preference.AppPreference
import com.samsung.common.base.PaginationViewModel
import io.reactivex.Observable

class HomeBookAuthorListViewModel(
    private val preference: AppPreference,
    private val authorApi: AuthorApi
) : PaginationViewModel<Author>() {

    val filterSort = BehaviorRelay.createDefault<FilterSort>(FilterSort.ASCENDING)
    val keyword = BehaviorRelay.createDefault("")

    /**
     * Reads both relays' current values on every call, so a refresh after a keyword change
     * requests pages with the new keyword.
     */
    override val itemsFetcher: (Int) -> Observable<List<Author>> =
        { page -> authorApi.getAuthors(preference.user.userId, page, filterSort.value, keyword.value) }
}
