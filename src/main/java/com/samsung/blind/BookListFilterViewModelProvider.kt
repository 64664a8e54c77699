/*
 * Creates a BookListFilterViewModel from the preference store and book API resolved through
 * DirectDI.
 */
package com.samsung.blind

import com.samsung.blind.data.api.BookApi
import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.ui.book.listfilter.BookListFilterViewModel
import org.kodein.di.DirectDI
import org.kodein.di.instance

object BookListFilterViewModelProvider: (DirectDI) -> BookListFilterViewModel{
    override fun invoke(directDI: DirectDI): BookListFilterViewModel{
        val appPreference: AppPreference = directDI.instance<AppPreference>()
        val bookApi: BookApi = directDI.instance<BookApi>()

        // Nothing is cached, so every invocation returns a new view model instance.
        return BookListFilterViewModel(appPreference,bookApi)
    }
}
