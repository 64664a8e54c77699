/*
 * Kodein type token for FFmpegProcessor, captured from this subclass's generic argument.
 */
package com.samsung.blind

import com.samsung.common.ffmpeg.FFmpegProcessor
import org.kodein.type.TypeReference

internal class FFmpegProcessorTypeReference : TypeReference<FFmpegProcessor>()
