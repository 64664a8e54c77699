/*
 * Events that either hide a progress dialog or show its text and progress.
 */
package com.samsung.common.dialog

import androidx.annotation.StringRes

sealed class ProgressDialogEvent {
    object Hide : ProgressDialogEvent()
    data class Progress(@StringRes val textRes: Int, val progress: Int = -1) : ProgressDialogEvent()
}
