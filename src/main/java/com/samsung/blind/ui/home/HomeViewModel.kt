/*
 * Refreshes the home screen's data each time fetchLatestData runs. It saves the user's profile to
 * preferences, rebuilds the locally stored book and article categories from the server, and sends
 * the push messaging token to the backend once Firebase supplies it. The four chains are started
 * one after another, but none waits for or uses another's result.
 */
package com.samsung.blind.ui.home

import com.google.firebase.messaging.FirebaseMessaging
import com.samsung.blind.data.api.ArticleApi
import com.samsung.blind.data.api.BookApi
import com.samsung.blind.data.api.UserApi
import com.samsung.blind.data.dao.ArticleCategoryDao
import com.samsung.blind.data.dao.BookCategoryDao
import com.samsung.blind.data.preference.AppPreference
import com.samsung.common.base.BaseViewModel
import com.samsung.common.extension.initScheduler
import com.samsung.common.logD
import io.reactivex.Observable

class HomeViewModel(
    private val preference: AppPreference,
    private val userApi: UserApi,
    private val bookApi: BookApi,
    private val articleApi: ArticleApi,
    private val bookCategoryDao: BookCategoryDao,
    private val articleCategoryDao: ArticleCategoryDao
) :
    BaseViewModel() {

    /**
     * Read once when the view model is created, so every request from this instance uses that id
     * even if the stored user changes later.
     */
    private val userId: Long = preference.user.userId
    var currentItemID = 0

    fun fetchLatestData() {
        // get user profile
        userApi.getUserProfile(userId)
            .initScheduler()
            .bindNext {
                preference.userProfile = it
            }

        // get book category
        bookApi.getCategories(userId).flatMap { listCategory ->
            bookCategoryDao.clear()
            listCategory.forEach { bookCategoryDao.insert(it) }
            // The rows are already written; Unit only lets the chain finish with a value.
            Observable.just(Unit)
        }
            .initScheduler()
            .bindNext()

        // get article category
        articleApi.getCategories(userId).flatMap { listCategory ->
            articleCategoryDao.clear()
            listCategory.forEach { articleCategoryDao.insert(it) }
            Observable.just(Unit)
        }
            .initScheduler()
            .bindNext()

        // update user notification token to backend server
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            val token: String? = if (task.isSuccessful) task.result else null
            // A failed task gives a null token, so nothing is uploaded in that case.
            if (token != null) {
                logD("Token received")
                userApi.updateNotificationToken(token, preference.instanceId)
                    .initScheduler()
                    .bindNext()
            }
        }
    }
}
