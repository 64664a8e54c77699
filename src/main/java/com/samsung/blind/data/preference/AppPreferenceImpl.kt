/*
 * Persists user, profile, recorder and setting values in Paper, reading each property from storage
 * on every access instead of caching it. Entities are stored as Gson JSON strings and simple
 * values are stored directly; both read helpers return a default, report failures to Crashlytics
 * and delete the bad key. Setting the user also refreshes the Fuel Authorization header and
 * Crashlytics identity, while the profile, language, theme and country setters push into
 * BehaviorRelays that back the observe methods.
 */
package com.samsung.blind.data.preference

import android.content.Context
import com.github.kittinunf.fuel.core.FuelManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxrelay2.BehaviorRelay
import com.samsung.blind.data.extension.gsonExt
import com.samsung.blind.data.model.entity.AppCountry
import com.samsung.blind.data.model.entity.AppLanguage
import com.samsung.blind.data.model.entity.AppTheme
import com.samsung.blind.data.model.entity.AudioRecorderEntity
import com.samsung.blind.data.model.entity.UserEntity
import com.samsung.blind.data.model.entity.UserProfileEntity
import io.paperdb.Paper
import io.reactivex.Observable
import java.util.Locale
import java.util.UUID

class AppPreferenceImpl constructor(context: Context) : AppPreference {

    companion object {
        /**
         * Static copy of the language for code without an instance; it is English until
         * construction, then set in init and by the language setter.
         */
        var CURRENT_LANGUAGE: AppLanguage = AppLanguage.ENGLISH
    }

    /**
     * Assigned at the end of init; the setters that call accept on these relays would fail if run
     * earlier in init, so keep any setter calls after the relays are created.
     */
    private val userProfileRelay: BehaviorRelay<UserProfileEntity>
    private val languageRelay: BehaviorRelay<AppLanguage>
    private val themeRelay: BehaviorRelay<AppTheme>
    private val countryRelay: BehaviorRelay<AppCountry>

    private var _instanceId: String
        get() = safeRead(key = "_instanceId", defaultValue = "")
        set(value) {
            Paper.book().write("_instanceId", value)
        }

    init {
        // A missing or unreadable ID reads as the empty default, so a random UUID is written once
        // and later constructions read it back.
        if (_instanceId.isBlank()) _instanceId = UUID.randomUUID().toString()
        CURRENT_LANGUAGE = language
        // Sets the header from the stored token at startup, because the user setter, which also
        // does this, runs only when the user changes.
        FuelManager.instance.baseHeaders = mapOf("Authorization" to "Bearer ${user.jwt}")

        with(FirebaseCrashlytics.getInstance()) {
            val u = user
            setUserId(u.userName)
            setCustomKey("email", u.email)
            setCustomKey("deviceId", _instanceId)
            setCustomKey("firstName", u.firstName)
            setCustomKey("lastName", u.lastName)
        }

        userProfileRelay = BehaviorRelay.createDefault(userProfile)
        languageRelay = BehaviorRelay.createDefault(language)
        themeRelay = BehaviorRelay.createDefault(theme)
        countryRelay = BehaviorRelay.createDefault(country)
    }

    // Helper function to safely read data and return a default value on failure
    private fun <T : Any> safeRead(key: String, defaultValue: T): T {
        return try {
            Paper.book().read(key, defaultValue) ?: defaultValue
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().apply {
                log("PaperDB read failed for key: $key")
                recordException(e)
            }
            // Attempt to delete the unreadable key
            try {
                // After deletion the next read finds no key and returns the default without
                // logging again.
                Paper.book().delete(key)
            } catch (deleteError: Exception) {
                // Ignore a failed delete
            }
            defaultValue
        }
    }

    // Inline helper for reading JSON data safely with GSON parsing error handling
    private inline fun <reified T : Any> safeReadJson(key: String, defaultValue: T): T {
        return try {
            // The reified type token lets Gson rebuild the exact type, including generics; a
            // missing key and a null parse result both give the default.
            Paper.book().read<String>(key)?.let { jsonString ->
                gsonExt.fromJson<T>(jsonString, object : TypeToken<T>() {}.type)
            } ?: defaultValue
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().apply {
                log("PaperDB JSON read/parse failed for key: $key")
                recordException(e)
            }
            // Attempt to delete the unreadable key
            try {
                Paper.book().delete(key)
            } catch (deleteError: Exception) {
                // Ignore a failed delete
            }
            defaultValue
        }
    }

    override val instanceId: String
        get() = _instanceId

    override var user: UserEntity
        get() = safeReadJson(key = "userEntity_3_22_json", defaultValue = UserEntity())
        set(value) {
            // Getter and setter must use the same key, or saved users read back as the default
            // entity.
            Paper.book().write("userEntity_3_22_json", gsonExt.toJson(value))
            // Replaces every Fuel base header with just the new token's Authorization header.
            FuelManager.instance.baseHeaders = mapOf("Authorization" to "Bearer ${value.jwt}")
            FirebaseCrashlytics.getInstance().apply {
                setUserId(value.userName)
                setCustomKey("email", value.email)
                setCustomKey("firstName", value.firstName)
                setCustomKey("lastName", value.lastName)
            }
        }

    override var userProfile: UserProfileEntity
        get() = safeReadJson(key = "userProfileEntity_3_22_json", defaultValue = UserProfileEntity())
        set(value) {
            Paper.book().write("userProfileEntity_3_22_json", gsonExt.toJson(value))
            // Emits after the write, so subscribers receive a value that is already stored.
            userProfileRelay.accept(value)
        }

    override var audioRecorderEntity: AudioRecorderEntity
        get() = safeReadJson(key = "audioRecorderEntity_3_22_json", defaultValue = AudioRecorderEntity.DEFAULT)
        set(value) {
            Paper.book().write("audioRecorderEntity_3_22_json", gsonExt.toJson(value))
        }

    override fun observeUserProfile(): Observable<UserProfileEntity> = userProfileRelay
    override fun observeCountry(): Observable<AppCountry> = countryRelay
    override fun observeLanguage(): Observable<AppLanguage> = languageRelay
    override fun observeTheme(): Observable<AppTheme> = themeRelay

    override var isVolunteer: Boolean
        get() = safeRead(key = "isVolunteer", defaultValue = false)
        set(value) {
            Paper.book().write("isVolunteer", value)
        }

    override var language: AppLanguage
        get() {
            // Used only when nothing valid is stored: a Thai device locale gives THAI, and any
            // other locale gives ENGLISH.
            val default = if (Locale.getDefault().language == "th") {
                AppLanguage.THAI
            } else {
                AppLanguage.ENGLISH
            }
            return safeRead(key = "language", defaultValue = default)
        }
        set(value) {
            CURRENT_LANGUAGE = value
            Paper.book().write("language", value)
            languageRelay.accept(value)
        }

    override var theme: AppTheme
        get() = safeRead(key = "theme", defaultValue = AppTheme.SYSTEM)
        set(value) {
            Paper.book().write("theme", value)
            themeRelay.accept(value)
        }

    override var country: AppCountry
        get() = safeRead(key = "country", defaultValue = AppCountry.THAILAND)
        set(value) {
            Paper.book().write("country", value)
            countryRelay.accept(value)
        }

    /**
     * Resets only account values; language, theme, country and the instance ID stay stored, and
     * through the setters the header and profile relay are updated too.
     */
    override fun clear() {
        user = UserEntity()
        userProfile = UserProfileEntity()
        audioRecorderEntity = AudioRecorderEntity.DEFAULT
        isVolunteer = false
    }
}
