/*
 * Gives Kodein a type token for BookApi through the TypeReference superclass.
 */
package com.samsung.blind

import com.samsung.blind.data.api.BookApi
import org.kodein.type.TypeReference

internal class BookApiType : TypeReference<BookApi>()
