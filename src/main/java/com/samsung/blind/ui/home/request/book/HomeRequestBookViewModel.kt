/*
 * Sends a book request with title, author and publisher for the stored user's id, then emits on
 * requestComplete when progressSubscribe invokes its callback.
 */
package com.samsung.blind.ui.home.request.book

import com.jakewharton.rxrelay2.PublishRelay
import com.samsung.blind.data.api.BookApi
import com.samsung.blind.data.preference.AppPreference
import com.samsung.common.base.BaseViewModel

class HomeRequestBookViewModel(
  private val preference: AppPreference,
  private val bookApi: BookApi,
) : BaseViewModel() {

  /**
   * Emits only to current subscribers; nothing is stored for later ones.
   */
  val requestComplete = PublishRelay.create<Unit>()

  fun request(name: String, authorName: String, publisher: String) {
    bookApi.requestBook(preference.user.userId, name, authorName, publisher)
      .progressSubscribe {
        requestComplete.accept(Unit)
      }
  }
}
