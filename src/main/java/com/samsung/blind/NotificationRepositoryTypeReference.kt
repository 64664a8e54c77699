/*
 * Captures NotificationRepository as a Kodein type token through its generic supertype, for
 * lookups.
 */
package com.samsung.blind

import com.samsung.blind.data.repository.NotificationRepository
import org.kodein.type.TypeReference

internal object NotificationRepositoryTypeReference : TypeReference<NotificationRepository>() { }
