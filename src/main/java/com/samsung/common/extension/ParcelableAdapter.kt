/*
 * Writes and reads Parcelable values in a Bundle; get throws a NullPointerException when the key
 * is absent or holds null.
 */
package com.samsung.common.extension

import android.os.Bundle
import android.os.Parcelable

internal object ParcelableAdapter : Adapter<Parcelable> {
    override fun set(bundle: Bundle, name: String, value: Parcelable) {
        bundle.putParcelable(name, value)
    }

    override fun get(bundle: Bundle, name: String) = bundle.getParcelable<Parcelable>(name)!!
}
