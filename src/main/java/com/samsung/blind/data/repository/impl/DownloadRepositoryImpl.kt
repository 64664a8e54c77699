/*
 * Turns one download-manager request into a cold Observable. Each subscription builds a new
 * request that carries the stored user's bearer token and sends it to the shared manager. The
 * manager's status callbacks then drive the stream: progress becomes onNext, success becomes
 * onComplete and failure becomes onError.
 */
package com.samsung.blind.data.repository.impl

import android.net.Uri
import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.data.repository.DownloadRepository
import com.thin.downloadmanager.DefaultRetryPolicy
import com.thin.downloadmanager.DownloadRequest
import com.thin.downloadmanager.DownloadStatusListenerV1
import com.thin.downloadmanager.ThinDownloadManager
import io.reactivex.Observable

class DownloadRepositoryImpl(
    private val preference: AppPreference
) : DownloadRepository {

    /**
     * Created on first access and then reused, so every download from this repository goes through
     * one manager instance.
     */
    val downloadManager by lazy {
        ThinDownloadManager()
    }

    override fun download(url: String, destination: String): Observable<Int> {
        return Observable.create<Int> {
            val uri = Uri.parse(url)
            val destinationUri = Uri.parse(destination)
            val request = DownloadRequest(uri).apply {
                // This runs inside create, so the token is read at subscription time, not when
                // download() is called.
                addCustomHeader("Authorization", "Bearer ${preference.user.jwt}")
                setRetryPolicy(DefaultRetryPolicy())
                setDestinationURI(destinationUri)
                setPriority(DownloadRequest.Priority.HIGH)
                setStatusListener(object : DownloadStatusListenerV1 {
                    override fun onDownloadComplete(request: DownloadRequest?) {
                        it.onComplete()
                    }

                    override fun onDownloadFailed(
                        request: DownloadRequest?,
                        errorCode: Int,
                        errorMessage: String?
                    ) {
                        // Only the message reaches subscribers; the numeric error code is dropped.
                        it.onError(Throwable(errorMessage))
                    }

                    override fun onProgress(
                        request: DownloadRequest?,
                        totalBytes: Long,
                        downloadedBytes: Long,
                        progress: Int
                    ) {
                        // Emits the integer progress the library computes, not the byte counts.
                        it.onNext(progress)
                    }
                })
            }
            downloadManager.add(request)
        }
    }

}
