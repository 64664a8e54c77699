/*
 * Holds the edit screen's state: the selected category, the stored categories, and a success
 * event. editArticle sends the user id, article id, both texts and the currently selected category
 * id to the article API, then fires editArticleSuccess.
 */
package com.samsung.blind.ui.article.edit

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.samsung.blind.data.api.ArticleApi
import com.samsung.blind.data.dao.ArticleCategoryDao
import com.samsung.blind.data.model.entity.ArticleCategory
import com.samsung.blind.data.preference.AppPreference
import com.samsung.common.base.BaseViewModel
import com.samsung.common.extension.initScheduler

class EditArticleViewModel(
        private val preference: AppPreference,
        private val articleApi: ArticleApi,
        private val articleCategoryDao: ArticleCategoryDao
) : BaseViewModel() {

    /**
     * createDefault means category.value is never null, so the -1 sentinel stands for "not
     * chosen".
     */
    val category = BehaviorRelay.createDefault(ArticleCategory(-1))

    val editArticleSuccess = PublishRelay.create<Unit>()

    fun editArticle(id: Long, name: String, source: String) {
        articleApi.editArticle(
                userId = preference.user.userId,
                bookId = id,
                bookName = name,
                bookDetail = source,
                categoryId = category.value.id
        )
                .progressSubscribe {
                    editArticleSuccess.accept(Unit)
                }
    }

    /**
     * Categories with ids 0, 1 and 2 come out as 1 and 2, because id 0 is dropped before display.
     */
    val categories = articleCategoryDao.all().toObservable()
            .map { it.filter { it.id != 0L } }
            .initScheduler()
}
