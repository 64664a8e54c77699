package com.samsung.blind.ui.audiorecorder

import com.samsung.blind.data.model.entity.AudioRecorderEntity

/**
 * return audio file total duration which will be used to
 * calculate cut points percents
 */
internal object CutPercentTotal : (AudioRecorderEntity) -> Long {
    /**
     * Same value that TotalTime and SeekPercentTotal read: the file's totalDuration.
     */
    override fun invoke(entity: AudioRecorderEntity) = entity.file.totalDuration
}
