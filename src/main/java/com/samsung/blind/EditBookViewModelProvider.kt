/*
 * Builds an EditBookViewModel from a DirectDI using the bound preferences and book API.
 */
package com.samsung.blind

import com.samsung.blind.data.api.BookApi
import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.ui.book.edit.EditBookViewModel
import org.kodein.di.DirectDI
import org.kodein.di.instance

internal object EditBookViewModelProvider : Function1<DirectDI, EditBookViewModel> {

    override fun invoke(directDI: DirectDI): EditBookViewModel {
        // Preferences are resolved before the book API, matching the constructor's parameter
        // order.
        return EditBookViewModel(
            directDI.instance<AppPreference>(),
            directDI.instance<BookApi>()
        )
    }
}
