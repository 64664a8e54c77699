/*
 * Stores and reads CharSequence values in a Bundle by key.
 */
package com.samsung.common.extension

import android.os.Bundle

internal object CharSequenceAdapter : Adapter<CharSequence> {
    override fun set(bundle: Bundle, name: String, value: CharSequence) {
        bundle.putCharSequence(name, value)
    }

    override fun get(bundle: Bundle, name: String): CharSequence {
        // The !! turns a missing key or a stored null into a NullPointerException.
        return bundle.getCharSequence(name)!!
    }
}
