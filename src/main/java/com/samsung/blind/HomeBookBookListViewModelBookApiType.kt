/*
 * Captures BookApi as a Kodein type reference for HomeBookBookListViewModelProvider's lookup.
 */
package com.samsung.blind

import com.samsung.blind.data.api.BookApi

import org.kodein.type.TypeReference

internal class HomeBookBookListViewModelBookApiType : TypeReference<BookApi>()
