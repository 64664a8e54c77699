/*
 * Events from an FFmpeg run: a progress value, or completion with the output name and duration.
 */
package com.samsung.common.ffmpeg

sealed class FFmpegEvent {
    data class Complete(val fileName: String, val duration: Long): FFmpegEvent()
    data class Progress(val progress: Int): FFmpegEvent()
}
