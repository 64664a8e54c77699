/*
 * Captures BookDetailViewModel as a Kodein type token through its generic supertype, for lookups.
 */
package com.samsung.blind

import com.samsung.blind.ui.book.detail.BookDetailViewModel
import org.kodein.type.TypeReference

internal object BookDetailViewModelTypeReference : TypeReference<BookDetailViewModel>()
