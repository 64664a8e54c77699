/*
 * Subclasses TypeReference so Kodein can read the OkHttpClient type at runtime.
 */
package com.samsung.blind

import okhttp3.OkHttpClient
import org.kodein.type.TypeReference

internal class OkHttpClientType2 : TypeReference<OkHttpClient>()
