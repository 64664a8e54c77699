/*
 * Exposes player state as Observable streams and playback control as commands that return nothing,
 * so callers learn what a command did by watching the streams.
 */
package com.samsung.blind.audioplayer

import io.reactivex.Observable

interface AppAudioPlayer {
    val audios : Observable<List<AppAudio>>
    val currentAudio : Observable<Int>
    val audioLoading : Observable<Boolean>
    val duration : Observable<Int>
    val isPlaying : Observable<Boolean>
    val isSpeedEnable : Boolean
    val audioProgress : Observable<Int>
    val speed : Observable<Float>

    fun init()
    fun next()
    fun previous()
    fun playPause()
    fun pause()
    fun setAudio(position : Int)
    fun setAudio(position: Int, duration: Long)
    fun setAudioList(audios: List<AppAudio>)
    fun setProgress(progress : Int)
    fun setSpeed(speed: Float)
    fun release()
}
