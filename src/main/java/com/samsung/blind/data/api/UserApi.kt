/*
 * Declares the account calls: three logins that each answer with a UserEntity, profile and
 * user-name lookups, password reset, language and notification-token updates, and logout. Every
 * form call that carries device_unique_id defaults device_os to "android", so callers pass only
 * the device id. AppLanguage values are written into the lang field through Retrofit's string
 * conversion.
 */
package com.samsung.blind.data.api

import com.samsung.blind.data.model.entity.AppLanguage
import com.samsung.blind.data.model.entity.FilterSort
import com.samsung.blind.data.model.entity.UserEntity
import com.samsung.blind.data.model.entity.UserItem
import com.samsung.blind.data.model.entity.UserProfileEntity
import com.samsung.blind.data.model.response.CodeApiResponse
import com.samsung.blind.data.model.response.CommonApiResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UserApi {

    /**
     * loginVolunteer and loginBlind send identical form fields and differ only in their route.
     */
    @FormUrlEncoded
    @POST("user/loginVolunteer")
    fun loginVolunteer(
            @Field("username") username: String,
            @Field("password") password: String,
            @Field("lang") language: AppLanguage,
            @Field("device_unique_id") deviceId: String,
            @Field("device_os") deviceOS: String = "android"
    ): Observable<UserEntity>

    /**
     * Unlike the other list calls, this one sends no user_id. Results are paged by page_index and
     * filtered by keyword.
     */
    @GET("user/listName")
    fun getUsers(
            @Query("page_index") page: Int,
            @Query("sort_case") sort: FilterSort,
            @Query("keyword") keyword: String
    ): Observable<List<UserItem>>


    @FormUrlEncoded
    @POST("user/loginBlind")
    fun loginBlind(
            @Field("username") username: String,
            @Field("password") password: String,
            @Field("lang") language: AppLanguage,
            @Field("device_unique_id") deviceId: String,
            @Field("device_os") deviceOS: String = "android"
    ): Observable<UserEntity>

    /**
     * Sends an access token in fb_access_token instead of a username and password, along with the
     * same language and device fields as the other logins.
     */
    @FormUrlEncoded
    @POST("user/loginFacebook")
    fun loginVolunteerFacebook(
            @Field("fb_access_token") facebookToken: String,
            @Field("lang") language: AppLanguage,
            @Field("device_unique_id") deviceId: String,
            @Field("device_os") deviceOS: String = "android"
    ): Observable<UserEntity>

    @FormUrlEncoded
    @POST("user/resetPassword")
    fun forgetPassword(
            @Field("email") email: String,
            @Field("lang") lang: AppLanguage
    ): Observable<CommonApiResponse>

    /**
     * This call answers with CodeApiResponse, while the other settings calls answer with
     * CommonApiResponse.
     */
    @FormUrlEncoded
    @POST("user/editLanguage")
    fun editLanguage(
            @Field("user_id") userId: Long,
            @Field("lang") language: AppLanguage
    ): Observable<CodeApiResponse>

    @GET("user/{userId}")
    fun getUserProfile(
            @Path("userId") userId : Long
    ): Observable<UserProfileEntity>

    /**
     * The form carries no user_id. Only the token and the device fields are sent.
     */
    @FormUrlEncoded
    @POST("user/updateNotificationToken")
    fun updateNotificationToken(
            @Field("notification_token") token: String,
            @Field("device_unique_id") devieId: String,
            @Field("device_os") deviceOS: String = "android"
    ): Observable<CommonApiResponse>

    /**
     * Sends a POST with no parameters and no body.
     */
    @POST("user/invalidateJwt")
    fun logout(): Observable<CommonApiResponse>

}
