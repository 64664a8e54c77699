/*
 * Builds a HomeArticleNarratorListViewModel whose only dependency, the user API, is fetched from
 * the DirectDI container each time the object is invoked.
 */
package com.samsung.blind

import com.samsung.blind.data.api.UserApi
import com.samsung.blind.ui.home.article.narrator.HomeArticleNarratorListViewModel
import org.kodein.di.DirectDI
import org.kodein.di.instance

object HomeArticleNarratorListViewModelProvider: (DirectDI) -> HomeArticleNarratorListViewModel{
    override fun invoke(directDI: DirectDI): HomeArticleNarratorListViewModel{
        val userApi: UserApi = directDI.instance<UserApi>()

        return HomeArticleNarratorListViewModel(userApi)
    }
}
