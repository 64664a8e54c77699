/*
 * Events a recording stream carries: periodic progress times, then the final file name with total
 * time.
 */
package com.samsung.common.audiorecorder

sealed class AudioRecorderEvent() {
    object None : AudioRecorderEvent()

    data class Complete(val fileName: String, val finalTime: Long) : AudioRecorderEvent()

    data class Recording(val progressTime: Long) : AudioRecorderEvent()
}
