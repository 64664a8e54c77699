/*
 * Declares the app's stored settings as read-write properties, with observe methods for profile,
 * country, language and theme so callers can react to changes, plus a clear operation.
 */
package com.samsung.blind.data.preference

import com.samsung.blind.data.model.entity.AppCountry
import com.samsung.blind.data.model.entity.AppLanguage
import com.samsung.blind.data.model.entity.AppTheme
import com.samsung.blind.data.model.entity.AudioRecorderEntity
import com.samsung.blind.data.model.entity.UserEntity
import com.samsung.blind.data.model.entity.UserProfileEntity
import io.reactivex.Observable

interface AppPreference {
    var user: UserEntity
    var userProfile: UserProfileEntity
    var audioRecorderEntity: AudioRecorderEntity
    var isVolunteer: Boolean
    var language: AppLanguage
    var theme: AppTheme
    var country: AppCountry

    val instanceId: String
    fun observeUserProfile(): Observable<UserProfileEntity>
    fun observeCountry(): Observable<AppCountry>
    fun observeLanguage(): Observable<AppLanguage>
    fun observeTheme(): Observable<AppTheme>

    fun clear()
}

/**
 * True only when the stored recorder entity differs from its default and has a non-null upload
 * entity; each check reads the property separately.
 */
val AppPreference.hasPreviousRecord
    get() = audioRecorderEntity != AudioRecorderEntity.DEFAULT &&
            audioRecorderEntity.uploadEntity != null
