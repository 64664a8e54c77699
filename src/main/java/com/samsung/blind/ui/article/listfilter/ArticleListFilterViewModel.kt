/*
 * Supplies pages of filtered articles for the current user, building each request from the
 * selected sort and the filter in viewData.
 */
package com.samsung.blind.ui.article.listfilter

import com.jakewharton.rxrelay2.BehaviorRelay
import com.samsung.blind.data.api.ArticleApi
import com.samsung.blind.data.model.entity.Article
import com.samsung.blind.data.model.entity.FilterSort
import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.ui.article.listfilter.viewdata.ArticleListFilterViewData
import com.samsung.common.base.PaginationViewModel
import io.reactivex.Observable

class ArticleListFilterViewModel(private val preference: AppPreference,
                                 private val articleApi: ArticleApi) : PaginationViewModel<Article>() {

    val sort = BehaviorRelay.createDefault(FilterSort.ASCENDING)

    var viewData = ArticleListFilterViewData()

    /**
     * Reads sort and viewData when each page is requested, so changes take effect on the next
     * fetch; the non-null assertion holds because the relay starts with a default value.
     */
    override val itemsFetcher: (Int) -> Observable<List<Article>> = { page ->
        articleApi.getArticlesByFilter(preference.user.userId, page, sort.value!!, viewData.filterType, viewData.filterId)
    }
}
