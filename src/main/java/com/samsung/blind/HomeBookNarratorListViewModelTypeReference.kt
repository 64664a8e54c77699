/*
 * Captures HomeBookNarratorListViewModel as a Kodein type token through its generic supertype, for
 * type-keyed lookups.
 */
package com.samsung.blind

import com.samsung.blind.ui.home.book.narrator.HomeBookNarratorListViewModel
import org.kodein.type.TypeReference

internal object HomeBookNarratorListViewModelTypeReference : TypeReference<HomeBookNarratorListViewModel>()
