/*
 * Fetches notifications one page at a time and marks a single notification as read by its id. Both
 * are Retrofit calls returned as Observables that send the request when subscribed, and neither
 * call takes a user_id argument.
 */
package com.samsung.blind.data.api

import com.samsung.blind.data.model.response.CommonApiResponse
import com.samsung.blind.data.model.response.GetNotificationApiResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface NotificationApi {

    @GET("notification/listMessage")
    fun getNotificationList(
            @Query("page_index") page: Int
    ): Observable<GetNotificationApiResponse>

    @FormUrlEncoded
    @POST("notification/setRead")
    fun setNotificationRead(
            @Field("notification_id") notificationId: Long
    ): Observable<CommonApiResponse>
}
