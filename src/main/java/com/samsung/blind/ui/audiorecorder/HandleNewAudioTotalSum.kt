/*
 * Holds one fixed base total and adds to it the duration of whichever completed event it is given;
 * the base does not change between calls.
 */
package com.samsung.blind.ui.audiorecorder

import com.samsung.common.ffmpeg.FFmpegEvent

internal class HandleNewAudioTotalSum(private val total: Long) :
    (FFmpegEvent.Complete) -> Long {
    /**
     * Adds each event's duration to an already summed total, e.g. 3000 + 1200 = 4200.
     */
    override fun invoke(event: FFmpegEvent.Complete) = total + event.duration
}
