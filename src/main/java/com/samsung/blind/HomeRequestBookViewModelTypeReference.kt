/*
 * Captures HomeRequestBookViewModel as a Kodein type token through its generic supertype, for
 * type-keyed lookups.
 */
package com.samsung.blind

import com.samsung.blind.ui.home.request.book.HomeRequestBookViewModel
import org.kodein.type.TypeReference

internal object HomeRequestBookViewModelTypeReference : TypeReference<HomeRequestBookViewModel>()
