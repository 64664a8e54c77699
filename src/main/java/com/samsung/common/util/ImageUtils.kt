/*
 * Bitmap helpers for loading, resizing, saving and rendering images. The Uri-based resize and
 * square helpers insert their output into the MediaStore and return its Uri.
 * saveImageToExternalStorage writes a JPEG under Pictures/IMAGE_DIRECTORY_NAME and queues a media
 * scan. getOutputMediaFileUri hands out a FileProvider Uri for an empty file under DCIM/Camera.
 * The remaining helpers draw views or drawables into ARGB_8888 bitmaps and decode resources at a
 * reduced sample size.
 */
package com.samsung.common.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import com.samsung.common.extension.cropToSquare
import com.samsung.common.extension.getResizedBitmap
import com.samsung.common.logD
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

val IMAGE_DIRECTORY_NAME: String = "RFTB_IMAGE"

val MEDIA_TYPE_IMAGE: Int = 1

object ImageUtils {
    @Throws(IOException::class)
    fun getSquareUri(context: Context, uri: Uri): Uri {
        // Loads the full-size image into memory before the transform, and an IOException from
        // reading the Uri reaches the caller.
        val bitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
        val newImage = bitmap.cropToSquare()
        // insertImage stores the bitmap as a new MediaStore image, titled with a timestamp to the
        // second, and returns its Uri as a string, which is parsed back here.
        return Uri.parse(
            MediaStore.Images.Media.insertImage(
                context.contentResolver,
                newImage,
                "RESIZE_IMG_" + SimpleDateFormat(
                    "yyyyMMdd_HHmmss", Locale.getDefault()
                ).format(Date()) + ".jpg", null
            )
        )
    }

    @Throws(IOException::class)
    fun getResizeUri(context: Context, uri: Uri, size: Int = 400): Uri {
        val bitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
        // Only the transform differs from getSquareUri: the bitmap goes through
        // getResizedBitmap(size), 400 by default, before the same MediaStore insert.
        val newImage = bitmap.getResizedBitmap(size)
        return Uri.parse(
            MediaStore.Images.Media.insertImage(
                context.contentResolver,
                newImage,
                "RESIZE_IMG_" + SimpleDateFormat(
                    "yyyyMMdd_HHmmss", Locale.getDefault()
                ).format(Date()) + ".jpg", null
            )
        )
    }

    /**
     * Unlike the Uri overload, this one writes a file through saveImageToExternalStorage and
     * returns a file-scheme Uri rather than a MediaStore Uri.
     */
    fun getResizeUri(context: Context, fileName: String, size: Int = 400): Uri {
        // decodeFile returns null for a missing or undecodable path, and assigning that to the
        // non-null Bitmap type makes this line throw.
        val bitmap: Bitmap = BitmapFactory.decodeFile(fileName)
        val newImage = bitmap.getResizedBitmap(size)
        return Uri.fromFile(saveImageToExternalStorage(context, newImage))
    }

    fun getOutputMediaFileUri(context: Context): Uri {
        // The authority must match a FileProvider declared in the manifest whose paths cover
        // DCIM/Camera, or getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(
            context,
            "com.samsung.blind.provider", createImageFile()
        )
    }

    private fun createImageFile(): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
            "Camera"
        )
        if (!storageDir.exists()) storageDir.mkdirs()
        // createTempFile puts a generated string between prefix and suffix, so calls within the
        // same second still get distinct files, and it creates the file empty on disk.
        return File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )
    }

    private fun getOutputMediaFile(type: Int, date: Date = Date(), fileName: String? = null): File? {
        val mediaStorageDir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
            "Camera"
        )
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                // Create the storage directory if it does not exist
                logD("Oops! Failed create $IMAGE_DIRECTORY_NAME directory")
                return null
            }
        }

        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(date)
        return when (type) {
            MEDIA_TYPE_IMAGE -> fileName?.let {
                File(mediaStorageDir.path + File.separator + "$it.jpg")
            } ?: File(mediaStorageDir.path + File.separator + "IMG_" + timeStamp + ".jpg")
            else -> null
        }
    }

    /**
     * Drawn at the drawable's intrinsic size, so the drawable needs a positive intrinsic width and
     * height; one without them reports -1, which createBitmap rejects.
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    fun saveImageToExternalStorage(context: Context, finalBitmap: Bitmap): File {
        val root = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        ).toString()
        val myDir = File("$root/$IMAGE_DIRECTORY_NAME")
        // The mkdirs result is not checked; a missing directory surfaces as the exception from
        // FileOutputStream, which the catch below rethrows.
        myDir.mkdirs()
        // Names are unique only to the second, so a second save within the same second replaces
        // the earlier file through the delete below.
        val imageFileName = ("RESIZE_IMG_"
                + SimpleDateFormat(
            "yyyyMMdd_HHmmss", Locale.getDefault()
        ).format(Date()) + ".jpg")
        val file = File(myDir, imageFileName)
        if (file.exists()) file.delete()
        // Write errors are printed and rethrown, so a file that was not written is neither scanned
        // nor returned.
        try {
            val out = FileOutputStream(file)
            // JPEG at quality 100; compress returns false rather than throwing when encoding
            // fails, hence the explicit check once the stream is closed.
            val written = finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
            out.close()
            if (!written) throw IOException("Could not write $file")
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
        // scanFile runs asynchronously, so the file is returned before it appears in the media
        // index; the callback only logs the path and the resulting Uri.
        MediaScannerConnection.scanFile(
            context, arrayOf(file.toString()), null
        ) { path, uri ->
            Log.i("ExternalStorage", "Scanned $path:")
            Log.i("ExternalStorage", "-> uri=$uri")
        }
        return file
    }

    /**
     * The bounds pass fills outWidth and outHeight without allocating pixels, so the result is
     * reduced by a power of two, not scaled to exactly reqWidth by reqHeight.
     */
    fun decodeSampledBitmapFromResource(res: Resources, resId: Int, reqWidth: Int = 300, reqHeight: Int = 300): Bitmap {
        // Raw height and width of image
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeResource(res, resId, options)

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeResource(res, resId, options)
    }

    /**
     * Stays 1 unless both halves exceed the request. For a 4000x3000 image with 300x300, the
     * halves 2000 and 1500 stay above 300 at 1, 2 and 4 but not at 8 (1500/8 = 187), so the result
     * is 8 and the decode is 500x375.
     */
    fun calculateInSampleSize(
        options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int
    ): Int { // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    /**
     * The view must already be laid out, since a zero width or height makes createBitmap throw;
     * the background, or white when there is none, is painted first, so transparent areas come out
     * opaque.
     */
    fun getBitmapFromView(view: View): Bitmap {
        val returnedBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)
        val bgDrawable = view.background
        if (bgDrawable != null) bgDrawable.draw(canvas) else canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return returnedBitmap
    }
}
