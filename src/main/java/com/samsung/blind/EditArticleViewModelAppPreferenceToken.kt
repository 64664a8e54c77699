/*
 * Subclass captures AppPreference as a generic type for Kodein token lookups.
 */
package com.samsung.blind

import com.samsung.blind.data.preference.AppPreference

import org.kodein.type.TypeReference

internal class EditArticleViewModelAppPreferenceToken : TypeReference<AppPreference>()
