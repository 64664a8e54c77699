/*
 * A property delegate that forwards every read and write to an ArgumentsVarDelegate built from
 * source, name and default. A non-null adapter is used as given; otherwise createTypeAdapterFor
 * picks one from clazz, once, when the delegate is built.
 */
package com.samsung.common.extension

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class OptionalArgumentsVar<in T, V>(private val clazz: Class<V>,
                                    private val adapter: Adapter<V>?,
                                    private val source: Any,
                                    private val name: String?,
                                    private val default: V) : ReadWriteProperty<T, V> {
    private val delegate = ArgumentsVarDelegate(adapter ?: createTypeAdapterFor(clazz), source, name, default)

    override fun getValue(thisRef: T, property: KProperty<*>): V = delegate.getValue(thisRef, property)
    override fun setValue(thisRef: T, property: KProperty<*>, value: V) = delegate.setValue(thisRef, property, value)
}
