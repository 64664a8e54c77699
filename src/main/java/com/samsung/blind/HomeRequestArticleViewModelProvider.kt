/*
 * Builds a HomeRequestArticleViewModel from a Kodein DirectDI, resolving AppPreference and
 * ArticleApi through the reified instance() call rather than token classes.
 */
package com.samsung.blind

import com.samsung.blind.data.api.ArticleApi
import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.ui.home.request.article.HomeRequestArticleViewModel

import org.kodein.di.DirectDI
import org.kodein.di.instance

internal object HomeRequestArticleViewModelProvider : (DirectDI) -> HomeRequestArticleViewModel {
    override fun invoke(di: DirectDI): HomeRequestArticleViewModel {
        // instance() takes its requested type from the declared variable type, so these type
        // annotations are needed.
        val appPreference: AppPreference = di.instance()
        val articleApi: ArticleApi = di.instance()
        return HomeRequestArticleViewModel(
            appPreference,
            articleApi
        )
    }
}
