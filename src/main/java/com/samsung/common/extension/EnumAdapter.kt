/*
 * Stores an enum in a Bundle by its constant name and reads it back by matching that name against
 * the constants of clazz.
 */
package com.samsung.common.extension

import android.os.Bundle

internal class EnumAdapter(val clazz: Class<Enum<*>>) : Adapter<Enum<*>> {
    override fun get(bundle: Bundle, name: String): Enum<*> {
        val str = bundle.getString(name)
        // A missing key gives a null string that matches no constant, so it throws, as an unknown
        // name does.
        return clazz.enumConstants.firstOrNull { it.name == str }
            ?: throw IllegalArgumentException("\"$name\" is not a constant in \"${clazz.name}\"")
    }

    override fun set(bundle: Bundle, name: String, value: Enum<*>) = bundle.putString(name, value.name)
}
