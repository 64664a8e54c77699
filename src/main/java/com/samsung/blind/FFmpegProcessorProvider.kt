/*
 * Creates a new FFmpegProcessor tied to the application on each call, without using the DirectDI
 * argument.
 */
package com.samsung.blind

import com.samsung.common.ffmpeg.FFmpegProcessor
import org.kodein.di.DirectDI

internal class FFmpegProcessorProvider(
  private val application: MainApplication
) : (DirectDI) -> FFmpegProcessor {

  override fun invoke(di: DirectDI): FFmpegProcessor = FFmpegProcessor(application)
}
