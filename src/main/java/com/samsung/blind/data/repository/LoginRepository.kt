/*
 * Declares three sign-in operations: username and password for the blind and volunteer roles, and
 * a Facebook token for volunteers. Each takes an app language and emits a user entity.
 */
package com.samsung.blind.data.repository

import com.samsung.blind.data.model.entity.AppLanguage
import com.samsung.blind.data.model.entity.UserEntity
import io.reactivex.Observable

interface LoginRepository {

    fun loginBlind(username: String, password: String, language: AppLanguage): Observable<UserEntity>

    fun loginVolunteer(username: String, password: String, language: AppLanguage): Observable<UserEntity>

    fun loginVolunteerFacebook(facebookToken: String, language: AppLanguage): Observable<UserEntity>

}
