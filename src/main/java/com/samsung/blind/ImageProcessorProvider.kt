/*
 * Kodein provider function: every invoke ignores the DirectDI and builds a new ImageProcessorImpl
 * from the MainApplication given to the constructor.
 */
package com.samsung.blind

import com.samsung.common.imageprocessor.ImageProcessor
import com.samsung.common.imageprocessor.ImageProcessorImpl
import org.kodein.di.DirectDI

internal class ImageProcessorProvider(private val application: MainApplication) : (DirectDI) -> ImageProcessor {
    override fun invoke(di: DirectDI): ImageProcessor {
        return ImageProcessorImpl(application)
    }
}
