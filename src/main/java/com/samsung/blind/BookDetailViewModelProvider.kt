/*
 * Builds a BookDetailViewModel by resolving its three dependencies from a Kodein DirectDI; as a
 * function object it fits anywhere a DirectDI-to-view-model factory is expected.
 */
package com.samsung.blind

import com.samsung.blind.data.api.BookApi
import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.data.repository.DownloadRepository
import com.samsung.blind.ui.book.detail.BookDetailViewModel
import org.kodein.di.DirectDI
import org.kodein.di.instance

object BookDetailViewModelProvider: (DirectDI) -> BookDetailViewModel{
    override fun invoke(directDI: DirectDI): BookDetailViewModel{
        // Each lookup throws a Kodein not-found exception if the container has no binding for the
        // type.
        val appPreference: AppPreference = directDI.instance<AppPreference>()
        val bookApi: BookApi = directDI.instance<BookApi>()
        val downloadRepository: DownloadRepository = directDI.instance<DownloadRepository>()

        return BookDetailViewModel(appPreference,bookApi,downloadRepository)
    }
}
