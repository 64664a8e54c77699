/*
 * Takes one FFmpeg completion and maps every trimmed completion to the sum of both durations,
 * using HandleNewAudioDurationSum3.
 */
package com.samsung.blind.ui.audiorecorder

import com.samsung.common.ffmpeg.FFmpegEvent

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class HandleNewAudioDurationMapper3(private val trimmed: Observable<FFmpegEvent.Complete>) :
    (FFmpegEvent.Complete) -> ObservableSource<out Long> {
    override fun invoke(event: FFmpegEvent.Complete) = trimmed.map(HandleNewAudioDurationSum3(event))
}
