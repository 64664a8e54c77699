/*
 * Writes and reads Long values in a Bundle under a key; a missing key reads back as 0.
 */
package com.samsung.common.extension

import android.os.Bundle

internal object LongAdapter: Adapter<Long> {
    override fun set(bundle: Bundle, name: String, value: Long) {
        bundle.putLong(name, value)
    }

    override fun get(bundle: Bundle, name: String) = bundle.getLong(name)
}
