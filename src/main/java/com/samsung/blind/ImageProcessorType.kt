/*
 * Captures ImageProcessor as a runtime type token that Kodein can resolve.
 */
package com.samsung.blind

import com.samsung.common.imageprocessor.ImageProcessor
import org.kodein.type.TypeReference

internal class ImageProcessorType : TypeReference<ImageProcessor>()
