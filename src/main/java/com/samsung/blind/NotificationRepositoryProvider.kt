/*
 * Builds a new NotificationRepositoryImpl over the NotificationApi resolved from the container, so
 * that API must be bound for this provider to succeed.
 */
package com.samsung.blind

import com.samsung.blind.data.api.NotificationApi
import com.samsung.blind.data.repository.NotificationRepository
import com.samsung.blind.data.repository.impl.NotificationRepositoryImpl
import org.kodein.di.DirectDI
import org.kodein.di.instance

internal object NotificationRepositoryProvider : (DirectDI) -> NotificationRepository {

  override fun invoke(di: DirectDI): NotificationRepository =
      NotificationRepositoryImpl(di.instance<NotificationApi>())
}
