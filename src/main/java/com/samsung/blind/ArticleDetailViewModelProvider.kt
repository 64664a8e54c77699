/*
 * Builds an ArticleDetailViewModel by resolving its dependencies from a Kodein DirectDI. Because
 * it is a Function1, it can be passed straight to anything that expects a factory lambda.
 */
package com.samsung.blind

import com.samsung.blind.data.api.ArticleApi
import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.data.repository.DownloadRepository
import com.samsung.blind.ui.article.detail.ArticleDetailViewModel
import org.kodein.di.DirectDI
import org.kodein.di.instance

internal object ArticleDetailViewModelProvider : Function1<DirectDI, ArticleDetailViewModel> {

    override fun invoke(directDI: DirectDI): ArticleDetailViewModel {
        // Dependencies are resolved in constructor order, and Kodein throws here if any of these
        // types has no binding.
        return ArticleDetailViewModel(
            directDI.instance<AppPreference>(),
            directDI.instance<ArticleApi>(),
            directDI.instance<DownloadRepository>()
        )
    }
}
