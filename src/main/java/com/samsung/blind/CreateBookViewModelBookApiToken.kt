/*
 * Subclass captures BookApi as a generic type for Kodein token lookups.
 */
package com.samsung.blind

import com.samsung.blind.data.api.BookApi

import org.kodein.type.TypeReference

internal class CreateBookViewModelBookApiToken : TypeReference<BookApi>()
