/*
 * Adds a passed completion's duration to the stored one's; operand order differs from Sum6, total
 * identical.
 */
package com.samsung.blind.ui.audiorecorder

import com.samsung.common.ffmpeg.FFmpegEvent

internal class HandleNewAudioDurationSum3(private val first: FFmpegEvent.Complete) :
    (FFmpegEvent.Complete) -> Long {
    override fun invoke(second: FFmpegEvent.Complete) = second.duration + first.duration
}
