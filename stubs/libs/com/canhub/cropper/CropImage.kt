// A small replacement for the cropper calls that no served version has, written from the app's calls in
// common/plugin/ImagePickerModule.kt: CropImage.activity(uri)…start(activity) opens CropImageActivity, which shows
// the picked image cut to the aspect ratio (centred) and shrunk to fit the requested size, and on OK returns the
// uri of that image, saved as a JPEG in the cache folder, for CropImage.getActivityResult.
package com.canhub.cropper

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import java.io.File

object CropImage {
    const val CROP_IMAGE_ACTIVITY_REQUEST_CODE = 2100
    internal const val EXTRA_SOURCE = "source"
    internal const val EXTRA_SIZE = "size"
    internal const val EXTRA_RATIO = "ratio"
    internal const val EXTRA_RESULT = "result"

    class ActivityBuilder internal constructor(private val uri: Uri) {
        private var size = intArrayOf(0, 0)
        private var ratio = intArrayOf(1, 1)

        fun setRequestedSize(width: Int, height: Int) = apply { size = intArrayOf(width, height) }

        fun setAspectRatio(x: Int, y: Int) = apply { ratio = intArrayOf(x, y) }

        fun start(activity: Activity) {
            val intent = Intent(activity, CropImageActivity::class.java)
                .putExtra(EXTRA_SOURCE, uri).putExtra(EXTRA_SIZE, size).putExtra(EXTRA_RATIO, ratio)
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE)
        }
    }

    class ActivityResult(val uriContent: Uri?)

    fun activity(uri: Uri) = ActivityBuilder(uri)

    fun getActivityResult(data: Intent?): ActivityResult? =
        data?.getParcelableExtra<Uri>(EXTRA_RESULT)?.let { ActivityResult(it) }
}

class CropImageActivity : Activity() {
    private var cropped: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = intent.getParcelableExtra<Uri>(CropImage.EXTRA_SOURCE)
        val picked = source?.let { uri -> contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } }
        if (picked == null) {
            finish()
            return
        }
        cropped = crop(picked, intent.getIntArrayExtra(CropImage.EXTRA_RATIO)!!, intent.getIntArrayExtra(CropImage.EXTRA_SIZE)!!)

        val buttons = LinearLayout(this).apply {
            addView(Button(context).apply { setText(android.R.string.cancel); setOnClickListener { finish() } },
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            addView(Button(context).apply { setText(android.R.string.ok); setOnClickListener { done() } },
                LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(ImageView(context).apply { setImageBitmap(cropped) }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(buttons)
        })
    }

    // The largest centred part with the ratio, shrunk (never grown) to fit inside the requested size.
    private fun crop(picked: Bitmap, ratio: IntArray, size: IntArray): Bitmap {
        // The real CropImageActivity lets the user move and resize a crop window over the image.
        // Here the crop is fixed at the centre, and the user can only accept or cancel it.
        val width = minOf(picked.width, picked.height * ratio[0] / ratio[1])
        val height = width * ratio[1] / ratio[0]
        val part = Bitmap.createBitmap(picked, (picked.width - width) / 2, (picked.height - height) / 2, width, height)
        val scale = if (size[0] > 0 && size[1] > 0) minOf(1f, size[0].toFloat() / width, size[1].toFloat() / height) else 1f
        if (scale == 1f) return part
        return Bitmap.createScaledBitmap(part, maxOf(1, (width * scale).toInt()), maxOf(1, (height * scale).toInt()), true)
    }

    private fun done() {
        val file = File(cacheDir, "cropped-${System.currentTimeMillis()}.jpg")
        file.outputStream().use { cropped!!.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        setResult(RESULT_OK, Intent().putExtra(CropImage.EXTRA_RESULT, Uri.fromFile(file)))
        finish()
    }
}
