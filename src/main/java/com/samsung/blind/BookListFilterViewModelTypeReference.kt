/*
 * Captures BookListFilterViewModel as a Kodein type token through its generic supertype, for
 * lookups.
 */
package com.samsung.blind

import com.samsung.blind.ui.book.listfilter.BookListFilterViewModel
import org.kodein.type.TypeReference

internal object BookListFilterViewModelTypeReference : TypeReference<BookListFilterViewModel>()
