/*
 * Fetches author names one page at a time, ordered by a FilterSort and narrowed by keyword. The
 * result is a list returned through an Observable that sends the request when subscribed.
 */
package com.samsung.blind.data.api

import com.samsung.blind.data.model.entity.Author
import com.samsung.blind.data.model.entity.FilterSort
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface AuthorApi {
    @GET("author/listName")
    fun getAuthors(
            @Query("user_id") userId: Long,
            @Query("page_index") page: Int,
            @Query("sort_case") sort: FilterSort,
            @Query("keyword") keyword : String
    ): Observable<List<Author>>


}
