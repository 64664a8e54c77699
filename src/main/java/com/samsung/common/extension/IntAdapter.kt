/*
 * Writes and reads Int values in a Bundle under a key; a missing key reads back as 0.
 */
package com.samsung.common.extension

import android.os.Bundle

internal object IntAdapter : Adapter<Int> {
    override fun set(bundle: Bundle, name: String, value: Int) {
        bundle.putInt(name, value)
    }

    override fun get(bundle: Bundle, name: String) = bundle.getInt(name)
}
