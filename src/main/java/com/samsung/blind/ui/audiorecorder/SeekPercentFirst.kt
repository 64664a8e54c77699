/*
 * Extracts the Int from a seek pair, discarding its Boolean flag.
 */
package com.samsung.blind.ui.audiorecorder

internal object SeekPercentFirst : (Pair<Int, Boolean>) -> Int {
    override fun invoke(seekTime: Pair<Int, Boolean>) = seekTime.first
}
