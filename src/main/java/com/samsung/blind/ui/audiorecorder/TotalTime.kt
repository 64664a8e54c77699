/*
 * Returns the entity's file total duration; same body as SeekPercentTotal.
 */
package com.samsung.blind.ui.audiorecorder

import com.samsung.blind.data.model.entity.AudioRecorderEntity

internal object TotalTime : (AudioRecorderEntity) -> Long {
    override fun invoke(entity: AudioRecorderEntity) = entity.file.totalDuration
}
