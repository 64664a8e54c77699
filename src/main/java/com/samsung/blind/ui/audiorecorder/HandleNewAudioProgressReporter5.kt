package com.samsung.blind.ui.audiorecorder

import com.samsung.blind.R
import com.samsung.common.dialog.ProgressDialogEvent

internal class HandleNewAudioProgressReporter5(private val viewModel: AudioRecorderViewModel) :
    (Int) -> Unit {
    override fun invoke(progress: Int) {
        // Progress is shown under the merge label string, passed through without scaling.
        viewModel.progressDialogEvent.accept(
            ProgressDialogEvent.Progress(
                R.string.audio_recorder_ffmpeg_merge,
                progress
            )
        )
    }
}
