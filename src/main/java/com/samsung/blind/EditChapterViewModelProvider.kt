/*
 * Builds an EditChapterViewModel from a DirectDI, using the same preferences and book API bindings
 * as the book editor provider.
 */
package com.samsung.blind

import com.samsung.blind.data.api.BookApi
import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.ui.book.editchapter.EditChapterViewModel
import org.kodein.di.DirectDI
import org.kodein.di.instance

internal object EditChapterViewModelProvider : Function1<DirectDI, EditChapterViewModel> {

    override fun invoke(directDI: DirectDI): EditChapterViewModel {
        // Kodein throws from this call if either type has no binding.
        return EditChapterViewModel(
            directDI.instance<AppPreference>(),
            directDI.instance<BookApi>()
        )
    }
}
