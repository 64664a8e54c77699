/*
 * Extension functions that start Glide loads into an ImageView from a URL string, a Uri or a
 * drawable resource id. Each one builds a Glide request and may set placeholder and error images.
 * The request is fitted to the view and then handed to the view with into. The network variants
 * also cache every size on disk, most add a cross-fade, and some fix the decoded size, crop to a
 * circle or run a callback when loading ends.
 */
package com.samsung.common.extension

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * A placeholderResId of -1 means no placeholder or error image. When onComplete is given, it runs
 * once, whether the load succeeds or fails.
 */
fun ImageView.setImageUrl(url: String, placeholderResId: Int = -1, onComplete: (() -> Unit)? = null) {
    val builder = Glide.with(context).load(url)
    if (placeholderResId != -1) builder.placeholder(placeholderResId).error(placeholderResId)
    val composer = builder.diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().crossFade()
    if (onComplete != null) composer.listener(object : RequestListener<String, GlideDrawable> {
        override fun onResourceReady(resource: GlideDrawable?, model: String?, target: Target<GlideDrawable>?, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
            onComplete()
            // Returning false lets Glide still put the drawable into the view with the cross-fade.
            return false
        }

        override fun onException(e: java.lang.Exception?, model: String?, target: Target<GlideDrawable>?, isFirstResource: Boolean): Boolean {
            // A failed load ends the wait too, so a missing image never holds the caller up.
            onComplete()
            return false
        }

    })
    composer.into(this)
}

/**
 * Unlike setImageUrl, this also accepts a null placeholderResId, which skips both the placeholder
 * and the error image just as -1 does.
 */
fun ImageView.setImageURI(uri: Uri, placeholderResId: Int? = -1) {
    val builder = Glide.with(context).load(uri)
    if (placeholderResId != null && placeholderResId != -1) builder.placeholder(placeholderResId).error(placeholderResId)
    builder.diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().crossFade().into(this)
}

/**
 * The image is decoded to an overrideSize by overrideSize square, 500 by 500 by default, and then
 * fitted to the view. The placeholder is not reused as an error image.
 */
fun ImageView.setSquareImageUrl(url: String, overrideSize: Int = 500, placeholderResId: Int = -1) {
    val builder = Glide.with(context).load(url)
    if (placeholderResId != -1) builder.placeholder(placeholderResId)
    builder.diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().crossFade().override(overrideSize, overrideSize).into(this)
}

/**
 * Same as setSquareImageUrl without a fixed size, but the drawable goes through
 * CropCircleTransformation before it is shown.
 */
fun ImageView.setCircleAvatarImageUrl(url: String, placeholderResId: Int = -1) {
    val builder = Glide.with(context).load(url)
    if (placeholderResId != -1) builder.placeholder(placeholderResId)
    builder.diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().crossFade().transform(CropCircleTransformation(context)).into(this)
}

/**
 * Loads a local drawable resource scaled to fit within 500 by 500. No disk cache strategy or
 * cross-fade is set here.
 */
fun ImageView.loadDrawable(resId: Int, onComplete: (() -> Unit)? = null) {
    val builder = Glide.with(context)
            .load(resId)
            .override(500, 500)
            .fitCenter()
            .listener(object : RequestListener<Int, GlideDrawable> {
                override fun onResourceReady(resource: GlideDrawable?, model: Int?, target: Target<GlideDrawable>?, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
                    onComplete?.invoke()
                    // Returning false lets Glide still set the drawable on the view.
                    return false
                }

                // On failure onComplete is not called. Returning true marks the failure as handled
                // by this listener, so Glide skips its own error handling.
                override fun onException(e: java.lang.Exception?, model: Int?, target: Target<GlideDrawable>?, isFirstResource: Boolean): Boolean {
                    return true
                }
            })

    builder.into(this)
}

fun ImageView.loadDrawableCircle(resId: Int, onComplete: (() -> Unit)? = null) {
    // Same request as loadDrawable, plus a cross-fade and a circular crop that are applied after
    // the listener is attached.
    val builder = Glide.with(context)
            .load(resId)
            .override(500, 500)
            .fitCenter()
            .listener(object : RequestListener<Int, GlideDrawable> {
                override fun onResourceReady(resource: GlideDrawable?, model: Int?, target: Target<GlideDrawable>?, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
                    onComplete?.invoke()
                    return false
                }

                override fun onException(e: java.lang.Exception?, model: Int?, target: Target<GlideDrawable>?, isFirstResource: Boolean): Boolean {
                    return true
                }
            })
            .fitCenter()
            .crossFade()
            .transform(CropCircleTransformation(context))

    builder.into(this)
}
