/*
 * Subclasses TypeReference so Kodein can read the Retrofit type at runtime.
 */
package com.samsung.blind

import org.kodein.type.TypeReference
import retrofit2.Retrofit

internal class AuthorApiRetrofitType : TypeReference<Retrofit>()
