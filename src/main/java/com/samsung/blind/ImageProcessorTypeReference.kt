/*
 * Captures the generic type ImageProcessor so Kodein can resolve it by type token.
 */
package com.samsung.blind

import com.samsung.common.imageprocessor.ImageProcessor
import org.kodein.type.TypeReference

private class ImageProcessorTypeReference : TypeReference<ImageProcessor>()
