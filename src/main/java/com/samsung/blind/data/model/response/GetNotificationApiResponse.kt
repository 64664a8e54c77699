/*
 * Gson maps the JSON field "message_notification" onto the list of notification entities when this
 * response is deserialized.
 */
package com.samsung.blind.data.model.response

import com.google.gson.annotations.SerializedName
import com.samsung.blind.data.model.entity.NotificationEntity

data class GetNotificationApiResponse(
    @SerializedName("message_notification")
    val notifications: List<NotificationEntity>,
)
