/*
 * Given one FFmpeg completion, returns the trimmed stream mapped so each of its completions emits
 * both durations added together.
 */
package com.samsung.blind.ui.audiorecorder

import com.samsung.common.ffmpeg.FFmpegEvent

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class ConfirmCutDurationMapper(private val trimmed: Observable<FFmpegEvent.Complete>) :
    (FFmpegEvent.Complete) -> ObservableSource<out Long> {
    override fun invoke(event: FFmpegEvent.Complete) = trimmed.map(ConfirmCutDurationSum(event))
}
