/*
 * Posts a request object as the body, either to product-search.aspx to find a book by name or to
 * product-lookup.aspx to find one by ISBN. The decoded response comes back through an Observable
 * that makes the call when subscribed.
 */
package com.samsung.blind.data.api

import com.samsung.blind.data.model.request.GetSeEdBookByISBNRequest
import com.samsung.blind.data.model.request.GetSeEdBookByNameRequest
import com.samsung.blind.data.model.response.GetSeEdBookByISBNResponse
import com.samsung.blind.data.model.response.GetSeEdBookByNameResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface SeEdApi {

    @POST("product-search.aspx")
    fun getBookByName(
            @Body request : GetSeEdBookByNameRequest
    ): Observable<GetSeEdBookByNameResponse>

    @POST("product-lookup.aspx")
    fun getBookByISBN(
            @Body request : GetSeEdBookByISBNRequest
    ): Observable<GetSeEdBookByISBNResponse>
}
