/*
 * Supplies a paged user list filtered by a keyword and a sort order held in relays. Each page
 * request reads both current values, which start as ascending order and an empty keyword.
 */
package com.samsung.blind.ui.home.article.narrator

import com.jakewharton.rxrelay2.BehaviorRelay
import com.samsung.blind.data.api.UserApi
import com.samsung.blind.data.model.entity.FilterSort
import com.samsung.blind.data.model.entity.UserItem
import com.samsung.common.base.PaginationViewModel

import io.reactivex.Observable

class HomeArticleNarratorListViewModel(
    private val userApi: UserApi
) : PaginationViewModel<UserItem>() {

    val filterSort = BehaviorRelay.createDefault(FilterSort.ASCENDING)

    val keyword = BehaviorRelay.createDefault("")

    /**
     * A relay change alone does not reload anything, so the caller must trigger a refresh.
     */
    override val itemsFetcher: (Int) -> Observable<List<UserItem>> = {
        userApi.getUsers(
            page = it,
            sort = filterSort.value,
            keyword = keyword.value
        )
    }
}
