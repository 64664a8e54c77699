package com.samsung.blind

import java.lang.reflect.Proxy

/** An interface whose calls [answer] by method name (null for the rest), for a view model's collaborators in a test. */
inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T
