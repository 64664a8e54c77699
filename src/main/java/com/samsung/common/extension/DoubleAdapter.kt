/*
 * Reads and writes Double values in a Bundle under a given key; a missing key reads back as 0.0.
 */
package com.samsung.common.extension

import android.os.Bundle

internal object DoubleAdapter : Adapter<Double> {
    override fun get(bundle: Bundle, name: String) = bundle.getDouble(name)
    override fun set(bundle: Bundle, name: String, value: Double) = bundle.putDouble(name, value)
}
