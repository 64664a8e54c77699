/*
 * Sends user-account requests to the backend and keeps the locally stored category lists in step
 * with the user's language. Account creation and profile edits post form fields straight to
 * UrlProvider's base url with Fuel. They switch to a multipart upload when a profile image is
 * given, and turn Fuel's Result into an Observable stream. The other calls go through UserApi,
 * with the current user id or instance id read from AppPreference. Changing the language chains
 * three requests in order and rewrites both category DAOs from the fresh server lists.
 */
package com.samsung.blind.data.repository.impl

import com.github.kittinunf.fuel.core.FileDataPart
import com.github.kittinunf.fuel.core.Method
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.fuel.httpUpload
import com.github.kittinunf.fuel.rx.rxObject
import com.github.kittinunf.result.Result
import com.google.gson.reflect.TypeToken
import com.samsung.blind.data.UrlProvider
import com.samsung.blind.data.api.ArticleApi
import com.samsung.blind.data.api.BookApi
import com.samsung.blind.data.api.UserApi
import com.samsung.blind.data.dao.ArticleCategoryDao
import com.samsung.blind.data.dao.BookCategoryDao
import com.samsung.blind.data.extension.gsonExt
import com.samsung.blind.data.model.entity.AppLanguage
import com.samsung.blind.data.model.response.CommonApiResponse
import com.samsung.blind.data.model.response.flatMapResponse
import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.data.repository.UserRepository
import io.reactivex.Observable
import java.io.File

/**
 * Every collaborator is injected through the constructor and the class holds no mutable state of
 * its own, so the state these methods share lives in AppPreference and the two DAOs.
 */
class UserRepositoryImpl(
    private val apiUrl: UrlProvider,
    private val preference: AppPreference,
    private val userApi: UserApi,
    private val bookApi: BookApi,
    private val articleApi: ArticleApi,
    private val bookCategoryDao: BookCategoryDao,
    private val articleCategoryDao: ArticleCategoryDao
) : UserRepository {
    override fun createUser(
        username: String,
        password: String,
        firstName: String,
        lastName: String,
        email: String,
        lang: String,
        imageProfile: File?
    ): Observable<CommonApiResponse> {
        // With an image, httpUpload sends the fields plus the file under image_profile as one
        // multipart POST; without one, httpPost sends the same fields form-encoded. Both paths
        // parse the body as CommonApiResponse. A Success then emits its value, while a Failure
        // becomes an onError carrying its error, before flatMapResponse is applied.
        return if (imageProfile != null) {
            (apiUrl.url + "/user/addUser")
                .httpUpload(
                    listOf(
                        "username" to username,
                        "password" to password,
                        "first_name" to firstName,
                        "last_name" to lastName,
                        "email" to email,
                        "lang" to lang
                    ),
                    Method.POST
                )
                .add { FileDataPart(imageProfile, "image_profile") }
                .rxObject(commonApiResponse())
                .toObservable()
                .flatMap { if (it is Result.Success) Observable.just(it.value) else Observable.error(it.component2()) }
                .flatMapResponse()
        } else {
            (apiUrl.url + "/user/addUser")
                .httpPost(
                    listOf(
                        "username" to username,
                        "password" to password,
                        "first_name" to firstName,
                        "last_name" to lastName,
                        "email" to email,
                        "lang" to lang
                    )
                )
                .rxObject(commonApiResponse())
                .toObservable()
                .flatMap { if (it is Result.Success) Observable.just(it.value) else Observable.error(it.component2()) }
                .flatMapResponse()
        }
    }

    override fun editUserProfile(
        userId: Long,
        firstName: String,
        lastName: String,
        email: String,
        lang: String,
        imageProfile: File?
    ): Observable<CommonApiResponse> {
        // Same two-path shape as createUser, but keyed by user_id with no username or password, so
        // the caller chooses which account is edited rather than AppPreference.
        return if (imageProfile != null) {
            (apiUrl.url + "/user/editProfile")
                .httpUpload(
                    listOf(
                        "user_id" to userId,
                        "first_name" to firstName,
                        "last_name" to lastName,
                        "email" to email,
                        "lang" to lang
                    ),
                    Method.POST
                )
                .add { FileDataPart(imageProfile, "image_profile") }
                .rxObject(commonApiResponse())
                .toObservable()
                .flatMap { if (it is Result.Success) Observable.just(it.value) else Observable.error(it.component2()) }
                .flatMapResponse()
        } else {
            (apiUrl.url + "/user/editProfile")
                .httpPost(
                    listOf(
                        "user_id" to userId,
                        "first_name" to firstName,
                        "last_name" to lastName,
                        "email" to email,
                        "lang" to lang
                    )
                )
                .rxObject(commonApiResponse())
                .toObservable()
                .flatMap { if (it is Result.Success) Observable.just(it.value) else Observable.error(it.component2()) }
                .flatMapResponse()
        }
    }

    /**
     * Steps run strictly in order: the language is sent first, then book categories, then article
     * categories. Each nested flatMap starts only once the previous stream emits. Each DAO is
     * cleared before inserting, so the stored table ends up holding exactly the list just fetched,
     * and an empty list leaves it empty. An error at any step ends the chain, so a failed book
     * fetch also skips the article refresh.
     */
    override fun editLanguage(language: AppLanguage): Observable<Unit> {
        return userApi.editLanguage(preference.user.userId, language)
            .flatMap {
                bookApi.getCategories(preference.user.userId)
                    .flatMap {
                        bookCategoryDao.clear()
                        it.forEach { bookCategoryDao.insert(it) }
                        Observable.just(Unit)
                    }
            }
            .flatMap {
                articleApi.getCategories(preference.user.userId)
                    .flatMap {
                        articleCategoryDao.clear()
                        it.forEach { articleCategoryDao.insert(it) }
                        Observable.just(Unit)
                    }
            }
    }

    override fun logout(): Observable<Unit> {
        return userApi.logout()
            .map { Unit }
    }

    /**
     * A null message becomes an empty string, so the stream emits a non-null String.
     */
    override fun forgetPassword(email: String, lang: AppLanguage): Observable<String> {
        return userApi.forgetPassword(email, lang)
            .map { it.message ?: "" }
    }

    /**
     * The token is paired with the device instance id from AppPreference, not with the user id.
     */
    override fun updateNotificationToken(token: String): Observable<Unit> {
        return userApi.updateNotificationToken(token, preference.instanceId)
            .map { Unit }
    }

    // Parses the response body as a CommonApiResponse with the shared Gson instance.
    private fun commonApiResponse() = object : ResponseDeserializable<CommonApiResponse> {
        // A new deserializer is created on each call to commonApiResponse, and the anonymous
        // TypeToken subclass supplies the Gson Type for CommonApiResponse.
        override fun deserialize(content: String): CommonApiResponse? =
            gsonExt.fromJson(content, object : TypeToken<CommonApiResponse>() {}.type)
    }
}
