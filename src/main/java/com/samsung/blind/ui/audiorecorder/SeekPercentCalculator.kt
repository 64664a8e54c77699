/*
 * Expresses position as a percentage of total: 250 of 1000 gives 25.0.
 */
package com.samsung.blind.ui.audiorecorder

internal object SeekPercentCalculator : (Int, Long) -> Float {
    override fun invoke(position: Int, total: Long) = (position * 100).toFloat() / total
}
