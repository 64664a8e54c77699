/*
 * Captures UrlProvider as a runtime type token that Kodein can resolve.
 */
package com.samsung.blind

import com.samsung.blind.data.UrlProvider
import org.kodein.type.TypeReference

internal class UrlProviderType : TypeReference<UrlProvider>()
