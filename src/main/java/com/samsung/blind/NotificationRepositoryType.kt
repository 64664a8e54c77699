/*
 * Captures NotificationRepository as a runtime type token that Kodein can resolve.
 */
package com.samsung.blind

import com.samsung.blind.data.repository.NotificationRepository
import org.kodein.type.TypeReference

internal class NotificationRepositoryType : TypeReference<NotificationRepository>()
