/*
 * Builds a HomeBookAuthorListViewModel from DirectDI, resolving its AppPreference and then its
 * AuthorApi in constructor order through type tokens.
 */
package com.samsung.blind

import com.samsung.blind.data.api.AuthorApi
import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.ui.home.book.author.HomeBookAuthorListViewModel

import org.kodein.di.DirectDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

object HomeBookAuthorListViewModelProvider : (DirectDI) -> HomeBookAuthorListViewModel {
    override fun invoke(di: DirectDI): HomeBookAuthorListViewModel {
        // superType reads the type argument recorded in each reference subclass's generic
        // superclass, so the token still names AppPreference or AuthorApi despite erasure. The
        // null tag picks the untagged binding.
        return HomeBookAuthorListViewModel(
            di.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(HomeBookAuthorListViewModelPreferenceType().superType) as JVMTypeToken<AppPreference>,
                    AppPreference::class.java
                ),
                null
            ),
            di.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(HomeBookAuthorListViewModelAuthorApiType().superType) as JVMTypeToken<AuthorApi>,
                    AuthorApi::class.java
                ),
                null
            )
        )
    }
}
