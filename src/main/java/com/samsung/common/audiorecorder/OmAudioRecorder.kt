/*
 * Records mono 16-bit 44.1 kHz microphone audio to a WAV file through omrecorder and reports
 * progress through an RxJava subject. startRecord begins capture and a 100 ms tick of elapsed
 * times. stopRecord emits Complete, ends the stream and resets state, so the next startRecord
 * returns a fresh subject.
 */
package com.samsung.common.audiorecorder

import android.media.AudioFormat
import android.media.MediaRecorder
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.io.File
import java.util.concurrent.TimeUnit
import omrecorder.AudioRecordConfig
import omrecorder.OmRecorder
import omrecorder.PullTransport
import omrecorder.PullableSource
import omrecorder.Recorder

class OmAudioRecorder : AudioRecorder {
    private var disposable: Disposable? = null

    private var omRecorder: Recorder? = null

    /**
     * Serialized because interval ticks arrive on a computation thread while Complete is sent from
     * the caller's thread.
     */
    private var audioEventSubject: Subject<AudioRecorderEvent> = PublishSubject.create<AudioRecorderEvent>().toSerialized()

    private var fileName: String = ""

    private var startTime: Long = 0L

    override fun startRecord(fileName: String): Observable<AudioRecorderEvent> {
        this.fileName = fileName

        omRecorder = OmRecorder.wav(
            PullTransport.Default(
                mic()
            ) {},
            File(fileName)
        )

        omRecorder?.startRecording()
        startTime = System.currentTimeMillis()
        startRecordTimeUpdateJob()

        return audioEventSubject
    }

    // Emits the elapsed recording time every 100 ms
    private fun startRecordTimeUpdateJob() {
        disposable = Observable.interval(100L, TimeUnit.MILLISECONDS)
            .subscribe { audioEventSubject.onNext(AudioRecorderEvent.Recording(getCurrentTime())) }
    }

    private fun getCurrentTime(): Long {
        return System.currentTimeMillis() - startTime
    }

    override fun stopRecord() {
        // With no recorder running, no Complete is emitted, but the recorder, interval and subject
        // below are still reset.
        if (omRecorder != null) {
            omRecorder?.stopRecording()
            audioEventSubject.onNext(AudioRecorderEvent.Complete(fileName, getCurrentTime()))
            audioEventSubject.onComplete()

            fileName = ""
            startTime = 0L
        }

        omRecorder = null
        disposable?.dispose()
        // A completed PublishSubject can emit nothing more, so a new one is made for the next
        // startRecord.
        audioEventSubject = PublishSubject.create<AudioRecorderEvent>().toSerialized()
    }

    private fun mic(): PullableSource {
        return PullableSource.Default(
            AudioRecordConfig.Default(
                MediaRecorder.AudioSource.MIC,
                AudioFormat.ENCODING_PCM_16BIT,
                AudioFormat.CHANNEL_IN_MONO,
                44100
            )
        )
    }
}
