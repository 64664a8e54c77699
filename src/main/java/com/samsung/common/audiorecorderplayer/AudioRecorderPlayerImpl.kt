/*
 * Wraps one Android MediaPlayer at a time. prepareFile must run first, because play, pause,
 * seeking and the duration calls do nothing while no player exists. Completion events go out
 * through a relay that lasts longer than any single player.
 */
package com.samsung.common.audiorecorderplayer

import android.media.MediaPlayer
import com.jakewharton.rxrelay2.PublishRelay
import com.samsung.common.extension.initScheduler
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class AudioRecorderPlayerImpl : AudioRecorderPlayer {

    private var mediaPlayer: MediaPlayer? = null

    private val onCompleteRelay = PublishRelay.create<Unit>()

    private val durationRelay = PublishRelay.create<Long>()

    override fun prepareFile(fileName: String) {
        // Releases the previously prepared player before a new file replaces it.
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer().apply {
            setDataSource(fileName)
            prepare()
            setOnCompletionListener { onCompleteRelay.accept(Unit) }
        }
    }

    override fun play() {
        mediaPlayer?.start()
    }

    override fun isPlaying() = mediaPlayer?.isPlaying ?: false

    override fun pause() {
        mediaPlayer?.pause()
    }

    override fun release() {
        mediaPlayer?.let {
            it.stop()
            it.release()
        }
        // With the reference cleared, later calls do nothing until prepareFile runs again.
        mediaPlayer = null
    }

    override fun setProgress(progress: Int) {
        mediaPlayer?.seekTo(progress)
    }

    /**
     * Returns 0 when no player is prepared.
     */
    override fun getTotalDuration() = mediaPlayer?.duration ?: 0

    override val onComplete: Observable<Unit> = onCompleteRelay

    // Emits the current playback position every 100 ms while playing
    override val duration: Observable<Int> =
        Observable.interval(100, TimeUnit.MILLISECONDS)
            .initScheduler(Schedulers.newThread())
            .map { mediaPlayer?.currentPosition ?: 0 }
            .filter { isPlaying() }
}
