/*
 * Uploads one recorded chapter as a multipart form POST over OkHttp and exposes it as an
 * Observable of UploadEvent. Each subscription builds the form from the entity, wraps it in a
 * byte-counting body that emits progress percentages, and makes a blocking call. It then parses
 * the JSON reply into a common response and ends the stream based on its success flag. Any failure
 * restarts the whole upload, up to three times.
 */
package com.samsung.blind.data.repository.impl

import com.google.gson.reflect.TypeToken
import com.samsung.blind.data.CountingRequestBody
import com.samsung.blind.data.UrlProvider
import com.samsung.blind.data.extension.gsonExt
import com.samsung.blind.data.model.entity.UploadEntity
import com.samsung.blind.data.model.response.CommonApiResponse
import com.samsung.blind.data.repository.UploadEvent
import com.samsung.blind.data.repository.UploadRepository
import com.samsung.common.logD
import io.reactivex.Observable
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

class UploadRepositoryImpl(
    private val apiUrl: UrlProvider,
    private val okHttpClient: OkHttpClient
) : UploadRepository {

    override fun upload(uploadEntity: UploadEntity): Observable<UploadEvent> {
        // The blocking execute() below runs on the subscribing thread, so the caller's scheduler
        // decides where the upload runs.
        val observable = Observable.create<UploadEvent> {
            try {
                val audioFile = File(uploadEntity.fileUrl)
                // fileUrl is opened as a local file path, and that file is sent as the "file" part
                // with an audio/mpeg type.
                val requestBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("book_id", uploadEntity.bookId.toString())
                    .addFormDataPart("chapter_id", uploadEntity.chapterId.toString())
                    .addFormDataPart("user_id", uploadEntity.userId.toString())
                    .addFormDataPart("duration", uploadEntity.durationSecond.toString())
                    .addFormDataPart(
                        "file",
                        audioFile.name,
                        RequestBody.create("audio/mpeg".toMediaTypeOrNull(), audioFile)
                    )
                    .build()
                val countingBody = CountingRequestBody(requestBody) { current, total ->
                    logD("CountingRequestBody $current $total")
                    // For example, 512 of 2048 bytes written gives 100*512/2048 = 25. Multiplying
                    // before dividing keeps whole-number precision.
                    val percent = (100 * current / total).toInt()
                    it.onNext(UploadEvent.Progress(percent))
                }
                val request = Request.Builder()
                    .url("${apiUrl.url}book/updateChapter")
                    .post(countingBody)
                    .build()
                // A null body throws here, and the catch below turns that into onError, as it does
                // for network failures.
                val body = okHttpClient.newCall(request).execute().body!!.string()
                val response = gsonExt.fromJson<CommonApiResponse>(
                    body,
                    object : TypeToken<CommonApiResponse>() {}.type
                )
                // Complete is emitted before onComplete, so subscribers see an explicit end event
                // in onNext.
                if (response.isSuccess) {
                    it.onNext(UploadEvent.Complete)
                    it.onComplete()
                } else {
                    // A reply that parses but reports failure ends the stream with the server's
                    // message.
                    it.onError(Throwable(response.message))
                }
            } catch (e: Exception) {
                it.onError(e)
            }
        }
        observable.logD("UploadRepositoryImpl.upload $uploadEntity")
        // Each retry runs the create block again and re-sends the whole file, so progress
        // restarts. The fourth failure reaches the subscriber.
        return observable.retry(3)
    }

}
