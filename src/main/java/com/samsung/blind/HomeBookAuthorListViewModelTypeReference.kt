/*
 * Captures HomeBookAuthorListViewModel as a Kodein type token through its generic supertype, for
 * type-keyed lookups.
 */
package com.samsung.blind

import com.samsung.blind.ui.home.book.author.HomeBookAuthorListViewModel
import org.kodein.type.TypeReference

internal object HomeBookAuthorListViewModelTypeReference : TypeReference<HomeBookAuthorListViewModel>()
