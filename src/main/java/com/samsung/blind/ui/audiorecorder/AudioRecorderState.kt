/*
 * Holds the recorder's flags and mode; the defaults are idle and EMPTY mode.
 */
package com.samsung.blind.ui.audiorecorder

data class AudioRecorderState(
    val isRecording: Boolean = false,
    val isPlaying: Boolean = false,
    val mode: AudioRecordMode = AudioRecordMode.EMPTY
)
