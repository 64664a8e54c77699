/*
 * Declares the Retrofit calls against the book routes, which ArticleApi shares. Books are told
 * apart by book_type = 1 on the add, edit, request and filter calls. Every method returns an
 * RxJava Observable that sends nothing until it is subscribed. Form-encoded methods send their
 * arguments as fields, while editChapter sends its request object as the body through the
 * configured converter.
 */
package com.samsung.blind.data.api

import com.samsung.blind.data.model.entity.Book
import com.samsung.blind.data.model.entity.BookCategory
import com.samsung.blind.data.model.entity.BookDeeplink
import com.samsung.blind.data.model.entity.BookFilterProperty
import com.samsung.blind.data.model.entity.BookSort
import com.samsung.blind.data.model.entity.FilterSort
import com.samsung.blind.data.model.request.EditChapterApiRequest
import com.samsung.blind.data.model.response.AddBookApiResponse
import com.samsung.blind.data.model.response.CheckDuplicateBookApiResponse
import com.samsung.blind.data.model.response.CommonApiResponse
import com.samsung.blind.data.model.response.EditChapterApiResponse
import com.samsung.blind.data.model.response.GetBookDetailApiResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface BookApi {

    @GET("book/listCategory")
    fun getCategories(
            @Query("user_id") userId: Long
    ): Observable<List<BookCategory>>

    /**
     * page goes out as page_index. The BookSort value is written through Retrofit's string
     * conversion.
     */
    @GET("book/listBook")
    fun getBooks(
            @Query("user_id") userId: Long,
            @Query("page_index") page: Int,
            @Query("sort_case") sort: BookSort,
            @Query("category_id") categoryId: Long,
            @Query("keyword") keyword: String
    ): Observable<List<Book>>

    @GET("book/{bookId}")
    fun getBookDetail(
            @Path("bookId") bookId: Long,
            @Query("user_id") userId: Long
    ): Observable<GetBookDetailApiResponse>

    @FormUrlEncoded
    @PUT("book/toggleFavorite")
    fun toggleFavorite(
            @Field("user_id") userId: Long,
            @Field("book_id") bookId: Long
    ): Observable<CommonApiResponse>

    @GET("book/createDeeplink")
    fun getDeepLink(
            @Query("book_id") bookId: Long
    ): Observable<BookDeeplink>

    /**
     * Unlike ArticleApi.editArticle, every book field is required here. Only book_type has a
     * default, which is 1.
     */
    @FormUrlEncoded
    @POST("book/editBook")
    fun editBook(
            @Field("user_id") userId: Long,
            @Field("book_id") bookId: Long,
            @Field("book_name") bookName: String,
            @Field("book_detail") bookDetail: String,
            @Field("author_name") authorName: String,
            @Field("publisher_name") publisherName: String,
            @Field("category_id") categoryId: Long,
            @Field("transalator_name") transalatorName: String,
            @Field("num_page") numPage: Int,
            @Field("is_public_book") isPublicBook: Boolean,
            @Field("book_type") bookType: Int = 1
    ): Observable<CommonApiResponse>

    /**
     * chapters defaults to the literal string "[]", meaning no named chapters, while numChapter is
     * sent as number_of_auto_chapter and auto_template defaults to true. isbn goes to book_isbn, a
     * field ArticleApi.addArticle never sends.
     */
    @FormUrlEncoded
    @POST("book/addBook")
    fun addBook(
            @Field("user_id") userId: Long,
            @Field("book_isbn") isbn : String,
            @Field("book_name") bookName: String,
            @Field("book_detail") bookDetail: String,
            @Field("author_name") authorName: String,
            @Field("publisher_name") publisherName: String,
            @Field("category_id") categoryId: Long,
            @Field("transalator_name") transalatorName: String,
            @Field("num_page") numPage: Int,
            @Field("number_of_auto_chapter") numChapter: Int,
            @Field("is_public_book") isPublicBook: Boolean,
            @Field("chapter_name_array") chapters: String = "[]",
            @Field("book_type") bookType: Int = 1,
            @Field("auto_template") isAutoTemplate: Boolean = true

    ): Observable<AddBookApiResponse>

    @DELETE("book/{bookId}")
    fun deleteBook(
            @Path("bookId") bookId: Long,
            @Query("user_id") userId: Long
    ): Observable<CommonApiResponse>

    /**
     * Unlike ArticleApi.requestArticle, this call sends author_name as well as publisher_name.
     */
    @FormUrlEncoded
    @POST("book/addRequest")
    fun requestBook(
            @Field("user_id") userId: Long,
            @Field("book_name") bookName: String,
            @Field("author_name") authorName: String,
            @Field("publisher_name") publisher: String,
            @Field("book_type") bookType: Int = 1
    ): Observable<CommonApiResponse>

    /**
     * The rating is sent as the text form of the Double. For example, 4.5 is sent as "4.5" in the
     * rate field.
     */
    @FormUrlEncoded
    @POST("book/addReview")
    fun addComment(
            @Field("user_id") userId: Long,
            @Field("book_id") bookId: Long,
            @Field("rate") rate: Double,
            @Field("comment") comment: String
    ): Observable<CommonApiResponse>

    /**
     * bookISBN defaults to an empty string, so a check by name alone still sends an empty
     * book_isbn field.
     */
    @FormUrlEncoded
    @POST("book/checkBookName")
    fun checkDuplicateBook(
            @Field("book_name") bookName: String,
            @Field("book_isbn") bookISBN: String = ""
    ): Observable<CheckDuplicateBookApiResponse>

    /**
     * Uses the same listNameByProperty route as the article filter, with book_type=1 fixed in the
     * path string.
     */
    @GET("book/listNameByProperty?book_type=1")
    fun getBooksByFilter(
            @Query("user_id") userId: Long,
            @Query("page_index") page: Int,
            @Query("sort_case") sort: FilterSort,
            @Query("property_name") propertyName: BookFilterProperty,
            @Query("property_id") propertyId : Long
    ): Observable<List<Book>>

    /**
     * The chapter and book ids are passed as String here, while the other calls use Long ids.
     */
    @FormUrlEncoded
    @POST("book/unlinkChapter")
    fun unlinkChapter(
            @Field("user_id") userId: Long,
            @Field("chapter_id") chapter_id : String,
            @Field("book_id") book_id : String
    ): Observable<CommonApiResponse>

    @POST("book/updateChapterList")
    fun editChapter(
            @Body request : EditChapterApiRequest
    ):Observable<EditChapterApiResponse>
}
