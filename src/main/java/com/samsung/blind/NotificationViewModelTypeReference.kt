/*
 * Captures NotificationViewModel as a Kodein type token through its generic supertype, for
 * lookups.
 */
package com.samsung.blind

import com.samsung.blind.ui.home.notification.NotificationViewModel
import org.kodein.type.TypeReference

internal object NotificationViewModelTypeReference : TypeReference<NotificationViewModel>() { }
