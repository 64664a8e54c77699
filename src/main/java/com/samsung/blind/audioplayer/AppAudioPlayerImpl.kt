/*
 * Drives playback by turning each command into an intent sent to AudioPlayerService, and reads
 * state straight from that service's shared observables. Commands return at once, and their effect
 * shows up later on the streams. Each payload travels as an intent extra keyed by the action
 * string itself, except the optional initial duration, which has its own key.
 */
package com.samsung.blind.audioplayer

import android.content.Context
import com.samsung.blind.service.AudioPlayerService
import com.samsung.blind.service.ExtraRefreshList
import io.reactivex.Observable

class AppAudioPlayerImpl(val context: Context): AppAudioPlayer {
    /**
     * Every stream comes from AudioPlayerService's shared members, so all instances of this class
     * see the same player state.
     */
    override val speed: Observable<Float>
        = AudioPlayerService.speed
    /**
     * Always true here, so speed changes are offered without any check.
     */
    override val isSpeedEnable: Boolean
        = true
    override val currentAudio: Observable<Int>
        = AudioPlayerService.currentAudioPosition
    override val audios: Observable<List<AppAudio>>
        = AudioPlayerService.audios
    override val audioLoading: Observable<Boolean>
        = AudioPlayerService.loading
    override val duration: Observable<Int>
        = AudioPlayerService.duration
    override val isPlaying: Observable<Boolean>
        = AudioPlayerService.isPlaying
    override val audioProgress: Observable<Int>
        = AudioPlayerService.progress

    override fun init() {
        context.sendAudioServiceAction(AudioPlayerAction.INIT)
    }

    override fun next() {
        context.sendAudioServiceAction(AudioPlayerAction.NEXT)
    }

    override fun previous() {
        context.sendAudioServiceAction(AudioPlayerAction.PREVIOUS)
    }

    override fun playPause() {
        context.sendAudioServiceAction(AudioPlayerAction.PLAYPAUSE)
    }
    override fun pause() {
        context.sendAudioServiceAction(AudioPlayerAction.PAUSE)
    }

    override fun setAudio(position: Int) {
        context.sendAudioServiceAction(AudioPlayerAction.PLAYPOS) {
            it.putInt(AudioPlayerAction.PLAYPOS, position)
        }
    }

    override fun setAudio(position: Int, duration: Long) {
        context.sendAudioServiceAction(AudioPlayerAction.PLAYPOS) {
            it.putInt(AudioPlayerAction.PLAYPOS, position)
            // A negative duration leaves the extra out entirely; for example, setAudio(3, -1)
            // sends only the position 3.
            if(duration >= 0) {
                it.putLong(AudioPlayerService.EXTRA_INITIAL_DURATION, duration)
            }
        }

    }

    override fun setAudioList(audios: List<AppAudio>) {
        // Pauses first, then sends the new list, then a NEXT command, as three separate intents in
        // that order.
        context.sendAudioServiceAction(AudioPlayerAction.PAUSE)
        context.sendAudioServiceAction(AudioPlayerAction.REFRESH_LIST) {
            it.putParcelable(
                AudioPlayerAction.REFRESH_LIST,
                ExtraRefreshList(audios)
            )

        }
        context.sendAudioServiceAction(AudioPlayerAction.NEXT)
    }

    override fun setProgress(progress: Int) {
        context.sendAudioServiceAction(AudioPlayerAction.SET_PROGRESS) {
            it.putInt(
                AudioPlayerAction.SET_PROGRESS,
                progress
            )
        }
    }

    override fun setSpeed(speed: Float) {
        context.sendAudioServiceAction(AudioPlayerAction.SPEED) {
            it.putFloat(
                AudioPlayerAction.SPEED,
                speed
            )
        }
    }

    override fun release() {
        context.sendAudioServiceAction(AudioPlayerAction.RELEASE)
    }
}
