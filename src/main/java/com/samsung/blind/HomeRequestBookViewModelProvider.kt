/*
 * Creates a HomeRequestBookViewModel from DirectDI-resolved preferences and book API, one new
 * instance per invocation.
 */
package com.samsung.blind

import com.samsung.blind.data.api.BookApi
import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.ui.home.request.book.HomeRequestBookViewModel
import org.kodein.di.DirectDI
import org.kodein.di.instance

object HomeRequestBookViewModelProvider: (DirectDI) -> HomeRequestBookViewModel{
    override fun invoke(directDI: DirectDI): HomeRequestBookViewModel{
        val appPreference: AppPreference = directDI.instance<AppPreference>()
        // Same dependency pair as the list-filter provider, yet each provider call still yields
        // its own view model.
        val bookApi: BookApi = directDI.instance<BookApi>()
        return HomeRequestBookViewModel(appPreference,bookApi)
    }
}
