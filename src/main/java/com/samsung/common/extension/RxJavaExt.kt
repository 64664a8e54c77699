/*
 * Helpers for RxJava that collect disposables, pick threads, and give Kotlin-lambda forms of
 * combineLatest and withLatestFrom. Each form wraps the lambda in the matching RxJava function
 * interface.
 */
package com.samsung.common.extension

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

fun Disposable.addTo(disposables: CompositeDisposable) {
    disposables.add(this)
}

operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}

/**
 * Work runs on scheduler, io by default, and results arrive on observeScheduler, the Android main
 * thread by default.
 */
fun <T> Observable<T>.initScheduler(scheduler: Scheduler = Schedulers.io(), observeScheduler: Scheduler = AndroidSchedulers.mainThread()): Observable<T> {
    return this.subscribeOn(scheduler).observeOn(observeScheduler)
}

/**
 * Only the subscribe scheduler can be chosen; results always arrive on the main thread.
 */
fun <T> Single<T>.initScheduler(scheduler: Scheduler = Schedulers.io()): Single<T> {
    return this.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())
}

/**
 * Emits nothing until both sources have emitted, then combines the latest pair each time either
 * one emits.
 */
fun<T,U,R> kx_combineLatest(o1: Observable<T>,o2: Observable<U>, combine: (T,U) -> R): Observable<R> {
    return Observable.combineLatest(o1, o2, BiFunction { t, u -> combine(t,u) })
}

/**
 * The same, called on the first observable: o1.kx_combineLatest(o2) { t, u -> }.
 */
@JvmName("kx_combineLatestWith")
fun <T, U, R> Observable<T>.kx_combineLatest(o2: Observable<U>, combine: (T, U) -> R): Observable<R> = kx_combineLatest(this, o2, combine)

/**
 * Each Single emits at most once, so the result emits at most one combined value.
 */
fun<T, U, R> kx_combineLatest(o1: Single<T>,o2: Single<U>, combine: (T, U)-> R): Observable<R> {
    return Observable.combineLatest(o1.toObservable(), o2.toObservable(), BiFunction { t, u -> combine(t,u) })
}

fun <T,U,V,R> kx_combineLatest(o1: Observable<T>, o2: Observable<U>,o3: Observable<V>, combine: (T,U,V) -> R): Observable<R> {
    return Observable.combineLatest(o1, o2, o3, io.reactivex.functions.Function3<T, U, V, R> { t, u, v -> combine(t,u,v) })
}

fun<T, U, V, R> kx_combineLatest(o1: Single<T>, o2: Single<U>, o3: Single<V>, combine: (T, U, V)-> R): Observable<R> {
    return Observable.combineLatest(o1.toObservable(), o2.toObservable(), o3.toObservable(), io.reactivex.functions.Function3<T, U, V, R> { t, u, v -> combine(t,u,v) })
}

/**
 * Emits only when this source emits; its values that arrive before o2 has emitted anything are
 * dropped.
 */
fun<T,U,R> Observable<T>.kx_withLatestFrom(o2: Observable<U>, combine: (T,U) -> R): Observable<R> {
    return this.withLatestFrom(o2, BiFunction { t, u -> combine(t, u) })
}
