/*
 * Wraps one shared Gson instance in reified helpers for converting objects to and from JSON, and
 * flattens an object into key/value pairs for form-style requests.
 */
package com.samsung.blind.data.extension

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import java.io.Reader
import java.lang.reflect.Type

import kotlin.Pair

/**
 * Shared by every helper here; the date pattern carries no zone, so Date values are written and
 * read in the device's default time zone.
 */
var gsonExt: Gson = GsonBuilder()
    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
    .create()

inline fun <reified T> T.toJson(): String {
    return gsonExt.toJson(this)
}

/**
 * Because T is reified, the anonymous TypeToken subclass captures the full generic type such as
 * List<Article>, which erasure would otherwise lose.
 */
inline fun <reified T> String.parseJson(): T {
    return gsonExt.fromJson(this, object : TypeToken<T>() {}.type)
}

inline fun <reified T> Reader.parseJson(): T {
    return gsonExt.fromJson(this, object : TypeToken<T>() {}.type)
}

inline fun <reified T> Gson.fromJson(json: String): T {
    return this.fromJson(json, object : TypeToken<T>() {}.type)
}

inline fun <reified T> Gson.fromJson(json: Reader): T {
    return this.fromJson(json, object : TypeToken<T>() {}.type)
}

inline fun <reified T> typeToken(): Type = object : TypeToken<T>() {}.type
/**
 * Returns only the raw class, so any generic arguments of T are dropped.
 */
inline fun <reified T : Any> typeTokenSafe(): Type {
    return T::class.java
}

/**
 * Round-trips through JSON into a string map, so each top-level field becomes one pair. Gson
 * leaves out null fields by default, so those produce no pair.
 */
fun<T> T.toFormParam(): List<Pair<String, Any?>> {
    val jsonString = gsonExt.toJson(this)
    val map = gsonExt.fromJson<Map<String, String>>(jsonString)

    val param = ArrayList<Pair<String, Any?>>()
    map.forEach{
        param.add(it.key to it.value)
    }

    return param
}
