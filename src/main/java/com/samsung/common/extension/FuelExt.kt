/*
 * Turns a Fuel request into an RxJava Observable that parses the response body as JSON into T,
 * using the shared gsonExt instance.
 */
package com.samsung.common.extension

import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.rx.rxObject
import com.github.kittinunf.result.Result
import com.google.gson.reflect.TypeToken
import com.samsung.blind.data.extension.gsonExt

import io.reactivex.Observable

inline fun <reified T : Any> Request.rx_gson(): Observable<T> {
    val observable = rxObject(object : ResponseDeserializable<T> {
        override fun deserialize(content: String): T {
            // Because T is reified, the TypeToken captures the full generic type, so generic
            // targets such as lists deserialize with their element type.
            val type = object : TypeToken<T>() {}.type
            return gsonExt.fromJson(content, type)
        }
    })

    // A success emits the parsed value once; any other result becomes an error signal carrying the
    // Result's error.
    return observable.toObservable().flatMap {
        when (it) {
            is Result.Success -> Observable.just(it.value)
            else -> Observable.error(it.component2()!!)
        }
    }
}
