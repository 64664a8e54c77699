/*
 * Adapts the notification API calls to the repository contract. Each call passes straight through,
 * and only the result is reshaped.
 */
package com.samsung.blind.data.repository.impl

import com.samsung.blind.data.api.NotificationApi
import com.samsung.blind.data.model.entity.NotificationEntity
import com.samsung.blind.data.repository.NotificationRepository
import io.reactivex.Observable

class NotificationRepositoryImpl(
    private val notificationApi: NotificationApi
) : NotificationRepository {

    override fun getNotificationList(page: Int): Observable<List<NotificationEntity>> {
        return notificationApi
            .getNotificationList(page)
            .map { it.notifications }
    }


    override fun setNotificationRead(notificationId: Long): Observable<Unit> {
        return notificationApi
            .setNotificationRead(notificationId)
            .map { }
    }

}
