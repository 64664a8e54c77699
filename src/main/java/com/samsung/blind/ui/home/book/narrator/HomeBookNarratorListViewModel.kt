/*
 * Supplies paged user lists from the user API, filtered by a sort order that starts ascending and
 * a keyword that starts empty. Both values are read from their relays whenever a page is
 * requested.
 */
package com.samsung.blind.ui.home.book.narrator

import com.jakewharton.rxrelay2.BehaviorRelay
import com.samsung.blind.data.api.UserApi
import com.samsung.blind.data.model.entity.FilterSort
import com.samsung.blind.data.model.entity.UserItem
import com.samsung.common.base.PaginationViewModel
import io.reactivex.Observable

class HomeBookNarratorListViewModel constructor(
    private val userApi: UserApi
) : PaginationViewModel<UserItem>() {

    val filterSort = BehaviorRelay.createDefault<FilterSort>(FilterSort.ASCENDING)
    val keyword = BehaviorRelay.createDefault<String>("")

    override val itemsFetcher: (Int) -> Observable<List<UserItem>> = {
        userApi.getUsers(
            page = it,
            sort = filterSort.value,
            keyword = keyword.value
        )
    }
}
