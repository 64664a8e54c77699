/*
 * Holds recorder state for Gson: the current file, lists of undo and redo files, and an optional
 * upload entity that may be null.
 */
package com.samsung.blind.data.model.entity

import com.google.gson.annotations.SerializedName

data class AudioRecorderEntity(
    @SerializedName("file")
    val file: AudioRecorderFile = AudioRecorderFile(),
    @SerializedName("undoFiles")
    val undoFiles: List<AudioRecorderFile> = emptyList(),
    @SerializedName("redoFiles")
    val redoFiles: List<AudioRecorderFile> = emptyList(),
    @SerializedName("uploadEntity")
    val uploadEntity: UploadEntity? = null
) {
    companion object {
        /**
         * DEFAULT is one shared empty state. Its fields are read-only vals, so it can be reused
         * anywhere.
         */
        val DEFAULT = AudioRecorderEntity()
    }
}
