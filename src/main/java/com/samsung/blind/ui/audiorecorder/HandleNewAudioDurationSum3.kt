package com.samsung.blind.ui.audiorecorder

import com.samsung.common.ffmpeg.FFmpegEvent

internal class HandleNewAudioDurationSum3(private val w: FFmpegEvent.Complete) :
    (FFmpegEvent.Complete) -> Long {
    /**
     * Order does not matter; captured and incoming durations are simply added.
     */
    override fun invoke(it: FFmpegEvent.Complete) = it.duration + w.duration
}
