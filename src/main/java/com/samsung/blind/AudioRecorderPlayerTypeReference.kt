/*
 * Kodein type token for AudioRecorderPlayer, captured from this subclass's generic argument.
 */
package com.samsung.blind

import com.samsung.common.audiorecorderplayer.AudioRecorderPlayer
import org.kodein.type.TypeReference

internal class AudioRecorderPlayerTypeReference : TypeReference<AudioRecorderPlayer>()
