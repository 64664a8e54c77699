package com.samsung.blind.data.preference

import com.samsung.blind.data.model.entity.AudioRecorderEntity

/**
 * True only when a non-default recorder state holds an upload entity.
 */
val AppPreference.hasPreviousRecord
    get() = audioRecorderEntity != AudioRecorderEntity.DEFAULT &&
            audioRecorderEntity.uploadEntity != null
