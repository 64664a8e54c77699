/*
 * Builds a HomeViewModel by resolving six dependencies from DirectDI: the app preference, the
 * user, book and article APIs, and the book and article category DAOs. Each one comes from its own
 * TypeReference subclass, which is turned into a JVM type token and paired with the raw class.
 */
package com.samsung.blind

import com.samsung.blind.data.api.ArticleApi
import com.samsung.blind.data.api.BookApi
import com.samsung.blind.data.api.UserApi
import com.samsung.blind.data.dao.ArticleCategoryDao
import com.samsung.blind.data.dao.BookCategoryDao
import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.ui.home.HomeViewModel

import org.kodein.di.DirectDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

/**
 * As a function from DirectDI to HomeViewModel, this object acts as the factory for that view
 * model and keeps no state between calls.
 */
object HomeViewModelProvider : (DirectDI) -> HomeViewModel {
    /**
     * Each call repeats all six lookups. Whether the same dependency objects come back depends on
     * how they are bound, and a missing untagged binding stops construction.
     */
    override fun invoke(di: DirectDI): HomeViewModel {
        // The argument order must match the constructor, since BookApi and ArticleApi, like the
        // two DAOs, are passed by position.
        return HomeViewModel(
            di.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(HomeViewModelPreferenceType().superType) as JVMTypeToken<AppPreference>,
                    AppPreference::class.java
                ),
                null
            ),
            di.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(HomeViewModelUserApiType().superType) as JVMTypeToken<UserApi>,
                    UserApi::class.java
                ),
                null
            ),
            di.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(HomeViewModelBookApiType().superType) as JVMTypeToken<BookApi>,
                    BookApi::class.java
                ),
                null
            ),
            di.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(HomeViewModelArticleApiType().superType) as JVMTypeToken<ArticleApi>,
                    ArticleApi::class.java
                ),
                null
            ),
            di.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(HomeViewModelBookCategoryDaoType().superType) as JVMTypeToken<BookCategoryDao>,
                    BookCategoryDao::class.java
                ),
                null
            ),
            di.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(HomeViewModelArticleCategoryDaoType().superType) as JVMTypeToken<ArticleCategoryDao>,
                    ArticleCategoryDao::class.java
                ),
                null
            )
        )
    }
}
