/*
 * Holds one FFmpeg completion and adds its duration to each completion passed in.
 */
package com.samsung.blind.ui.audiorecorder

import com.samsung.common.ffmpeg.FFmpegEvent

internal class ConfirmCutDurationSum(private val first: FFmpegEvent.Complete) :
    (FFmpegEvent.Complete) -> Long {
    override fun invoke(second: FFmpegEvent.Complete) = first.duration + second.duration
}
