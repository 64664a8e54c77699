// A small replacement for OmRecorder (not served by any registry here), written from the app's calls in
// common/audiorecorder/OmAudioRecorder.kt: reads PCM from android.media.AudioRecord on a worker thread and writes
// it to a WAV file, whose header gets the final sizes when recording stops.
package omrecorder

import android.media.AudioFormat
import android.media.AudioRecord
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

interface AudioRecordConfig {
    val audioSource: Int
    val audioEncoding: Int
    val channelMask: Int
    val frequency: Int

    class Default(
        override val audioSource: Int,
        override val audioEncoding: Int,
        override val channelMask: Int,
        override val frequency: Int
    ) : AudioRecordConfig
}

interface PullableSource {
    val config: AudioRecordConfig

    class Default(override val config: AudioRecordConfig) : PullableSource
}

interface PullTransport {
    val source: PullableSource
    val listener: OnAudioChunkPulledListener

    fun interface OnAudioChunkPulledListener {
        /**
         * The chunk reaches the listener as a plain ByteArray, copied to the bytes actually read,
         * while OmRecorder's listener receives an AudioChunk object.
         */
        fun onAudioChunkPulled(chunk: ByteArray)
    }

    class Default(override val source: PullableSource, override val listener: OnAudioChunkPulledListener) : PullTransport
}

/**
 * This stub offers only start and stop, while OmRecorder's Recorder also has pauseRecording and
 * resumeRecording.
 */
interface Recorder {
    fun startRecording()

    fun stopRecording()
}

object OmRecorder {
    fun wav(transport: PullTransport, file: File): Recorder = WavRecorder(transport, file)
}

private class WavRecorder(private val transport: PullTransport, private val file: File) : Recorder {
    @Volatile
    private var recording = false
    private var thread: Thread? = null

    private val config = transport.source.config
    private val channels = if (config.channelMask == AudioFormat.CHANNEL_IN_STEREO) 2 else 1
    private val bits = if (config.audioEncoding == AudioFormat.ENCODING_PCM_8BIT) 8 else 16
    private val byteRate = config.frequency * channels * bits / 8

    override fun startRecording() {
        recording = true
        thread = Thread { record() }.apply { start() }
    }

    // Returns once the file is complete.
    override fun stopRecording() {
        recording = false
        thread?.join()
        thread = null
    }

    private fun record() {
        val bufferSize = AudioRecord.getMinBufferSize(config.frequency, config.channelMask, config.audioEncoding)
        val audioRecord = AudioRecord(config.audioSource, config.frequency, config.channelMask, config.audioEncoding, bufferSize)
        val buffer = ByteArray(bufferSize)
        RandomAccessFile(file, "rw").use { out ->
            out.setLength(0)
            out.write(header(0))
            var written = 0L
            val start = System.currentTimeMillis()
            audioRecord.startRecording()
            try {
                while (recording) {
                    val read = audioRecord.read(buffer, 0, buffer.size)
                    if (read < 0) break
                    if (read > 0) {
                        out.write(buffer, 0, read)
                        written += read
                        transport.listener.onAudioChunkPulled(buffer.copyOf(read))
                    }
                    // A source that answers faster than real time (as on a host) is held to real time.
                    val ahead = written * 1000 / byteRate - (System.currentTimeMillis() - start)
                    if (ahead > 0) Thread.sleep(ahead)
                }
            } finally {
                audioRecord.stop()
                audioRecord.release()
            }
            out.seek(0)
            out.write(header(written))
        }
    }

    // The 44-byte RIFF/WAVE header of plain PCM.
    private fun header(dataSize: Long): ByteArray = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
        put("RIFF".toByteArray()); putInt((36 + dataSize).toInt()); put("WAVE".toByteArray())
        put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(channels.toShort())
        putInt(config.frequency); putInt(byteRate); putShort((channels * bits / 8).toShort()); putShort(bits.toShort())
        put("data".toByteArray()); putInt(dataSize.toInt())
    }.array()
}
