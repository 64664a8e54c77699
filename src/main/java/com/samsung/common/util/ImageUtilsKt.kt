@file:JvmName("ImageUtilsKt")

package com.samsung.common.util

/**
 * Folder under public Pictures where saveImageToExternalStorage writes files.
 */
val IMAGE_DIRECTORY_NAME: String = "RFTB_IMAGE"

val MEDIA_TYPE_IMAGE: Int = 1
