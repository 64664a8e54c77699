/*
 * Exposes a view's clicks as an RxJava Observable; the throttled property lets through only the
 * first click in each 400 ms window. Subscribing installs the click listener, and disposing sets
 * it to null.
 */
package com.samsung.common.extension

import android.view.View
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

fun View.rx_click(): Observable<View?> {
    return Observable.create<View?> { emitter ->
        setOnClickListener {
            emitter.onNext(it)
        }
        emitter.setCancellable { setOnClickListener(null) }
    }
}

val View.rx_clickThrottle: Observable<View?>
    get() {
        return Observable.create<View?> { emitter ->
            setOnClickListener {
                emitter.onNext(it)
            }
            emitter.setCancellable { setOnClickListener(null) }
        }.throttleFirst(400, TimeUnit.MILLISECONDS).initScheduler()
    }
