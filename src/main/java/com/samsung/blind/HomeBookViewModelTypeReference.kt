/*
 * Captures HomeBookViewModel as a Kodein type token through its generic supertype, for lookups.
 */
package com.samsung.blind

import com.samsung.blind.ui.home.book.HomeBookViewModel
import org.kodein.type.TypeReference

internal object HomeBookViewModelTypeReference : TypeReference<HomeBookViewModel>()
