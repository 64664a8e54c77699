/*
 * Reads and writes Float values in a Bundle under a given key; a missing key reads back as 0.0f.
 */
package com.samsung.common.extension

import android.os.Bundle

internal object FloatAdapter : Adapter<Float> {
    override fun get(bundle: Bundle, name: String) = bundle.getFloat(name)
    override fun set(bundle: Bundle, name: String, value: Float) = bundle.putFloat(name, value)
}
