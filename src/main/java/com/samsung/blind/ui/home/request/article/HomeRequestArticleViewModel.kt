/*
 * Submits an article request under the stored user's id and signals the fragment through
 * requestComplete when progressSubscribe runs its callback.
 */
package com.samsung.blind.ui.home.request.article

import com.jakewharton.rxrelay2.PublishRelay
import com.samsung.blind.data.api.ArticleApi
import com.samsung.blind.data.preference.AppPreference
import com.samsung.common.base.BaseViewModel

class HomeRequestArticleViewModel(
  private val preference: AppPreference,
  private val articleApi: ArticleApi,
) : BaseViewModel() {

  /**
   * A PublishRelay keeps no last value, so late subscribers get no replay.
   */
  val requestComplete = PublishRelay.create<Unit>()

  fun request(name: String, source: String) {
    articleApi.requestArticle(preference.user.userId, name, source)
      .progressSubscribe {
        requestComplete.accept(Unit)
      }
  }
}
