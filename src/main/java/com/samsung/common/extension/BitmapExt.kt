package com.samsung.common.extension

import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Base64
import java.io.ByteArrayOutputStream
import kotlin.math.max

private const val DEFAULT_RESIZE = 1200

fun Bitmap.getFlipHorizontalBitmap(): Bitmap {
    // A negative x scale mirrors the image left to right.
    val matrix = Matrix().apply { preScale(-1f, 1f) }
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, false)
}

fun Bitmap.toBase64(): String {
    val baos = ByteArrayOutputStream()
    // PNG is lossless, so the quality value of 100 has no effect.
    this.compress(Bitmap.CompressFormat.PNG, 100, baos)
    val byteArray = baos.toByteArray()
    return Base64.encodeToString(byteArray, Base64.DEFAULT)
}

fun Bitmap.getResizedBitmap(resize: Int = DEFAULT_RESIZE): Bitmap {
    var width = this.width
    var height = this.height
    val maxSize = max(width, height)
    var afterWidth = width
    var afterHeight = height
    // Only images with a side over resize shrink; e.g. at 1200, 2400x1200 (ratio 2.0) becomes 1200x600.
    if (maxSize > resize) {
        val aspectRatio = width.toFloat() / height.toFloat()
        afterWidth = resize
        afterHeight = resize

        if (aspectRatio >= 1) {
            afterHeight = (resize / aspectRatio).toInt()
        } else {
            afterWidth = (resize * aspectRatio).toInt()
        }
    }
    // CREATE A MATRIX FOR THE MANIPULATION
    val matrix = Matrix()
//RESIZE THE BIT MAP
    val scaleWidth = afterWidth.toFloat() / width
    val scaleHeight = afterHeight.toFloat() / height

// "RECREATE" THE NEW BITMAP
    matrix.postScale(scaleWidth, scaleHeight)
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, false)
}

/**
 * Crops the centre square of the shorter side; cropHeight also equals it, e.g. 800x600 crops from
 * x=100, y=0 to 600x600.
 */
fun Bitmap.cropToSquare(): Bitmap {
    val cropWidth = if (height > width) width else height
    val cropHeight = if (height > width) height - (height - width) else height
    var xValue = (width - height) / 2
    if (xValue < 0) {
        xValue = 0
    }
    var yValue = (height - width) / 2
    if (yValue < 0) {
        yValue = 0
    }
    return Bitmap.createBitmap(this, xValue, yValue, cropWidth, cropHeight)
}
