/*
 * Turns an Int progress callback into a progress event pushed to the view model's
 * progressDialogEvent, so a merge reports through the shared progress dialog.
 */
package com.samsung.blind.ui.audiorecorder

import com.samsung.blind.R
import com.samsung.common.dialog.ProgressDialogEvent

/**
 * Holds the view model only to reach progressDialogEvent, so one instance can serve every progress
 * call.
 */
internal class MergeProgressReporter(private val viewModel: AudioRecorderViewModel) :
    (Int) -> Unit {
    override fun invoke(progress: Int) {
        // Forwards the progress value unchanged to the dialog under the merge label string; cutting
        // reports under it too.
        viewModel.progressDialogEvent.accept(
            ProgressDialogEvent.Progress(
                R.string.audio_recorder_ffmpeg_merge,
                progress
            )
        )
    }
}
