package com.samsung.blind.ui.audiorecorder

import com.samsung.blind.R
import com.samsung.common.dialog.ProgressDialogEvent

internal class ConfirmCutProgressReporter(private val viewModel: AudioRecorderViewModel) :
    (Int) -> Unit {
    override fun invoke(progress: Int) {
        // Each progress value goes to the dialog under the merge label string, not a cut-specific
        // one.
        viewModel.progressDialogEvent.accept(
            ProgressDialogEvent.Progress(
                R.string.audio_recorder_ffmpeg_merge,
                progress
            )
        )
    }
}
