/*
 * Wraps a request body to report upload progress. writeTo routes the delegate's bytes through a
 * counting sink, which reports a running total after each chunk.
 */
package com.samsung.blind.data

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/**
 * Sends delegate as it is and reports to listener, after each chunk written, the bytes sent so far and the whole
 * length (upload progress).
 */
class CountingRequestBody(
    private val delegate: RequestBody,
    private val listener: (bytesWritten: Long, contentLength: Long) -> Unit
) : RequestBody() {

    override fun contentType(): MediaType? = delegate.contentType()

    override fun contentLength(): Long = delegate.contentLength()

    override fun writeTo(sink: BufferedSink) {
        // Read once. A delegate of unknown length reports -1, and the listener then gets -1 as its
        // total.
        val total = contentLength()
        var written = 0L
        val counting = object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                // Counted only after the write returns. Chunks of 8192 and then 4000 bytes give
                // the listener 8192 and then 12192.
                written += byteCount
                listener(written, total)
            }
        }.buffer()
        delegate.writeTo(counting)
        // buffer() holds bytes back, so without this flush the last chunk would neither reach the
        // sink nor be counted.
        counting.flush()
    }
}
