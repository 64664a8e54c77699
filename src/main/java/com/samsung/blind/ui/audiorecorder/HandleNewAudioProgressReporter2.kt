package com.samsung.blind.ui.audiorecorder

import com.samsung.blind.R
import com.samsung.common.dialog.ProgressDialogEvent

internal class HandleNewAudioProgressReporter2(private val viewModel: AudioRecorderViewModel) :
    (Int) -> Unit {
    override fun invoke(progress: Int) {
        // Forwards the progress value unchanged to the dialog with the merge label string.
        viewModel.progressDialogEvent.accept(
            ProgressDialogEvent.Progress(
                R.string.audio_recorder_ffmpeg_merge,
                progress
            )
        )
    }
}
