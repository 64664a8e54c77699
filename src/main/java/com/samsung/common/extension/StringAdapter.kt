/*
 * Stores and reads String values in a Bundle by key, and a missing or null entry reads back as an
 * empty string.
 */
package com.samsung.common.extension

import android.os.Bundle

@PublishedApi
internal object StringAdapter : Adapter<String> {
    override fun set(bundle: Bundle, name: String, value: String) {
        bundle.putString(name, value)
    }

    override fun get(bundle: Bundle, name: String): String {
        return bundle.getString(name) ?: ""
    }
}
