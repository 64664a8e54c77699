/*
 * Hides the view model's progress dialog, then passes the throwable to its error consumer, in that
 * order.
 */
package com.samsung.blind.ui.audiorecorder

import com.samsung.common.dialog.ProgressDialogEvent

internal class UploadErrorHandler(private val viewModel: AudioRecorderViewModel) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.progressDialogEvent.accept(ProgressDialogEvent.Hide)
        viewModel.error.accept(throwable)
    }
}
