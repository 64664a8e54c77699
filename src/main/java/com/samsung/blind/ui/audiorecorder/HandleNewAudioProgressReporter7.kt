package com.samsung.blind.ui.audiorecorder

import com.samsung.blind.R
import com.samsung.common.dialog.ProgressDialogEvent

internal class HandleNewAudioProgressReporter7(private val viewModel: AudioRecorderViewModel) :
    (Int) -> Unit {
    override fun invoke(progress: Int) {
        // Sends the raw progress value to the dialog labelled with the merge string.
        viewModel.progressDialogEvent.accept(
            ProgressDialogEvent.Progress(
                R.string.audio_recorder_ffmpeg_merge,
                progress
            )
        )
    }
}
