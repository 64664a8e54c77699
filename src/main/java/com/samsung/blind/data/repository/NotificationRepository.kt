/*
 * Declares reading notifications one page at a time and marking a single notification, chosen by
 * id, as read.
 */
package com.samsung.blind.data.repository

import com.samsung.blind.data.model.entity.NotificationEntity
import io.reactivex.Observable

interface NotificationRepository {

    fun getNotificationList(page: Int): Observable<List<NotificationEntity>>

    fun setNotificationRead(notificationId: Long): Observable<Unit>

}
