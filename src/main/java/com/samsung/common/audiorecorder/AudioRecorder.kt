/*
 * Starts a recording under a file name, returning its event stream, and stops it.
 */
package com.samsung.common.audiorecorder

import io.reactivex.Observable

interface AudioRecorder {
    fun startRecord(fileName: String): Observable<AudioRecorderEvent>

    fun stopRecord()
}
