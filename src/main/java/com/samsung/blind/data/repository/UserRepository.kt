/*
 * Declares the user account operations: changing the language, editing a profile, creating a user,
 * requesting a forgotten password, updating a notification token and logging out. Profile editing
 * and user creation accept an optional image file and return the server's common response.
 */
package com.samsung.blind.data.repository

import com.samsung.blind.data.model.entity.AppLanguage
import com.samsung.blind.data.model.response.CommonApiResponse
import io.reactivex.Observable
import java.io.File

interface UserRepository {

    fun editLanguage(language: AppLanguage): Observable<Unit>

    fun editUserProfile(
        userId: Long,
        firstName: String,
        lastName: String,
        email: String,
        lang: String,
        imageProfile: File?
    ): Observable<CommonApiResponse>

    fun createUser(
        username: String,
        password: String,
        firstName: String,
        lastName: String,
        email: String,
        lang: String,
        imageProfile: File?
    ): Observable<CommonApiResponse>

    fun forgetPassword(
        email: String,
        lang: AppLanguage
    ): Observable<String>

    @Deprecated("Notuse")
    fun updateNotificationToken(token: String): Observable<Unit>

    fun logout(): Observable<Unit>
}
