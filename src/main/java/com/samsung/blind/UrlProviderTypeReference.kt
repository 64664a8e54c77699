/*
 * Kodein type token for UrlProvider, captured from this subclass's generic argument.
 */
package com.samsung.blind

import com.samsung.blind.data.UrlProvider
import org.kodein.type.TypeReference

internal class UrlProviderTypeReference : TypeReference<UrlProvider>()
