/*
 * Factory function that builds an ArticleListFilterViewModel from a DirectDI, using the bound
 * preferences and article API.
 */
package com.samsung.blind

import com.samsung.blind.data.api.ArticleApi
import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.ui.article.listfilter.ArticleListFilterViewModel
import org.kodein.di.DirectDI
import org.kodein.di.instance

internal object ArticleListFilterViewModelProvider : Function1<DirectDI, ArticleListFilterViewModel> {

    override fun invoke(directDI: DirectDI): ArticleListFilterViewModel {
        // A new view model is built on every invoke, and nothing is cached in this object.
        return ArticleListFilterViewModel(
            directDI.instance<AppPreference>(),
            directDI.instance<ArticleApi>()
        )
    }
}
