/*
 * Captures AudioPlayerViewModel as a Kodein type token through its generic supertype, for lookups.
 */
package com.samsung.blind

import com.samsung.blind.ui.audioplayer.AudioPlayerViewModel
import org.kodein.type.TypeReference

internal object AudioPlayerViewModelTypeReference : TypeReference<AudioPlayerViewModel>()
