/*
 * Runs FFmpegKit commands that convert, trim and merge audio and render a waveform image, and
 * copies content URIs to files, each wrapped as an RxJava Observable. The audio operations build a
 * command string and hand it to rx_audioProgress. That method starts an async session, turns the
 * session's log lines into Progress percentages and posts the final Complete or error to the main
 * looper. Disposing a subscription cancels the running session through its session id. rx_merge
 * first writes a concat list file at MERGE_TEXT, which the command then reads.
 */
package com.samsung.common.ffmpeg

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.ReturnCode
import com.samsung.blind.data.extension.toHHmmssSSSString
import com.samsung.common.logD
import io.reactivex.Observable
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.PrintWriter
import java.io.UnsupportedEncodingException

class FFmpegProcessor(private val context: Context) {

    private val MERGE_TEXT: String
    /**
     * Shared output settings for WAV results: 16-bit little-endian PCM at 44100 Hz with one
     * channel.
     */
    private val ENCODE_WAV = "-acodec pcm_s16le -ab 128k -ar 44100 -ac 1"
    private val OVERSIZE_PREFIX = "-analyzeduration 2147483647 -probesize 2147483647"

    private fun ffmpegLog(message: String) {
        logD(message, "FFMPEGDEBUG", true)
    }

    /**
     * FileUtils.initialTempPath runs before MERGE_TEXT is built from RECORDER_TEMP_PATH, and the
     * log callback set here echoes each FFmpeg log line with its session id.
     */
    init {
        FileUtils.initialTempPath()

        FFmpegKitConfig.enableLogCallback {
            ffmpegLog("[${it.sessionId}] -> ${it.message}")
        }

        MERGE_TEXT = FileUtils.RECORDER_TEMP_PATH + "merge.txt"
    }

    /**
     * Emits a single Unit after a 100 ms pause on the subscribing thread, then completes.
     */
    fun rx_binaryLoaded(): Observable<Unit> {
        return Observable.create { emitter ->
            Thread.sleep(100)
            emitter.onNext(Unit)
            emitter.onComplete()
            ffmpegLog("FFmpeg onSuccess")
        }
    }

    /**
     * Renders the whole file's waveform into one 3000x800 image frame and overwrites
     * outputFileName; the result is delivered on the main looper, and disposing the subscription
     * cancels the session.
     */
    fun rx_wavepic(fileName: String, outputFileName: String): Observable<Unit> {
        return Observable.create { emitter ->
            val cmd = "-i $fileName -filter_complex showwavespic=s=3000x800 -frames:v 1 $outputFileName -y"
            logD("Running wavepic command: $cmd", "WAVPICDEBUG")
            val sessionId = FFmpegKit.executeAsync(cmd) { session ->
                val returnCode = session.returnCode
                val sessionId: Long = session.sessionId

                Handler(Looper.getMainLooper()).post {
                    if (ReturnCode.isSuccess(returnCode)) {
                        emitter.onNext(Unit)
                        emitter.onComplete()
                    } else if (ReturnCode.isCancel(returnCode)) {
                        emitter.onError(Throwable("Cancel"))
                    } else {
                        val errorMsg = session.allLogsAsString
                        emitter.onError(Throwable("Error $returnCode\n$errorMsg"))
                    }
                    logD("FFmpeg Progress $sessionId $returnCode", "WAVPICDEBUG")
                }
            }.sessionId

            emitter.setCancellable {
                FFmpegKit.cancel(sessionId)
            }
        }
    }

    /**
     * No length is passed here, so the progress denominator has to come from the "Duration:" line
     * in FFmpeg's log.
     */
    fun rx_mp3(fileName: String, outputFileName: String): Observable<FFmpegEvent> {
        val cmd = "$OVERSIZE_PREFIX -i $fileName -acodec libmp3lame -ab 128k -ar 44100 -ac 1 $outputFileName -y"
        return rx_audioProgress(outputFileName, cmd, "MP3DEBUG")
    }

