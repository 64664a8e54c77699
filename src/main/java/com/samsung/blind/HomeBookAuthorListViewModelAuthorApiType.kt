/*
 * Captures AuthorApi as a Kodein type reference for HomeBookAuthorListViewModelProvider's lookup.
 */
package com.samsung.blind

import com.samsung.blind.data.api.AuthorApi

import org.kodein.type.TypeReference

internal class HomeBookAuthorListViewModelAuthorApiType : TypeReference<AuthorApi>()
