/*
 * Contract for writing one typed value into a Bundle and reading it back by key.
 */
package com.samsung.common.extension

import android.os.Bundle

internal interface Adapter<T> {
    fun set(bundle: Bundle, name: String, value: T)

    fun get(bundle: Bundle, name: String): T
}
