/*
 * Gives view models shared busy flags, an error stream and a one-time first fetch. Subclasses
 * override fetch, and views call initialFetch so that fetch runs only on the first attach. Each
 * protected subscribe helper sets one of refreshing, loading or progress to true, subscribes to
 * the observable, and sets the flag back to false on each value or on an error. Errors are also
 * logged and pushed to error. onCleared clears disposables.
 */
package com.samsung.common.base

import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.samsung.common.extension.initScheduler
import com.samsung.common.logE
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewModel : ViewModel(), BaseDisposableBag {
    /**
     * Set by initialFetch and by subclasses; once it is true, initialFetch no longer calls fetch.
     */
    var alreadyAttachView: Boolean = false
        protected set

    override val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * BehaviorRelays start at false and replay their latest value, so a view that subscribes late
     * still sees the current busy state.
     */
    val refreshing: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    val loading: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    val progress: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    /**
     * A PublishRelay keeps nothing, so only observers subscribed when the error arrives receive
     * it.
     */
    val error: PublishRelay<Throwable> = PublishRelay.create()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Reads and sets the flag in one step: the first call returns true, and every later call
     * returns false.
     */
    private fun isAttachViewFirstTime(): Boolean {
        val firstTime = !alreadyAttachView
        alreadyAttachView = true
        return firstTime
    }

    open fun fetch() {
        // Implement this
    }

    fun initialFetch() {
        if (isAttachViewFirstTime()) {
            fetch()
        }
    }

    protected fun <T : Any> progressSubscribe(
        observable: Observable<T>,
        onNext: ((T) -> Unit)
    ) = booleanSubscribe(this.progress, observable, onNext)

    protected fun <T : Any> loadingSubscribe(
        observable: Observable<T>,
        onNext: ((T) -> Unit)
    ) = booleanSubscribe(this.loading, observable, onNext)

    /**
     * The same two, called as observable.progressSubscribe { } and observable.loadingSubscribe { }.
     */
    @JvmName("progressSubscribeOf")
    protected fun <T : Any> Observable<T>.progressSubscribe(onNext: ((T) -> Unit)) = progressSubscribe(this, onNext)

    @JvmName("loadingSubscribeOf")
    protected fun <T : Any> Observable<T>.loadingSubscribe(onNext: ((T) -> Unit)) = loadingSubscribe(this, onNext)

    protected fun <T : Any> refreshingSubscribe(
        observable: Observable<T>,
        onNext: ((T) -> Unit)
    ) {
        booleanSubscribe(this.refreshing, observable, onNext)
    }

    private fun <T : Any> booleanSubscribe(
        booleanRelay: BehaviorRelay<Boolean>,
        observable: Observable<T>,
        onNext: ((T) -> Unit)
    ) {
        // The flag goes true before subscribing, so the view shows busy at once. It stays true
        // until a value or an error arrives, and stays on if the observable never emits.
        booleanRelay.accept(true)
        observable
            .initScheduler()
            .bindSubscribe(onNext = {
                booleanRelay.accept(false)
                onNext.invoke(it)
            }, onError = {
                booleanRelay.accept(false)
                logE("Error ${it.message}")
                error.accept(it)
            })
    }
}
