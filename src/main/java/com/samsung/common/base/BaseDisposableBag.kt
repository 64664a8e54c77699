/*
 * Extension functions on Observable and Single subscribe and add each Disposable to one shared
 * CompositeDisposable, so disposing that container ends every bound subscription together. The
 * variants differ on errors: bindNext logs them, bindSubject drops them, and bindSubscribe passes
 * them to an optional handler.
 */
package com.samsung.common.base

import com.samsung.common.logD
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.Subject

interface BaseDisposableBag {
    /**
     * Each bind call adds its subscription here.
     */
    val disposables: CompositeDisposable

    fun <T> Observable<T>.bindNext(
        onNext: ((value: T) -> Unit)? = null
    ) {
        disposables.add(
            subscribe(
                {
                    onNext?.invoke(it)
                },
                {
                    // The error is logged and then swallowed, and the subscription ends.
                    logD("bindNextError $it")
                },
                {
                }
            )
        )
    }

    fun <T> Single<T>.bindNext(
        onComplete: ((value: T) -> Unit)? = null
    ) {
        disposables.add(
            subscribe(
                {
                    onComplete?.invoke(it)
                },
                {
                    logD("bindNextError $it")
                }
            )
        )
    }

    /**
     * Only items are forwarded, so the subject never sees the source's error or completion.
     */
    fun <T> Observable<T>.bindSubject(subject: Subject<T>) {
        disposables.add(
            subscribe(
                {
                    subject.onNext(it)
                },
                {},
                {}
            )
        )
    }

    fun <T> Observable<T>.bindSubscribe(
        onNext: ((value: T) -> Unit)? = null,
        onError: ((throwable: Throwable) -> Unit)? = null,
        onComplete: (() -> Unit)? = null
    ) {
        disposables.add(
            subscribe(
                {
                    onNext?.invoke(it)
                },
                {
                    // Without an onError, the error is silently ignored, because a handler lambda
                    // is always passed to subscribe.
                    onError?.invoke(it)
                },
                {
                    onComplete?.invoke()
                }
            )
        )
    }

    fun <T> Single<T>.bindSubscribe(
        onComplete: ((value: T) -> Unit)? = null,
        onError: ((throwable: Throwable) -> Unit)? = null
    ) {
        disposables.add(
            subscribe(
                {
                    onComplete?.invoke(it)
                },
                {
                    onError?.invoke(it)
                }
            )
        )
    }


}
