/*
 * Creates a new AudioRecorderPlayerImpl on each call with no dependencies, so the binding that
 * uses it decides whether instances are shared.
 */
package com.samsung.blind

import com.samsung.common.audiorecorderplayer.AudioRecorderPlayer
import com.samsung.common.audiorecorderplayer.AudioRecorderPlayerImpl
import org.kodein.di.DirectDI

internal object AudioRecorderPlayerProvider : (DirectDI) -> AudioRecorderPlayer {

  override fun invoke(di: DirectDI): AudioRecorderPlayer = AudioRecorderPlayerImpl()
}
