/*
 * Supplies notification pages from the repository to the pagination base class, and marks a
 * notification read, first in the in-memory list and then on the server.
 */
package com.samsung.blind.ui.home.notification

import com.samsung.blind.data.model.entity.NotificationEntity
import com.samsung.blind.data.repository.NotificationRepository
import com.samsung.common.base.PaginationViewModel
import com.samsung.common.extension.initScheduler
import io.reactivex.Observable

class NotificationViewModel(
    private val repository: NotificationRepository
) : PaginationViewModel<NotificationEntity>() {
    override val itemsFetcher: (Int) -> Observable<List<NotificationEntity>>
        get() = repository::getNotificationList

    fun setIsRead(notificationId: Long) {
        // Update the local list first, then report the read state to the server
        items.value?.let {
            // Works on a copy and swaps in an isRead = true copy of the entity, so items emits a
            // new list.
            val newList = it.toMutableList()
            val indexOfNotification = newList.indexOfFirst { it.id == notificationId }
            val notification = newList[indexOfNotification]
            val newNotification = notification.copy(isRead = true)
            newList[indexOfNotification] = newNotification
            items.accept(newList)
        }
        // Both callbacks are empty, so the local change stays whatever the server returns.
        repository.setNotificationRead(notificationId)
            .initScheduler()
            .subscribe({}, {})
    }

}
