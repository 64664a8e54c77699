/*
 * Declares the Retrofit calls for articles. These use the same server routes as books and are told
 * apart by book_type = 2 on the add, edit, request and filter calls. Each method returns an RxJava
 * Observable, and the HTTP request is made only when it is subscribed. Paths are relative to the
 * Retrofit base URL. Read calls send query parameters, while @FormUrlEncoded calls send their
 * arguments as form fields.
 */
package com.samsung.blind.data.api

import com.samsung.blind.data.model.entity.Article
import com.samsung.blind.data.model.entity.ArticleCategory
import com.samsung.blind.data.model.entity.ArticleFilterProperty
import com.samsung.blind.data.model.entity.ArticleSort
import com.samsung.blind.data.model.entity.BookDeeplink
import com.samsung.blind.data.model.entity.FilterSort
import com.samsung.blind.data.model.response.AddArticleApiResponse
import com.samsung.blind.data.model.response.CommonApiResponse
import com.samsung.blind.data.model.response.GetArticleDetailApiResponse
import io.reactivex.Observable
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ArticleApi {

    @GET("article/listCategory")
    fun getCategories(
            @Query("user_id") userId: Long
    ): Observable<List<ArticleCategory>>

    /**
     * The ArticleSort value is written through Retrofit's string conversion, which falls back to
     * toString(). keyword is always sent, even when it is empty.
     */
    @GET("article/listArticle")
    fun getArticles(
            @Query("user_id") userId: Long,
            @Query("page_index") page: Int,
            @Query("sort_case") sort: ArticleSort,
            @Query("category_id") categoryId: Long,
            @Query("keyword") keyword: String
    ): Observable<List<Article>>

    /**
     * Article detail comes from the book detail route, with the id placed in the path segment.
     */
    @GET("book/{bookId}")
    fun getArticleDetail(
            @Path("bookId") bookId: Long,
            @Query("user_id") userId: Long
    ): Observable<GetArticleDetailApiResponse>

    /**
     * Uses the same PUT form route as BookApi.toggleFavorite, with the article id sent as book_id.
     */
    @FormUrlEncoded
    @PUT("book/toggleFavorite")
    fun toggleFavorite(
            @Field("user_id") userId: Long,
            @Field("book_id") articleId: Long
    ): Observable<CommonApiResponse>

    @GET("book/createDeeplink")
    fun getDeepLink(
            @Query("book_id") articleId: Long
    ): Observable<BookDeeplink>


    /**
     * Defaults fill the book-only fields with empty strings, zero pages, public visibility and
     * book_type 2. Callers therefore pass only the user, id, name, detail and category.
     */
    @FormUrlEncoded
    @POST("book/editBook")
    fun editArticle(
            @Field("user_id") userId: Long,
            @Field("book_id") bookId: Long,
            @Field("book_name") bookName: String,
            @Field("book_detail") bookDetail: String,
            @Field("category_id") categoryId: Long,
            @Field("author_name") authorName: String = "",
            @Field("publisher_name") publisherName: String = "",
            @Field("transalator_name") transalatorName: String = "",
            @Field("num_page") numPage: Int = 0,
            @Field("is_public_book") isPublicBook: Boolean = true,
            @Field("book_type") bookType: Int = 2
    ): Observable<CommonApiResponse>

    /**
     * Takes the same form fields as editArticle except book_id. The source argument is sent as
     * book_detail.
     */
    @FormUrlEncoded
    @POST("book/addBook")
    fun addArticle(
            @Field("user_id") userId: Long,
            @Field("book_name") articleName: String,
            @Field("book_detail") source: String,
            @Field("category_id") categoryId: Long,
            @Field("author_name") authorName: String = "",
            @Field("publisher_name") publisherName: String = "",
            @Field("transalator_name") transalatorName: String = "",
            @Field("num_page") numPage: Int = 0,
            @Field("is_public_book") isPublicBook: Boolean = true,
            @Field("book_type") bookType: Int = 2
    ): Observable<AddArticleApiResponse>

    @DELETE("book/{bookId}")
    fun deleteArticle(
            @Path("bookId") articleId: Long,
            @Query("user_id") userId: Long
    ): Observable<CommonApiResponse>

    /**
     * Here source is sent as publisher_name, unlike addArticle, which sends it as book_detail.
     */
    @FormUrlEncoded
    @POST("book/addRequest")
    fun requestArticle(
            @Field("user_id") userId: Long,
            @Field("book_name") articleName: String,
            @Field("publisher_name") source: String,
            @Field("book_type") bookType: Int = 2
    ): Observable<CommonApiResponse>


    @GET("book/listNameByProperty?book_type=2")
    fun getArticlesByFilter(
            @Query("user_id") userId: Long,
            @Query("page_index") page: Int,
            @Query("sort_case") sort: FilterSort,
            @Query("property_name") propertyName: ArticleFilterProperty,
            @Query("property_id") propertyId : Long
    ): Observable<List<Article>>
}
