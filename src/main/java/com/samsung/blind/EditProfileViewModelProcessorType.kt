/*
 * Captures ImageProcessor as a Kodein type reference for EditProfileViewModelProvider's lookup.
 */
package com.samsung.blind

import com.samsung.common.imageprocessor.ImageProcessor

import org.kodein.type.TypeReference

internal class EditProfileViewModelProcessorType : TypeReference<ImageProcessor>()
