/*
 * Contract for saving the image at a Uri to a file, delivered asynchronously.
 */
package com.samsung.common.imageprocessor

import android.net.Uri
import io.reactivex.Observable
import java.io.File

interface ImageProcessor {
    fun saveToExternalStorageFile(uri: Uri): Observable<File>
}
