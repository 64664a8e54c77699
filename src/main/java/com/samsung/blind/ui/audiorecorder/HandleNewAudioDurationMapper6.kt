/*
 * Same as the Mapper3 variant, but each trimmed completion is summed with the given event through
 * HandleNewAudioDurationSum6.
 */
package com.samsung.blind.ui.audiorecorder

import com.samsung.common.ffmpeg.FFmpegEvent

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class HandleNewAudioDurationMapper6(private val trimmed: Observable<FFmpegEvent.Complete>) :
    (FFmpegEvent.Complete) -> ObservableSource<out Long> {
    override fun invoke(event: FFmpegEvent.Complete) = trimmed.map(HandleNewAudioDurationSum6(event))
}
