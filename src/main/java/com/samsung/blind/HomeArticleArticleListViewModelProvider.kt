/*
 * Assembles a HomeArticleArticleListViewModel from three DirectDI lookups: preferences, the
 * article API and the article category DAO, passed in that constructor order.
 */
package com.samsung.blind

import com.samsung.blind.data.api.ArticleApi
import com.samsung.blind.data.dao.ArticleCategoryDao
import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.ui.home.article.article.HomeArticleArticleListViewModel
import org.kodein.di.DirectDI
import org.kodein.di.instance

object HomeArticleArticleListViewModelProvider: (DirectDI) -> HomeArticleArticleListViewModel{
    override fun invoke(directDI: DirectDI): HomeArticleArticleListViewModel{
        val appPreference: AppPreference = directDI.instance<AppPreference>()
        val articleApi: ArticleApi = directDI.instance<ArticleApi>()
        // Resolved on every invocation like the other two, so the DAO binding's own scope decides
        // whether instances are shared.
        val articleCategoryDao : ArticleCategoryDao = directDI.instance<ArticleCategoryDao>()

        return HomeArticleArticleListViewModel(appPreference,articleApi,articleCategoryDao)
    }
}
