/*
 * Stores and reads Boolean values in a Bundle; a key that is missing reads as false.
 */
package com.samsung.common.extension

import android.os.Bundle

internal object BooleanAdapter : Adapter<Boolean> {
    override fun set(bundle: Bundle, name: String, value: Boolean) {
        bundle.putBoolean(name, value)
    }

    override fun get(bundle: Bundle, name: String): Boolean {
        return bundle.getBoolean(name)
    }
}
