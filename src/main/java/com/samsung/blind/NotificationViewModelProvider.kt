/*
 * Kodein factory lambda that builds a NotificationViewModel, resolving its NotificationRepository
 * from the DirectDI receiver, so that binding must exist when it runs.
 */
package com.samsung.blind

import com.samsung.blind.data.repository.NotificationRepository
import com.samsung.blind.ui.home.notification.NotificationViewModel
import org.kodein.di.DirectDI
import org.kodein.di.instance

val NotificationViewModelProvider: DirectDI.() -> NotificationViewModel = {
    NotificationViewModel(
        instance<NotificationRepository>(),
    )
}
