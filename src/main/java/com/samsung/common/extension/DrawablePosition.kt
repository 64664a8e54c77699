/*
 * Names the four sides of a view where a drawable can be placed.
 */
package com.samsung.common.extension

internal enum class DrawablePosition {
    START,
    TOP,
    END,
    BOTTOM
}
