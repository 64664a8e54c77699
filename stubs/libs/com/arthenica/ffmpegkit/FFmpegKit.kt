// A small replacement for FFmpegKit (not served by any registry here), written from the app's calls in
// common/ffmpeg/FFmpegProcessor.kt: each command runs with the `ffmpeg` found on PATH (Debian's package), its
// output lines go to the log callback, and the exit code becomes the session's ReturnCode.
package com.arthenica.ffmpegkit

import java.io.InputStreamReader
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class Log(val sessionId: Long, val message: String)

fun interface LogCallback {
    fun apply(log: Log)
}

fun interface FFmpegSessionCompleteCallback {
    fun apply(session: FFmpegSession)
}

class ReturnCode(val value: Int) {
    override fun toString() = value.toString()

    companion object {
        private const val SUCCESS = 0
        private const val CANCEL = 255

        fun isSuccess(returnCode: ReturnCode?) = returnCode?.value == SUCCESS

        fun isCancel(returnCode: ReturnCode?) = returnCode?.value == CANCEL
    }
}

object FFmpegKitConfig {
    @Volatile
    internal var logCallback: LogCallback? = null

    // One callback for all sessions; a later call replaces the earlier one.
    fun enableLogCallback(callback: LogCallback) {
        logCallback = callback
    }
}

class FFmpegSession internal constructor(private val arguments: List<String>) {
    val sessionId: Long = nextId.incrementAndGet()
    private val logs = StringBuilder()
    private var process: Process? = null
    @Volatile
    private var cancelled = false

    lateinit var returnCode: ReturnCode
        private set

    val allLogsAsString: String
        get() = synchronized(logs) { logs.toString() }

    internal fun run() {
        val code = try {
            // FFmpegKit runs the ffmpeg built into its own native library, but this stub needs an
            // ffmpeg executable installed. If none can be started, the session ends with return
            // code 1, and the exception text is its only log line.
            val started = ProcessBuilder(listOf("ffmpeg", "-nostdin") + arguments).redirectErrorStream(true).start()
            synchronized(this) { process = started }
            if (cancelled) started.destroy()
            readLines(InputStreamReader(started.inputStream))
            started.waitFor()
        } catch (e: Exception) {
            log(e.toString())
            1
        }
        returnCode = ReturnCode(if (cancelled) 255 else code)
    }

    internal fun cancel() {
        cancelled = true
        synchronized(this) { process?.destroy() }
    }

    // ffmpeg ends its "size= … time= …" progress lines with '\r' and all others with '\n'.
    private fun readLines(reader: InputStreamReader) {
        val line = StringBuilder()
        while (true) {
            val c = reader.read()
            if (c == -1 || c == '\n'.code || c == '\r'.code) {
                if (line.isNotBlank()) log(line.toString())
                line.setLength(0)
                if (c == -1) return
            } else {
                line.append(c.toChar())
            }
        }
    }

    private fun log(message: String) {
        synchronized(logs) { logs.append(message).append('\n') }
        FFmpegKitConfig.logCallback?.apply(Log(sessionId, message))
    }

    private companion object {
        val nextId = AtomicLong()
    }
}

object FFmpegKit {
    private val sessions = ConcurrentHashMap<Long, FFmpegSession>()

    // Starts the command on its own thread and returns at once; the callback runs on that thread once ffmpeg has
    // ended and all its output has been logged.
    fun executeAsync(command: String, completeCallback: FFmpegSessionCompleteCallback): FFmpegSession {
        val session = FFmpegSession(parseArguments(command))
        sessions[session.sessionId] = session
        Thread {
            session.run()
            sessions.remove(session.sessionId)
            completeCallback.apply(session)
        }.apply { isDaemon = true }.start()
        return session
    }

    fun cancel(sessionId: Long) {
        sessions[sessionId]?.cancel()
    }

    // Splits at spaces outside quotes; the quotes themselves are dropped.
    private fun parseArguments(command: String): List<String> {
        val arguments = mutableListOf<String>()
        val current = StringBuilder()
        var quote: Char? = null
        var inArgument = false
        for (c in command) {
            when {
                quote != null && c == quote -> quote = null
                quote != null -> current.append(c)
                c == '\'' || c == '"' -> { quote = c; inArgument = true }
                c == ' ' -> {
                    if (inArgument) arguments += current.toString()
                    current.setLength(0)
                    inArgument = false
                }
                else -> { current.append(c); inArgument = true }
            }
        }
        if (inArgument) arguments += current.toString()
        return arguments
    }
}
