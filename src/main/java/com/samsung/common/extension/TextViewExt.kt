/*
 * Sets compound drawables on a TextView from resource ids and can tint them with a color resource,
 * where -1 means no drawable or no tint. The single-side helpers go through the private
 * setCompoundDrawable, while setCompoundDrawables sets all four sides in one call. Each drawable
 * is wrapped with DrawableCompat and mutated before tinting, so the tint stays on this copy.
 */
package com.samsung.common.extension

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat

fun TextView.setDrawableStart(@DrawableRes drawableRes: Int, @ColorRes tintColorRes: Int = -1) {
    setCompoundDrawable(drawableRes, DrawablePosition.START, tintColorRes)
}

fun TextView.setDrawableTop(@DrawableRes drawableRes: Int, @ColorRes tintColorRes: Int = -1) {
    setCompoundDrawable(drawableRes, DrawablePosition.TOP, tintColorRes)
}

fun TextView.setDrawableEnd(@DrawableRes drawableRes: Int, @ColorRes tintColorRes: Int = -1) {
    setCompoundDrawable(drawableRes, DrawablePosition.END, tintColorRes)
}

fun TextView.setDrawableBottom(@DrawableRes drawableRes: Int, @ColorRes tintColorRes: Int = -1) {
    setCompoundDrawable(drawableRes, DrawablePosition.BOTTOM, tintColorRes)
}

/**
 * Any side left at -1 is cleared, because its null goes into the final call; for example, passing
 * only top = id removes the existing start, end and bottom drawables.
 */
fun TextView.setCompoundDrawables(
    @DrawableRes
    start: Int = -1,
    @DrawableRes
    top: Int = -1,
    @DrawableRes
    end: Int = -1,
    @DrawableRes
    bottom: Int = -1,
    @ColorRes
    tintColorRes: Int = -1,
) {
    // Wrapping and then mutating gives the drawable its own state, so the tint below does not
    // reach other views that use the same resource; a null from getDrawable leaves that side
    // empty.
    val startDrawable = when (start) {
        -1 -> null
        else -> ContextCompat.getDrawable(context, start)?.let {
            DrawableCompat.wrap(it)
        }?.mutate()
    }
    val topDrawable = when (top) {
        -1 -> null
        else -> ContextCompat.getDrawable(context, top)?.let {
            DrawableCompat.wrap(it)
        }?.mutate()
    }
    val endDrawable = when (end) {
        -1 -> null
        else -> ContextCompat.getDrawable(context, end)?.let {
            DrawableCompat.wrap(it)
        }?.mutate()
    }
    val bottomDrawable = when (bottom) {
        -1 -> null
        else -> ContextCompat.getDrawable(context, bottom)?.let {
            DrawableCompat.wrap(it)
        }?.mutate()
    }
    // One color and SRC_IN mode go onto every drawable that loaded; SRC_IN keeps each drawable's
    // shape and replaces its colors with the tint.
    when (tintColorRes) {
        -1 -> {}
        else -> {
            startDrawable?.run {
                DrawableCompat.setTint(this, ContextCompat.getColor(context, tintColorRes))
                DrawableCompat.setTintMode(this, PorterDuff.Mode.SRC_IN)
            }
            topDrawable?.run {
                DrawableCompat.setTint(this, ContextCompat.getColor(context, tintColorRes))
                DrawableCompat.setTintMode(this, PorterDuff.Mode.SRC_IN)
            }
            endDrawable?.run {
                DrawableCompat.setTint(this, ContextCompat.getColor(context, tintColorRes))
                DrawableCompat.setTintMode(this, PorterDuff.Mode.SRC_IN)
            }
            bottomDrawable?.run {
                DrawableCompat.setTint(this, ContextCompat.getColor(context, tintColorRes))
                DrawableCompat.setTintMode(this, PorterDuff.Mode.SRC_IN)
            }
        }
    }

    // The relative variant places start and end by layout direction, and intrinsic bounds size
    // each drawable to its own dimensions.
    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
        this,
        startDrawable,
        topDrawable,
        endDrawable,
        bottomDrawable
    )
}

/**
 * Places one prepared drawable on the given side and passes null for the other three, so calling
 * setDrawableTop after setDrawableStart removes the start drawable.
 */
private fun TextView.setCompoundDrawable(@DrawableRes drawableRes: Int, position: DrawablePosition, @ColorRes tintColorRes: Int = -1) {
    val drawable: Drawable? = ContextCompat.getDrawable(context, drawableRes)
        ?.let {
            DrawableCompat.wrap(it)
        }
        ?.mutate()
    // Tints only when a color was given and the drawable loaded; a null drawable simply clears its
    // side.
    if (tintColorRes != -1 && drawable != null) {
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, tintColorRes))
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN)
    }
    when (position) {
        DrawablePosition.START -> {
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                this, drawable, null, null, null
            )
        }
        DrawablePosition.TOP -> {
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                this, null, drawable, null, null
            )
        }
        DrawablePosition.END -> {
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                this, null, null, drawable, null
            )
        }
        DrawablePosition.BOTTOM -> {
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                this, null, null, null, drawable
            )
        }
    }
}
