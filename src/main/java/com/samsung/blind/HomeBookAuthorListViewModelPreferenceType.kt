/*
 * Captures AppPreference as a Kodein type reference for HomeBookAuthorListViewModelProvider's
 * lookup.
 */
package com.samsung.blind

import com.samsung.blind.data.preference.AppPreference

import org.kodein.type.TypeReference

internal class HomeBookAuthorListViewModelPreferenceType : TypeReference<AppPreference>()
