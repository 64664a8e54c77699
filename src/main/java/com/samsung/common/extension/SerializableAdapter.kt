/*
 * Stores and reads Serializable values in a Bundle under a given key for the Adapter interface.
 */
package com.samsung.common.extension

import android.os.Bundle
import java.io.Serializable

@PublishedApi
internal object SerializableAdapter : Adapter<Serializable> {
    override fun set(bundle: Bundle, name: String, value: Serializable) {
        bundle.putSerializable(name, value)
    }

    override fun get(bundle: Bundle, name: String): Serializable {
        // The !! makes a missing key or a null value throw NullPointerException instead of
        // returning null.
        return bundle.getSerializable(name)!!
    }
}
