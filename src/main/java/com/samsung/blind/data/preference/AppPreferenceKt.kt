package com.samsung.blind.data.preference

import com.samsung.blind.data.model.entity.AudioRecorderEntity

/**
 * True only when a non-default recorder state holds an upload entity.
 */
val AppPreference.hasPreviousRecord
    get() = audioRecorderEntity != AudioRecorderEntity.DEFAULT &&
            audioRecorderEntity.uploadEntity != null

/**
 * The function form of hasPreviousRecord, as HomeActivity calls it.
 */
@JvmName("hasPreviousRecordOf")
fun getHasPreviousRecord(preference: AppPreference) = preference.hasPreviousRecord
