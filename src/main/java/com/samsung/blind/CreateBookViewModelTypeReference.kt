/*
 * Captures CreateBookViewModel as a Kodein type token through its generic supertype, for lookups.
 */
package com.samsung.blind

import com.samsung.blind.ui.book.create.CreateBookViewModel
import org.kodein.type.TypeReference

internal object CreateBookViewModelTypeReference : TypeReference<CreateBookViewModel>()