    fun rx_wav(fileName: String, outputFileName: String): Observable<FFmpegEvent> {
        val cmd = "$OVERSIZE_PREFIX -i $fileName ${ENCODE_WAV} $outputFileName -y"
        return rx_audioProgress(outputFileName, cmd, "WAVDEBUG")
    }

    fun rx_trim(
            startTime: Long,
            endTime: Long,
            inputFileName: String,
            outputFileName: String
    ): Observable<FFmpegEvent> {
        // Seeks to startTime and keeps endTime - startTime; the length handed on is that
        // difference / 1000, e.g. 5000 and 65000 give 60, which becomes the progress denominator.
        val cmd = "$OVERSIZE_PREFIX -i $inputFileName -ss ${startTime.toHHmmssSSSString()} -t ${(endTime - startTime).toHHmmssSSSString()} " +
                "$ENCODE_WAV $outputFileName -y"
        return rx_audioProgress(outputFileName, cmd, "TRIMDEBUG", (endTime - startTime) / 1000)
    }

    fun rx_merge(
            fileNames: List<String>,
            totalDuration: Long,
            outputFileName: String
    ): Observable<FFmpegEvent> {
        logD("totalDuration $totalDuration", "MERGEDEBUG")
        // The list file is written as soon as rx_merge is called, before the returned Observable
        // is subscribed.
        setupMergeText(fileNames)
        // -safe 0 lets the concat demuxer accept the absolute paths written into the list file.
        val cmd = "$OVERSIZE_PREFIX -f concat -safe 0 -i ${MERGE_TEXT} $ENCODE_WAV $outputFileName -y"
        return rx_audioProgress(outputFileName, cmd, "MERGEDEBUG", totalDuration / 1000)
    }


    fun rx_copyFile(uri: Uri, dst: File): Observable<Unit> {

        return Observable.create {
            // Any exception here, including the !! on a null stream, reaches the subscriber as
            // onError through Observable.create; the loop copies 1024-byte chunks until read
            // returns 0 or -1.
            context.contentResolver.openInputStream(uri)!!.use { inputStream ->
                FileOutputStream(dst).use { out ->
                    val buf = ByteArray(1024)
                    var len = inputStream.read(buf)
                    while (len > 0) {
                        out.write(buf, 0, len)
                        len = inputStream.read(buf)
                    }
                }
            }
            it.onNext(Unit)
            it.onComplete()
        }
    }


