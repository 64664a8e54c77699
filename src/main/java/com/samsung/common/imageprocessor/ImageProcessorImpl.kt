/*
 * Decodes the image at a Uri into a bitmap and hands it to ImageUtils.saveImageToExternalStorage,
 * which writes a JPEG and returns its File. Observable.fromCallable holds back the decode and
 * write until subscription and routes any thrown exception to onError.
 */
package com.samsung.common.imageprocessor

import android.content.Context
import android.net.Uri
import com.samsung.common.extension.getBitmapFromUri
import com.samsung.common.util.ImageUtils
import io.reactivex.Observable
import java.io.File

class ImageProcessorImpl(private val context: Context) : ImageProcessor {
    override fun saveToExternalStorageFile(uri: Uri): Observable<File> {
        return Observable.fromCallable {
            ImageUtils.saveImageToExternalStorage(
                context, uri.getBitmapFromUri(context)
            )
        }
    }
}
