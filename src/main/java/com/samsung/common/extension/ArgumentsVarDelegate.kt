/*
 * Backs delegated properties with the arguments Bundle of a Fragment or an ArgumentsAware.
 * getValue and setValue resolve the key and the Bundle on every access and leave reading and
 * writing the value to an Adapter, which createTypeAdapterFor picks from the property's class.
 * Nothing is cached, so a Bundle replaced from outside is seen at once.
 */
package com.samsung.common.extension

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.reflect.KProperty

/**
 * Keeps one value in the arguments Bundle of source, a Fragment or an ArgumentsAware, under name
 * or else the property name. A key never set reads as default; the first write creates the Bundle.
 */
internal class ArgumentsVarDelegate<V>(
    private val adapter: Adapter<out V>,
    private val source: Any,
    private val name: String?,
    private val default: V
) {
    /**
     * Fetched again on every access; any other kind of source throws here.
     */
    private var arguments: Bundle?
        get() = when (source) {
            is Fragment -> source.arguments
            is ArgumentsAware -> source.arguments
            else -> throw IllegalArgumentException("${source.javaClass.name} has no arguments")
        }
        set(value) {
            // Has no else branch; setValue reads arguments first, so an unsupported source fails
            // on that read.
            when (source) {
                is Fragment -> source.arguments = value
                is ArgumentsAware -> source.arguments = value
            }
        }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): V {
        val key = name ?: property.name
        val bundle = arguments
        // Only an absent key gives default; a present key is always read through the adapter.
        return if (bundle != null && bundle.containsKey(key)) adapter.get(bundle, key) else default
    }

    @Suppress("UNCHECKED_CAST")
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        // The first write creates a Bundle and stores it back on the source, so later writes land
        // in that same Bundle.
        val bundle = arguments ?: Bundle().also { arguments = it }
        (adapter as Adapter<V>).set(bundle, name ?: property.name, value)
    }
}

/**
 * The adapter for values of clazz. An enum is matched before Serializable and a Parcelable before
 * Serializable, so each is stored in its own form.
 */
@Suppress("UNCHECKED_CAST")
internal fun <V> createTypeAdapterFor(clazz: Class<V>): Adapter<V> = when {
    // Both the boxed and the primitive class are checked, since a Kotlin Boolean can arrive as
    // either form.
    clazz == Boolean::class.javaObjectType || clazz == Boolean::class.javaPrimitiveType -> BooleanAdapter
    clazz == Int::class.javaObjectType || clazz == Int::class.javaPrimitiveType -> IntAdapter
    clazz == Long::class.javaObjectType || clazz == Long::class.javaPrimitiveType -> LongAdapter
    clazz == Float::class.javaObjectType || clazz == Float::class.javaPrimitiveType -> FloatAdapter
    clazz == Double::class.javaObjectType || clazz == Double::class.javaPrimitiveType -> DoubleAdapter
    // String is matched before CharSequence so it gets its own adapter.
    clazz == String::class.java -> StringAdapter
    CharSequence::class.java.isAssignableFrom(clazz) -> CharSequenceAdapter
    // Enums are Serializable, so this check must come before the Serializable one.
    clazz.isEnum -> EnumAdapter(clazz as Class<Enum<*>>)
    // A class that is both Parcelable and Serializable is stored as Parcelable.
    Parcelable::class.java.isAssignableFrom(clazz) -> ParcelableAdapter
    Serializable::class.java.isAssignableFrom(clazz) -> SerializableAdapter
    else -> throw IllegalArgumentException("No arguments adapter for ${clazz.name}")
} as Adapter<V>