    private fun rx_audioProgress(
            outputFileName: String,
            cmd: String,
            tag: String,
            initDurationSeconds: Long? = null
    ): Observable<FFmpegEvent> {
        return Observable.create { emitter ->
            ffmpegLog("rx_audioProgress[$tag] $cmd  $initDurationSeconds")
            // Starts as the caller's length in seconds, or as null so that the first "Duration:"
            // line in the log fills it.
            var durationSeconds: Long? = initDurationSeconds
            // Set once a "size=" status line appears; after that, Duration lines are no longer
            // parsed.
            var isWritingFile = false
            // Captures key=value pairs from FFmpeg status lines, e.g. "time=00:00:30.00" gives
            // group 1 "time=00:00:30.00" and group 2 "00:00:30.00".
            val sizeRegex = "(\\w+=\\s*([^\\s]+))".toRegex()
            val durationRe = "Duration:\\s(\\d\\d:\\d\\d:\\d\\d)".toRegex()

            // Subscribers see 0 before FFmpeg writes any log output.
            emitter.onNext(FFmpegEvent.Progress(0))

            val sessionId = FFmpegKit.executeAsync(cmd) { session ->
                val returnCode = session.returnCode

                // Completion and errors are posted to the main looper, while Progress is emitted
                // directly from the log callback.
                Handler(Looper.getMainLooper()).post {
                    if (ReturnCode.isSuccess(returnCode)) {
                        // Complete carries the known length in whole seconds, or 0 if none was
                        // ever found.
                        emitter.onNext(
                                FFmpegEvent.Complete(
                                        outputFileName,
                                        durationSeconds ?: 0
                                )
                        )
                        emitter.onComplete()
                    } else if (ReturnCode.isCancel(returnCode)) {
                        emitter.onError(Throwable("Cancel"))
                    } else {
                        val errorMsg = session.allLogsAsString
                        ffmpegLog("FFmpeg Error [${tag}] returnCode=${returnCode.value}, log:\n$errorMsg")
                        emitter.onError(Throwable("Error ${returnCode.value}\n$errorMsg"))
                    }
                }
            }.sessionId

            FFmpegKitConfig.enableLogCallback {
                // Lines from other sessions are ignored, so only this run drives the progress.
                if (it.sessionId == sessionId) {
                    val message = it.message
                    if (durationSeconds == null && !isWritingFile) {
                        // E.g. "Duration: 00:02:00.00" matches "00:02:00", which parses to 120
                        // seconds.
                        val durationOp = durationRe.find(message)
                        durationOp?.let { match ->
                            durationSeconds = parseDurationString(match.groupValues[1])
                        }
                    }

                    var size: String? = null
                    var bitrate: String? = null
                    var time: String? = null

                    sizeRegex.findAll(message).forEach { match ->
                        when {
                            match.groupValues[1].startsWith("size=") -> {
                                size = match.groupValues[2]
                            }
                            match.groupValues[1].startsWith("bitrate=") -> {
                                bitrate = match.groupValues[2]
                            }
                            match.groupValues[1].startsWith("time=") -> {
                                time = match.groupValues[2]
                            }
                        }
                    }
                    if (size != null) {
                        isWritingFile = true

                    }

                    // Percentage of the elapsed "time=" value relative to the total duration
                    val progress = durationSeconds?.run {
                        // E.g. time=00:00:30.00 against 120 seconds gives 30 * 100 / 120 = 25 with
                        // integer division; with no duration, a zero duration or no time field,
                        // the value stays 0.
                        if (this > 0 && time != null) {
                            val timeSeconds = parseDurationString(time!!) ?: 0
                            timeSeconds * 100 / this
                        } else {
                            0
                        }
                    } ?: 0
                    logD(
                            "FFmpeg Progress $progress / $durationSeconds ($time) -> $message",
                            tag,
                            true
                    )
                    // One Progress event is sent for each matching log line, even when the value
                    // has not changed.
                    emitter.onNext(FFmpegEvent.Progress(progress.toInt()))
                }
            }

            // After disposal the session is cancelled, and its cancel return code maps to the
            // "Cancel" error branch above.
            emitter.setCancellable {
                FFmpegKit.cancel(sessionId)
            }
        }
    }

    @Throws(FileNotFoundException::class, UnsupportedEncodingException::class)
    private fun setupMergeText(fileNames: List<String>) {
        // Any existing list is deleted first; then one "file '<path>'" line is written per input,
        // in list order, which is the order the merge concatenates them.
        val file = File(MERGE_TEXT)
        if (file.exists()) {
            file.delete()
        }
        PrintWriter(MERGE_TEXT, "UTF-8").use {
            fileNames.forEach { filename ->
                it.println("file '$filename'")
            }
        }
    }

    /**
     * Reads only the first 8 characters as HH:MM:SS, e.g. "01:02:03.45" gives 3600 + 120 + 3 =
     * 3723; fractions are dropped, non-numeric fields count as 0, and any other shape returns
     * null.
     */
    private fun parseDurationString(duration: String): Long? {
        val parts = duration.take(8).split(":")
        if (parts.size == 3) {
            val hour = parts[0].toLongOrNull() ?: 0
            val min = parts[1].toLongOrNull() ?: 0
            val sec = parts[2].toLongOrNull() ?: 0
            return hour * 3600 + min * 60 + sec
        }
        return null
    }

    fun killRunningProcesses() {

    }
}

/**
 * Passes each Progress value to onNextProgress and lets only Complete events through, so
 * downstream receives just the finished output name and duration.
 */
fun Observable<FFmpegEvent>.progressEvent(onNextProgress: (Int) -> Unit): Observable<FFmpegEvent.Complete> {
    return this
        .doOnNext{ if (it is FFmpegEvent.Progress) onNextProgress(it.progress) }
        .filter{ it is FFmpegEvent.Complete }
        .map{ it as FFmpegEvent.Complete }
}
