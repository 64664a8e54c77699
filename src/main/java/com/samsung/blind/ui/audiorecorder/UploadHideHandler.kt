/*
 * Takes no arguments and sends a Hide event to the view model's progress dialog consumer.
 */
package com.samsung.blind.ui.audiorecorder

import com.samsung.common.dialog.ProgressDialogEvent

internal class UploadHideHandler(private val viewModel: AudioRecorderViewModel) :
    () -> Unit {
    override fun invoke() = hide()
    private fun hide() = viewModel.progressDialogEvent.accept(ProgressDialogEvent.Hide)
}
