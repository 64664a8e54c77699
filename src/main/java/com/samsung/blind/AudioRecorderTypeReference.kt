/*
 * Kodein type token for AudioRecorder, captured from this subclass's generic argument.
 */
package com.samsung.blind

import com.samsung.common.audiorecorder.AudioRecorder
import org.kodein.type.TypeReference

internal class AudioRecorderTypeReference : TypeReference<AudioRecorder>()
