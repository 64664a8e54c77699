/*
 * Captures HomeBookShelfViewModel as a Kodein type token through its generic supertype, for
 * lookups.
 */
package com.samsung.blind

import com.samsung.blind.ui.home.bookshelf.HomeBookShelfViewModel
import org.kodein.type.TypeReference

internal object HomeBookShelfViewModelTypeReference : TypeReference<HomeBookShelfViewModel>()
