/*
 * Defines how to load an audio file, control its playback and observe completion and the playback
 * position.
 */
package com.samsung.common.audiorecorderplayer

import io.reactivex.Observable

interface AudioRecorderPlayer {

    fun prepareFile(fileName: String)

    fun play()

    fun isPlaying(): Boolean

    fun pause()

    fun release()

    fun setProgress(progress: Int)

    fun getTotalDuration(): Int

    val onComplete: Observable<Unit>

    val duration: Observable<Int>

}
