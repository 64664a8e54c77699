/*
 * Writes PNG test images into the app's cache folder and checks two image paths.
 * ImageUtils.getResizeUri must scale a picture down, and
 * ImageProcessorImpl.saveToExternalStorageFile must fail when its folder can't be made.
 */
package com.samsung.common.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import com.samsung.common.imageprocessor.ImageProcessorImpl
import java.io.File
import java.io.FileNotFoundException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageUtilsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Every call overwrites the same photo.png. PNG is lossless, so the quality value 100 is
     * ignored.
     */
    private fun photo(width: Int, height: Int) = File(app.cacheDir, "photo.png").apply {
        outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The larger side is fitted to the size asked, here below the default 1200. */
    @Test
    fun resizeFitsTheImageToTheSizeAsked() {
        // 1000×500 fitted to 400 on its longer side gives 400×200, keeping the 2:1 ratio.
        val saved = ImageUtils.getResizeUri(app, photo(1000, 500).path, 400)
        // inJustDecodeBounds fills outWidth and outHeight from the header without decoding any
        // pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(saved.path, bounds)
        assertEquals(listOf(400, 200), listOf(bounds.outWidth, bounds.outHeight))
    }

    /** A picture that can't be written (its folder is taken by a file) is an error, not a file. */
    @Test
    fun failedWriteIsAnError() {
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        File(pictures, IMAGE_DIRECTORY_NAME).writeText("")
        // test() subscribes at once. The assertions require a FileNotFoundException with no value
        // emitted before it.
        ImageProcessorImpl(app).saveToExternalStorageFile(Uri.fromFile(photo(40, 20))).test()
            .assertNoValues().assertError(FileNotFoundException::class.java)
    }
}
