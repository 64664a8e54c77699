/*
 * Builds a CreateArticleViewModel from a Kodein DirectDI container, acting as a plain function
 * from DirectDI to the view model. Its invoke looks up three dependencies, each keyed by a type
 * token read from one of the CreateArticleViewModel token classes. It then hands them to the
 * constructor. Nothing is stored between calls, so each call repeats all three lookups.
 */
package com.samsung.blind

import com.samsung.blind.data.api.ArticleApi
import com.samsung.blind.data.dao.ArticleCategoryDao
import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.ui.article.create.CreateArticleViewModel

import org.kodein.di.DirectDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

internal object CreateArticleViewModelProvider : (DirectDI) -> CreateArticleViewModel {
    // Resolves each dependency through its captured generic type token.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(di: DirectDI): CreateArticleViewModel {
        // superType is the AppPreference type fixed by the token subclass, and typeToken wraps it
        // as a JVM token. The unchecked cast below holds only because that subclass pins the
        // argument to AppPreference.
        val appPreferenceToken = typeToken(CreateArticleViewModelAppPreferenceToken().superType)
        // The null tag selects the untagged binding; if the container has no binding for this
        // type, the lookup fails and no view model is built.
        val appPreference: AppPreference = di.Instance(
            GenericJVMTypeTokenDelegate(appPreferenceToken as JVMTypeToken<AppPreference>, AppPreference::class.java),
            null
        )
        val articleApiToken = typeToken(CreateArticleViewModelArticleApiToken().superType)
        val articleApi: ArticleApi = di.Instance(
            GenericJVMTypeTokenDelegate(articleApiToken as JVMTypeToken<ArticleApi>, ArticleApi::class.java),
            null
        )
        val articleCategoryDaoToken = typeToken(CreateArticleViewModelArticleCategoryDaoToken().superType)
        val articleCategoryDao: ArticleCategoryDao = di.Instance(
            GenericJVMTypeTokenDelegate(articleCategoryDaoToken as JVMTypeToken<ArticleCategoryDao>, ArticleCategoryDao::class.java),
            null
        )
        // Arguments follow the constructor's parameter order: preference, then API, then category
        // DAO.
        return CreateArticleViewModel(
            appPreference,
            articleApi,
            articleCategoryDao
        )
    }
}
