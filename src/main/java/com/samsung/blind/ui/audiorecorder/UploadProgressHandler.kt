/*
 * Routes upload events to the view model: progress updates the dialog with the uploading text and
 * percent, completion signals success.
 */
package com.samsung.blind.ui.audiorecorder

import com.samsung.blind.R
import com.samsung.blind.data.repository.UploadEvent
import com.samsung.common.dialog.ProgressDialogEvent

internal class UploadProgressHandler(private val viewModel: AudioRecorderViewModel) :
    (UploadEvent) -> Unit {
    override fun invoke(event: UploadEvent) {
        if (event is UploadEvent.Progress) {
            viewModel.progressDialogEvent.accept(
                ProgressDialogEvent.Progress(
                    R.string.audio_recorder_uploading,
                    event.percent
                )
            )
        } else if (event is UploadEvent.Complete) {
            // Completion does not hide the dialog here, and any other UploadEvent type is ignored.
            viewModel.uploadAudioSuccess.accept(Unit)
        }
    }
}
