/*
 * Property delegate that passes every read and write to an ArgumentsVarDelegate built from an
 * adapter, a source, a key name and a default value. When no adapter is given, one made by
 * createTypeAdapterFor for the value's class is used instead. A read that yields null throws
 * instead of returning null.
 */
package com.samsung.common.extension

import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class ArgumentsVar<T, V : Any>(
        private val clazz: Class<V>,
        private val adapter: Adapter<V>?,
        private val source: Any,
        private val name: String?,
        private val defaultValue: V?
) : ReadWriteProperty<T, V> {

    private val delegate = ArgumentsVarDelegate(adapter ?: createTypeAdapterFor(clazz), source, name, defaultValue)

    /**
     * The error message names the given key, or the property's own name when no key was given.
     */
    override fun getValue(thisRef: T, property: KProperty<*>) = delegate.getValue(
            thisRef,
            property
    ) ?: throw IllegalArgumentException("Key ${name ?: property.name} is missed")

    override fun setValue(thisRef: T, property: KProperty<*>, value: V) {
        delegate.setValue(thisRef, property, value)
    }
}

/**
 * A fragment argument whose adapter comes from the property's own type, kept under the property
 * name.
 */
internal inline fun <reified V : Any> Fragment.ArgumentsVar(): ArgumentsVar<Any?, V> =
    ArgumentsVar(V::class.java, null, this, null, null)
