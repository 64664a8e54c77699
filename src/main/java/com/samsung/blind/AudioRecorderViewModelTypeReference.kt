/*
 * Captures AudioRecorderViewModel as a Kodein type token through its generic supertype, for
 * lookups.
 */
package com.samsung.blind

import com.samsung.blind.ui.audiorecorder.AudioRecorderViewModel
import org.kodein.type.TypeReference

internal object AudioRecorderViewModelTypeReference : TypeReference<AudioRecorderViewModel>()
