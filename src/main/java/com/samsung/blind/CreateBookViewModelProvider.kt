/*
 * Builds a CreateBookViewModel from a Kodein DirectDI container, acting as a plain function from
 * DirectDI to the view model. Its invoke resolves four dependencies, one after another, each
 * through a type token taken from a CreateBookViewModel token subclass. It then passes them to the
 * constructor. No state survives a call.
 */
package com.samsung.blind

import com.samsung.blind.data.api.BookApi
import com.samsung.blind.data.api.SeEdApi
import com.samsung.blind.data.dao.BookCategoryDao
import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.ui.book.create.CreateBookViewModel

import org.kodein.di.DirectDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

internal object CreateBookViewModelProvider : (DirectDI) -> CreateBookViewModel {
    // Resolves each dependency through its captured generic type token.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(di: DirectDI): CreateBookViewModel {
        // superType yields the AppPreference type pinned by the token subclass; the unchecked cast
        // to JVMTypeToken relies on that pinning.
        val appPreferenceToken = typeToken(CreateBookViewModelAppPreferenceToken().superType)
        // A null tag means only an untagged AppPreference binding matches; a missing binding makes
        // this lookup fail before the view model exists.
        val appPreference: AppPreference = di.Instance(
            GenericJVMTypeTokenDelegate(appPreferenceToken as JVMTypeToken<AppPreference>, AppPreference::class.java),
            null
        )
        val bookApiToken = typeToken(CreateBookViewModelBookApiToken().superType)
        val bookApi: BookApi = di.Instance(
            GenericJVMTypeTokenDelegate(bookApiToken as JVMTypeToken<BookApi>, BookApi::class.java),
            null
        )
        // The SeEdApi token class sits in its own file, like the other three tokens used here.
        val seEdApiToken = typeToken(CreateBookViewModelSeEdApiToken().superType)
        val seEdApi: SeEdApi = di.Instance(
            GenericJVMTypeTokenDelegate(seEdApiToken as JVMTypeToken<SeEdApi>, SeEdApi::class.java),
            null
        )
        val bookCategoryDaoToken = typeToken(CreateBookViewModelBookCategoryDaoToken().superType)
        val bookCategoryDao: BookCategoryDao = di.Instance(
            GenericJVMTypeTokenDelegate(bookCategoryDaoToken as JVMTypeToken<BookCategoryDao>, BookCategoryDao::class.java),
            null
        )
        // Argument order must match the constructor: preference, book API, SeEd API, then category
        // DAO.
        return CreateBookViewModel(
            appPreference,
            bookApi,
            seEdApi,
            bookCategoryDao
        )
    }
}
