/*
 * Lists the recorder modes, each tied to a string resource for its label; EMPTY and NORMAL share
 * one label.
 */
package com.samsung.blind.ui.audiorecorder

import androidx.annotation.StringRes
import com.samsung.blind.R

enum class AudioRecordMode(@StringRes val textRes: Int) {
    EMPTY(R.string.normal),
    NORMAL(R.string.normal),
    INSERT(R.string.insert),
    OVERWRITE(R.string.overwrite),
    CUT(R.string.cut)
}
