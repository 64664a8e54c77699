/*
 * Kodein type token for BookApi, captured from this subclass's generic argument.
 */
package com.samsung.blind

import com.samsung.blind.data.api.BookApi
import org.kodein.type.TypeReference

internal class BookApiTypeReference : TypeReference<BookApi>()
