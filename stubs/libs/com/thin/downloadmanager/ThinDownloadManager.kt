// A small replacement for ThinDownloadManager (not served by any registry here), written from the app's calls in
// data/repository/impl/DownloadRepositoryImpl.kt: each request is downloaded with its headers on the manager's
// worker thread, which also calls the status listener.
package com.thin.downloadmanager

import android.net.Uri
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

class DefaultRetryPolicy {
    internal val retries = 1
}

interface DownloadStatusListenerV1 {
    fun onDownloadComplete(request: DownloadRequest?)

    fun onDownloadFailed(request: DownloadRequest?, errorCode: Int, errorMessage: String?)

    fun onProgress(request: DownloadRequest?, totalBytes: Long, downloadedBytes: Long, progress: Int)
}

class DownloadRequest(internal val uri: Uri) {
    enum class Priority { HIGH }

    internal val headers = mutableMapOf<String, String>()
    internal var retryPolicy = DefaultRetryPolicy()
    internal var destination: Uri? = null
    internal var listener: DownloadStatusListenerV1? = null

    fun addCustomHeader(key: String, value: String) = apply { headers[key] = value }

    fun setRetryPolicy(policy: DefaultRetryPolicy) = apply { retryPolicy = policy }

    fun setDestinationURI(uri: Uri) = apply { destination = uri }

    // There is one queue, taken in order.
    fun setPriority(priority: Priority) = this

    fun setStatusListener(listener: DownloadStatusListenerV1) = apply { this.listener = listener }
}

class ThinDownloadManager {
    private val worker = Executors.newSingleThreadExecutor { Thread(it).apply { isDaemon = true } }

    /**
     * ThinDownloadManager.add returns the request's download id; this one returns nothing, and
     * requests wait their turn on the single worker thread.
     */
    fun add(request: DownloadRequest) {
        worker.execute { run(request) }
    }

    private fun run(request: DownloadRequest) {
        var failure = download(request)
        for (retry in 1..request.retryPolicy.retries) {
            if (failure == null) break
            failure = download(request)
        }
        if (failure == null) {
            request.listener?.onDownloadComplete(request)
        } else {
            request.listener?.onDownloadFailed(request, failure.first, failure.second)
        }
    }

    // Null when done, else the HTTP status (or 0) and a message.
    private fun download(request: DownloadRequest): Pair<Int, String?>? {
        val file = File(request.destination!!.path!!)
        val connection = URL(request.uri.toString()).openConnection() as HttpURLConnection
        try {
            request.headers.forEach { (key, value) -> connection.setRequestProperty(key, value) }
            val status = connection.responseCode
            if (status !in 200..299) return status to "HTTP $status ${connection.responseMessage}"
            val total = connection.contentLengthLong
            file.parentFile?.mkdirs()
            var done = 0L
            var lastProgress = -1
            connection.inputStream.use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        done += read
                        val progress = if (total > 0) (done * 100 / total).toInt() else 0
                        if (progress != lastProgress) {
                            lastProgress = progress
                            request.listener?.onProgress(request, total, done, progress)
                        }
                    }
                }
            }
            return null
        } catch (e: Exception) {
            file.delete()
            return 0 to e.toString()
        } finally {
            connection.disconnect()
        }
    }
}
