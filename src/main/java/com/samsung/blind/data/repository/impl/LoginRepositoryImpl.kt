/*
 * Logs a user in through one of three remote login calls, then runs a fixed chain of follow-up
 * requests, each passing the same UserEntity along. The logged-in user is written to AppPreference
 * before the chain continues. The chain then saves the chosen language remotely, replaces the
 * local book and article category tables, and stores the user profile, strictly in that order
 * because each step is a flatMap on the previous one. If any step fails, including an unsuccessful
 * login response, the stored user is replaced with a fresh UserEntity().
 */
package com.samsung.blind.data.repository.impl

import com.samsung.blind.data.api.ArticleApi
import com.samsung.blind.data.api.BookApi
import com.samsung.blind.data.api.UserApi
import com.samsung.blind.data.dao.ArticleCategoryDao
import com.samsung.blind.data.dao.BookCategoryDao
import com.samsung.blind.data.model.entity.AppLanguage
import com.samsung.blind.data.model.entity.UserEntity
import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.data.repository.LoginRepository

import io.reactivex.Observable

class LoginRepositoryImpl(
        private val userApi: UserApi,
        private val preference: AppPreference,
        private val bookApi: BookApi,
        private val bookCategoryDao: BookCategoryDao,
        private val articleApi: ArticleApi,
        private val articleCategoryDao: ArticleCategoryDao
) : LoginRepository {
    override fun loginVolunteer(username: String, password: String, language: AppLanguage): Observable<UserEntity> {
        // The instanceId from AppPreference is sent along with the credentials and language.
        return userApi.loginVolunteer(username, password, language, preference.instanceId)
                .flatMap {
                    // A response with isSuccess false becomes an error carrying its message, so no
                    // later step runs and the doOnError reset happens.
                    if (it.isSuccess) {
                        Observable.just(it)
                    } else {
                        Observable.error(Throwable(it.message))
                    }
                }
                .doOnNext { preference.user = it }
                .flatMap { updateLanguage(it, language) }
                .flatMap { fetchBookCategories(it) }
                .flatMap { fetchArticleCategories(it) }
                .flatMap { fetchUserProfile(it) }
                .doOnError { preference.user = UserEntity() }
    }

    /**
     * Same chain as loginVolunteer, started from the blind-user login call.
     */
    override fun loginBlind(username: String, password: String, language: AppLanguage): Observable<UserEntity> {
        return userApi.loginBlind(username, password, language, preference.instanceId)
                .flatMap {
                    if (it.isSuccess) {
                        Observable.just(it)
                    } else {
                        Observable.error(Throwable(it.message))
                    }
                }
                .doOnNext { preference.user = it }
                .flatMap { updateLanguage(it, language) }
                .flatMap { fetchBookCategories(it) }
                .flatMap { fetchArticleCategories(it) }
                .flatMap { fetchUserProfile(it) }
                .doOnError { preference.user = UserEntity() }
    }

    /**
     * Same chain again, with a Facebook token in place of username and password.
     */
    override fun loginVolunteerFacebook(facebookToken: String, language: AppLanguage, ): Observable<UserEntity> {
        return userApi.loginVolunteerFacebook(facebookToken, language, preference.instanceId)
                .flatMap {
                    if (it.isSuccess) {
                        Observable.just(it)
                    } else {
                        Observable.error(Throwable(it.message))
                    }
                }
                .doOnNext { preference.user = it }
                .flatMap { updateLanguage(it, language) }
                .flatMap { fetchBookCategories(it) }
                .flatMap { fetchArticleCategories(it) }
                .flatMap { fetchUserProfile(it) }
                .doOnError { preference.user = UserEntity() }
    }

    private fun fetchBookCategories(user: UserEntity): Observable<UserEntity> {
        // The categories are requested with the id of the user who just logged in.
        return bookApi.getCategories(userId = user.userId)
                .doOnNext {
                    // Clearing before inserting leaves the table holding only the latest list; an
                    // empty list leaves it empty, and a failed request skips this step, so the old
                    // rows stay.
                    bookCategoryDao.clear()
                    it.forEach { bookCategoryDao.insert(it) }
                }
                .map { user }
    }

    private fun fetchArticleCategories(user: UserEntity): Observable<UserEntity> {
        return articleApi.getCategories(userId = user.userId)
                .doOnNext {
                    articleCategoryDao.clear()
                    it.forEach { articleCategoryDao.insert(it) }
                }
                .map { user }
    }

    private fun fetchUserProfile(user: UserEntity): Observable<UserEntity> {
        return userApi.getUserProfile(userId = user.userId)
                .doOnNext { preference.userProfile = it }
                .map { user }
    }

    private fun updateLanguage(user: UserEntity, language: AppLanguage): Observable<UserEntity> {
        return userApi.editLanguage(userId = user.userId, language = language)
                .map { user }
    }
}
