/*
 * Builds an EditArticleViewModel from a Kodein DirectDI container, acting as a plain function from
 * DirectDI to the view model. Its invoke resolves three dependencies, each keyed by a type token
 * taken from an EditArticleViewModel token subclass. It passes them straight to the constructor.
 * Each call performs fresh lookups and keeps nothing.
 */
package com.samsung.blind

import com.samsung.blind.data.api.ArticleApi
import com.samsung.blind.data.dao.ArticleCategoryDao
import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.ui.article.edit.EditArticleViewModel

import org.kodein.di.DirectDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

internal object EditArticleViewModelProvider : (DirectDI) -> EditArticleViewModel {
    // Resolves each dependency through its captured generic type token.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(di: DirectDI): EditArticleViewModel {
        // superType is the AppPreference type fixed by the token subclass; that is what makes the
        // unchecked cast below hold.
        val appPreferenceToken = typeToken(EditArticleViewModelAppPreferenceToken().superType)
        // The null tag asks for the untagged binding; without one for this type, the lookup fails
        // and the view model is never constructed.
        val appPreference: AppPreference = di.Instance(
            GenericJVMTypeTokenDelegate(appPreferenceToken as JVMTypeToken<AppPreference>, AppPreference::class.java),
            null
        )
        val articleApiToken = typeToken(EditArticleViewModelArticleApiToken().superType)
        val articleApi: ArticleApi = di.Instance(
            GenericJVMTypeTokenDelegate(articleApiToken as JVMTypeToken<ArticleApi>, ArticleApi::class.java),
            null
        )
        val articleCategoryDaoToken = typeToken(EditArticleViewModelArticleCategoryDaoToken().superType)
        val articleCategoryDao: ArticleCategoryDao = di.Instance(
            GenericJVMTypeTokenDelegate(articleCategoryDaoToken as JVMTypeToken<ArticleCategoryDao>, ArticleCategoryDao::class.java),
            null
        )
        // Arguments follow the constructor's order: preference, API, then category DAO.
        return EditArticleViewModel(
            appPreference,
            articleApi,
            articleCategoryDao
        )
    }
}
