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
        // non-negative index, re-emitting when either changes. The -1 is dropped after combining:
        // a new list comes after its index is reset to -1, so it never meets the old index.
        val filteredAudios = audios.filter { it.isNotEmpty() }

        audio = filteredAudios.kx_combineLatest(currentAudio) { list, p ->
            list to p
        }.filter { it.second != -1 }.map { (list, p) -> list[p] }.initScheduler()

    }
}
