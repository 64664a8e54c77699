package com.samsung.common.ffmpeg

import io.reactivex.Observable

/**
 * Progress values go to the callback; only Complete events pass downstream.
 */
fun Observable<FFmpegEvent>.progressEvent(onNextProgress: (Int) -> Unit): Observable<FFmpegEvent.Complete> {
    return this
        .doOnNext{ if (it is FFmpegEvent.Progress) onNextProgress(it.progress) }
        .filter{ it is FFmpegEvent.Complete }
        .map{ it as FFmpegEvent.Complete }
}
