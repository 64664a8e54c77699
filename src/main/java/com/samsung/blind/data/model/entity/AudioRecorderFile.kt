/*
 * Names a recording's audio file and its waveform image file, with the recording's total duration.
 */
package com.samsung.blind.data.model.entity

import com.google.gson.annotations.SerializedName

/**
 * totalDuration defaults to 1, not 0, when the key is missing.
 */
data class AudioRecorderFile(
    @SerializedName("fileName")
    val fileName: String = "",
    @SerializedName("wavePicFileName")
    val wavePicFileName: String = "",
    @SerializedName("totalDuration")
    val totalDuration: Long = 1
)
