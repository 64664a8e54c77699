/*
 * Maps a running Long total to the stream of trimmed events, each emission being that total plus
 * the event's own duration, computed by HandleNewAudioTotalSum.
 */
package com.samsung.blind.ui.audiorecorder

import com.samsung.common.ffmpeg.FFmpegEvent

import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * The total is fixed per call and does not grow across events: total 3000 with events of 1200 and
 * 500 emits 4200 and 3500.
 */
internal class HandleNewAudioTotalMapper(private val trimmed: Observable<FFmpegEvent.Complete>) :
    (Long) -> ObservableSource<out Long> {
    /**
     * Extends a previously computed Long total by every trimmed event's duration.
     */
    override fun invoke(total: Long) = trimmed.map(HandleNewAudioTotalSum(total))
}
