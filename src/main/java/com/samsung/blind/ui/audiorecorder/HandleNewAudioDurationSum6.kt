/*
 * Sums the stored completion's duration with each passed completion's duration, returning the
 * result as Long.
 */
package com.samsung.blind.ui.audiorecorder

import com.samsung.common.ffmpeg.FFmpegEvent

internal class HandleNewAudioDurationSum6(private val first: FFmpegEvent.Complete) :
    (FFmpegEvent.Complete) -> Long {
    override fun invoke(second: FFmpegEvent.Complete) = first.duration + second.duration
}
