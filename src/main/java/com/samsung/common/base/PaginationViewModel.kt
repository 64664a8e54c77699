/*
 * Keeps a paged list for a view model. refresh restarts at page 1 and replaces items, and loadMore
 * requests the next page and appends it. Both use refreshing as their busy flag. Both set noMore
 * when a page returns fewer than limit items.
 */
package com.samsung.common.base

import com.jakewharton.rxrelay2.BehaviorRelay
import com.samsung.common.extension.initScheduler
import io.reactivex.Observable

abstract class PaginationViewModel<T : Any> : BaseViewModel() {
    abstract val itemsFetcher: ((Int) -> Observable<List<T>>)
    val items: BehaviorRelay<List<T>> = BehaviorRelay.create()
    val noMore: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    /**
     * A 1-based page number passed to itemsFetcher.
     */
    var page = 1
        protected set
    open val limit = 20

    override fun fetch() {
        refresh()
    }

    fun refresh() {
        // Setting the flag here means a later initialFetch won't fetch again after a manual
        // refresh.
        alreadyAttachView = true
        page = 1
        refreshing.accept(true)
        itemsFetcher.invoke(page)
            .initScheduler()
            .bindSubscribe(onNext = {
                noMore.accept(it.size < limit)
                refreshing.accept(false)
                items.accept(it)
            }, onError = {
                noMore.accept(false)
                refreshing.accept(false)
                error.accept(it)
            })
    }

    fun loadMore() {
        refreshing.accept(true)
        // page is incremented before the request, and onError decrements it so a retry asks for
        // the same page. items must already hold a list, or the !! throws. Example: with limit 20,
        // a page of 15 items sets noMore to true.
        itemsFetcher.invoke(++page)
            .initScheduler()
            .bindSubscribe(onNext = {
                noMore.accept(it.size < limit)
                refreshing.accept(false)
                val old = items.value!!.toMutableList()
                old.addAll(it)
                items.accept(old.toList())
            }, onError = {
                page--
                noMore.accept(false)
                refreshing.accept(false)
                error.accept(it)
            })
    }
}
