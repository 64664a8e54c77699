/*
 * Returns the total duration held by the entity's file, unchanged, as Long.
 */
package com.samsung.blind.ui.audiorecorder

import com.samsung.blind.data.model.entity.AudioRecorderEntity

internal object SeekPercentTotal : (AudioRecorderEntity) -> Long {
    override fun invoke(entity: AudioRecorderEntity) = entity.file.totalDuration
}
