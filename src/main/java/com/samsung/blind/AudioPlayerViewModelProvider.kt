/*
 * Builds an AudioPlayerViewModel around an AppAudioPlayerImpl tied to the application instance
 * held by the provider.
 */
package com.samsung.blind

import com.samsung.blind.audioplayer.AppAudioPlayerImpl
import com.samsung.blind.ui.audioplayer.AudioPlayerViewModel
import org.kodein.di.DirectDI

internal class AudioPlayerViewModelProvider(
    private val application: MainApplication
) : Function1<DirectDI, AudioPlayerViewModel> {

    override fun invoke(directDI: DirectDI): AudioPlayerViewModel {
        // Each call creates its own player rather than looking one up in the container.
        return AudioPlayerViewModel(
            AppAudioPlayerImpl(application)
        )
    }
}
