/*
 * Reports listening progress with a single form POST. It records how many seconds a user listened
 * to a chapter of a book and the position, in seconds, where playback stopped.
 */
package com.samsung.blind.data.api

import com.samsung.blind.data.model.response.CommonApiResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface StatApi {
    @FormUrlEncoded
    @POST("usage/addChapterListenRecord")
    fun updateChapterListenRecord(
            @Field("user_id") userId: Long,
            @Field("book_id") bookId: Long,
            @Field("chapter_id") chapterId: Long,
            @Field("listentime_sec") listenTimeSec: Long,
            @Field("last_read_position_sec") lastReadPositionSec: Long
    ): Observable<CommonApiResponse>
}
