package com.samsung.blind.ui.audiorecorder

/**
 * take cut points and calculate their percentage
 */
internal object CutPercentCalculator : (Pair<Int, Int>, Long) -> Pair<Float, Float> {
    /**
     * Multiplies in Int before float division, e.g. (1500, 4500) over 6000 gives (25.0, 75.0).
     */
    override fun invoke(pair: Pair<Int, Int>, total: Long) =
        (pair.first * 100).toFloat() / total to (pair.second * 100).toFloat() / total
}
