/*
 * Converts bitmaps to Base64 text and back, and loads a bitmap from a content Uri. encodeToBase64
 * compresses into an in-memory stream before encoding, and decodeBase64 reverses that with the
 * same Base64 flags.
 */
package com.samsung.common.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64

import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * With the default arguments the output is JPEG at quality 100.
 */
fun Bitmap.encodeToBase64(compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
                          quality: Int = 100): String {
    val byteArrayOS = ByteArrayOutputStream()
    this.compress(compressFormat, quality, byteArrayOS)
    return Base64.encodeToString(byteArrayOS.toByteArray(), Base64.DEFAULT)
}


fun String.decodeBase64(): Bitmap {
    // Base64.DEFAULT matches the encoder above.
    val decodedBytes = Base64.decode(this, Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
}


/**
 * Reads through the context's ContentResolver; failures to open or read the Uri surface as
 * IOException.
 */
@Throws(IOException::class)
fun Uri.getBitmapFromUri(context: Context) =
    MediaStore.Images.Media.getBitmap(context.contentResolver, this)
