/*
 * Holds the state for creating an article: the chosen category, the categories offered, and an
 * event that fires once the API returns a new article. createArticle sends the current user and
 * category with progress tracking.
 */
package com.samsung.blind.ui.article.create

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.samsung.blind.data.api.ArticleApi
import com.samsung.blind.data.dao.ArticleCategoryDao
import com.samsung.blind.data.model.entity.ArticleCategory
import com.samsung.blind.data.preference.AppPreference
import com.samsung.common.base.BaseViewModel
import com.samsung.common.extension.initScheduler

class CreateArticleViewModel(
    private val preference: AppPreference,
    private val articleApi: ArticleApi,
    private val articleCategoryDao: ArticleCategoryDao,
) : BaseViewModel() {
    /**
     * The -1 default lets the screen tell that no category is picked.
     */
    val category = BehaviorRelay.createDefault(ArticleCategory(id = -1L))

    val createArticleSuccess = PublishRelay.create<ArticleResult>()

    val categories = articleCategoryDao.all()
        .toObservable()
        .map { it.filter { category -> category.id != 0L } }
        .initScheduler()

    fun createArticle(name: String, source: String) {
        articleApi.addArticle(preference.user.userId, name, source, category.value.id).progressSubscribe {
            // If the response has no chapters, the chapter id is 0.
            val chapter = it.chapters.firstOrNull()
            createArticleSuccess.accept(
                ArticleResult(it.article.id, chapter?.chapterId ?: 0)
            )
        }
    }
}
