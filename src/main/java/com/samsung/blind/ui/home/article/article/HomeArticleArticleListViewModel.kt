/*
 * Supplies a paged article list whose query is built from three current filter values: sort,
 * category and keyword. Each page request reads those values when it is made. On creation, the
 * category moves from the default to the first stored category.
 */
package com.samsung.blind.ui.home.article.article

import com.jakewharton.rxrelay2.BehaviorRelay
import com.samsung.blind.data.api.ArticleApi
import com.samsung.blind.data.dao.ArticleCategoryDao
import com.samsung.blind.data.model.entity.Article
import com.samsung.blind.data.model.entity.ArticleCategory
import com.samsung.blind.data.model.entity.ArticleSort
import com.samsung.blind.data.preference.AppPreference
import com.samsung.common.base.PaginationViewModel
import com.samsung.common.extension.initScheduler

import io.reactivex.Observable

class HomeArticleArticleListViewModel(
    private val preference: AppPreference,
    private val articleApi: ArticleApi,
    private val categoryDao: ArticleCategoryDao
) : PaginationViewModel<Article>() {

    val sort = BehaviorRelay.createDefault(ArticleSort.REQUEST)

    /**
     * Starts as a category named "All", and its id is sent as categoryId unless the init block
     * replaces it.
     */
    val category = BehaviorRelay.createDefault(ArticleCategory(name = "All"))

    val keyword = BehaviorRelay.createDefault("")

    val categories = categoryDao.all()
        .toObservable()
        .initScheduler()

    /**
     * Reads the relay values when a page is requested, so a filter change affects only later
     * requests and not pages already loaded.
     */
    override val itemsFetcher: (Int) -> Observable<List<Article>> = {
        articleApi.getArticles(
            userId = preference.user.userId,
            page = it,
            sort = sort.value,
            categoryId = category.value.id,
            keyword = keyword.value
        )
    }

    /**
     * Only the first list from the dao is used. If that list is empty, the "All" default stays.
     */
    init {
        // Select the first stored category once it is available
        categoryDao.all()
            .take(1)
            .toObservable()
            .initScheduler()
            .bindNext { categories ->
                categories.firstOrNull()?.let {
                    category.accept(it)
                }
            }
    }
}
