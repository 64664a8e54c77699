/*
 * Builds an AudioRecorderViewModel by resolving its six dependencies from a Kodein DirectDI,
 * covering recording, playback, FFmpeg processing, the book API, uploads and preferences.
 */
package com.samsung.blind

import com.samsung.blind.data.api.BookApi
import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.data.repository.UploadRepository
import com.samsung.blind.ui.audiorecorder.AudioRecorderViewModel
import com.samsung.common.audiorecorder.AudioRecorder
import com.samsung.common.audiorecorderplayer.AudioRecorderPlayer
import com.samsung.common.ffmpeg.FFmpegProcessor
import org.kodein.di.DirectDI
import org.kodein.di.instance

internal object AudioRecorderViewModelProvider : Function1<DirectDI, AudioRecorderViewModel> {

    override fun invoke(directDI: DirectDI): AudioRecorderViewModel {
        // Every call performs fresh lookups, so whether an instance is shared depends on how its
        // type is bound in the container.
        return AudioRecorderViewModel(
            directDI.instance<AudioRecorder>(),
            directDI.instance<AudioRecorderPlayer>(),
            directDI.instance<BookApi>(),
            directDI.instance<UploadRepository>(),
            directDI.instance<FFmpegProcessor>(),
            directDI.instance<AppPreference>()
        )
    }
}
