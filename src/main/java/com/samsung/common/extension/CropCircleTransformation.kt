/*
 * Glide transformation that crops the middle square of a bitmap and draws it as an anti-aliased
 * disc, reusing a pooled bitmap when the pool has one. The shader's matrix chooses which square
 * lands under the circle, and getId gives Glide a fixed key for caching the transformed images.
 */
package com.samsung.common.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

/**
 * Glide 3 transformation: the centred square of the image, cut to a circle with a clear outside.
 */
class CropCircleTransformation(context: Context) : BitmapTransformation(context) {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The side is the shorter edge, so the circle always fits inside the source; outWidth and
        // outHeight take no part.
        val size = minOf(toTransform.width, toTransform.height)
        val result = pool.get(size, size, Bitmap.Config.ARGB_8888)
            ?: Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        shader.setLocalMatrix(Matrix().apply {
            // Shifts the image back by half its excess: a 400x300 image gives size 300, so it
            // moves 50 px left and 0 up, putting its central square under the circle.
            setTranslate(-(toTransform.width - size) / 2f, -(toTransform.height - size) / 2f)
        })
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.shader = shader }
        val radius = size / 2f
        Canvas(result).drawCircle(radius, radius, radius, paint)
        return result
    }

    override fun getId(): String = "com.samsung.common.extension.CropCircleTransformation"
}
