/*
 * Builds a HomeBookBookListViewModel from DirectDI, resolving AppPreference, BookApi and
 * BookCategoryDao in that order, because the arguments are positional.
 */
package com.samsung.blind

import com.samsung.blind.data.api.BookApi
import com.samsung.blind.data.dao.BookCategoryDao
import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.ui.home.book.book.HomeBookBookListViewModel

import org.kodein.di.DirectDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

/**
 * Works wherever a function from DirectDI to this view model is expected, and each invoke
 * constructs a fresh instance.
 */
object HomeBookBookListViewModelProvider : (DirectDI) -> HomeBookBookListViewModel {
    override fun invoke(di: DirectDI): HomeBookBookListViewModel {
        // The cast to JVMTypeToken only restates the type the reference already names.
        // GenericJVMTypeTokenDelegate adds the raw class alongside that generic token for the
        // lookup.
        return HomeBookBookListViewModel(
            di.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(HomeBookBookListViewModelPreferenceType().superType) as JVMTypeToken<AppPreference>,
                    AppPreference::class.java
                ),
                null
            ),
            di.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(HomeBookBookListViewModelBookApiType().superType) as JVMTypeToken<BookApi>,
                    BookApi::class.java
                ),
                null
            ),
            di.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(HomeBookBookListViewModelBookCategoryDaoType().superType) as JVMTypeToken<BookCategoryDao>,
                    BookCategoryDao::class.java
                ),
                null
            )
        )
    }
}
