/*
 * Sends a book edit for the current user and signals success through editSuccess. submitEdit
 * builds the editBook request, runs it through flatMapResponse and hands it to the base class's
 * progressSubscribe.
 */
package com.samsung.blind.ui.book.edit

import com.jakewharton.rxrelay2.PublishRelay
import com.samsung.blind.data.api.BookApi
import com.samsung.blind.data.model.response.flatMapResponse
import com.samsung.blind.data.preference.AppPreference
import com.samsung.common.base.BaseViewModel

class EditBookViewModel(
    private val preference: AppPreference,
    private val bookApi: BookApi
) : BaseViewModel() {

    /**
     * A PublishRelay keeps no value, so only observers that are subscribed when it emits receive
     * the signal.
     */
    val editSuccess = PublishRelay.create<Unit>()

    fun submitEdit(
        id: Long,
        name: String,
        detail: String,
        isPublic: Boolean,
        translator: String,
        publisher: String,
        author: String,
        numPage: Int,
        categoryId: Long
    ) {
        // The parameters are reordered to match editBook: author, publisher and categoryId come
        // before translator, numPage and isPublic. The user id comes from preference.
        val observable = bookApi.editBook(
            preference.user.userId,
            id,
            name,
            detail,
            author,
            publisher,
            categoryId,
            translator,
            numPage,
            isPublic
        ).flatMapResponse()
        // The relay is fed from the callback passed to progressSubscribe. It carries Unit because
        // the activity only needs the signal.
        progressSubscribe(observable) {
            editSuccess.accept(Unit)
        }
    }
}
