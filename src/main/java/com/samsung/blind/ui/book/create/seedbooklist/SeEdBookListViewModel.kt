/*
 * Supplies the paged name search and the single-book ISBN lookup for the list screen. Each page
 * request is built from the current bookName, or an empty string when it is unset, and the page
 * number. The response's infos become that page's items.
 */
package com.samsung.blind.ui.book.create.seedbooklist

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.samsung.blind.data.api.SeEdApi
import com.samsung.blind.data.model.entity.SeEdBook
import com.samsung.blind.data.model.request.GetSeEdBookByISBNRequest
import com.samsung.blind.data.model.request.GetSeEdBookByNameRequest
import com.samsung.common.base.PaginationViewModel
import io.reactivex.Observable

class SeEdBookListViewModel(
    private val seEdApi: SeEdApi
) : PaginationViewModel<SeEdBook>() {

    /**
     * PublishRelay does not replay, so only current subscribers receive the looked-up book.
     */
    val bookWithContent: PublishRelay<SeEdBook> = PublishRelay.create()

    var bookName: BehaviorRelay<String> = BehaviorRelay.create()

    override val itemsFetcher: (Int) -> Observable<List<SeEdBook>> = {
        seEdApi.getBookByName(GetSeEdBookByNameRequest(bookName.value ?: "", it)).map { it.infos }
    }

    fun fetchBookByISBN(isbn: String) {
        progressSubscribe(seEdApi.getBookByISBN(GetSeEdBookByISBNRequest(isbn)), onNext = {
            bookWithContent.accept(it.info)
        })
    }

}
