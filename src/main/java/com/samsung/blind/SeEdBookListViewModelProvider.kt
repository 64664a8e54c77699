/*
 * Builds a SeEdBookListViewModel from a Kodein DirectDI container. It resolves its single SeEdApi
 * dependency through the type token of SeEdBookListViewModelSeEdApiToken and passes it to the
 * constructor.
 */
package com.samsung.blind

import com.samsung.blind.data.api.SeEdApi
import com.samsung.blind.ui.book.create.seedbooklist.SeEdBookListViewModel

import org.kodein.di.DirectDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

internal object SeEdBookListViewModelProvider : (DirectDI) -> SeEdBookListViewModel {
    // Resolves the dependency through its captured generic type token.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(di: DirectDI): SeEdBookListViewModel {
        // superType is the SeEdApi type fixed by the token subclass, which keeps the unchecked
        // cast below consistent.
        val seEdApiToken = typeToken(SeEdBookListViewModelSeEdApiToken().superType)
        // The null tag matches only an untagged SeEdApi binding; a missing one makes the lookup
        // fail.
        val seEdApi: SeEdApi = di.Instance(
            GenericJVMTypeTokenDelegate(seEdApiToken as JVMTypeToken<SeEdApi>, SeEdApi::class.java),
            null
        )
        return SeEdBookListViewModel(seEdApi)
    }
}
