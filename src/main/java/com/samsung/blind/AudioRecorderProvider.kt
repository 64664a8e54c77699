/*
 * Creates a new OmAudioRecorder on each call as the AudioRecorder implementation, needing nothing
 * from the container.
 */
package com.samsung.blind

import com.samsung.common.audiorecorder.AudioRecorder
import com.samsung.common.audiorecorder.OmAudioRecorder
import org.kodein.di.DirectDI

internal object AudioRecorderProvider : (DirectDI) -> AudioRecorder {

  override fun invoke(di: DirectDI): AudioRecorder = OmAudioRecorder()
}
