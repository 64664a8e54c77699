package com.samsung.blind.ui.audioplayer

import com.samsung.blind.audioplayer.AppAudio
import com.samsung.blind.audioplayer.AppAudioPlayer
import com.samsung.common.base.BaseViewModel
import com.samsung.common.extension.initScheduler
import com.samsung.common.extension.kx_combineLatest

import io.reactivex.Observable

class AudioPlayerViewModel(appAudioPlayer: AppAudioPlayer) : BaseViewModel(), AppAudioPlayer by appAudioPlayer {

    val audio: Observable<AppAudio>

    init {
        // Empty lists and index -1 are dropped, so list[p] runs only with a non-empty list and a
        // non-negative index, re-emitting when either changes.
        val fliterdAudios = audios.filter { it.isNotEmpty() }
        val filteredCurrentAudio = currentAudio.filter { it != -1 }

        audio = fliterdAudios.kx_combineLatest(filteredCurrentAudio) { list, p ->
            list[p]
        }.initScheduler()

    }
}
