/*
 * Kodein type token for AppPreference, captured from this subclass's generic argument.
 */
package com.samsung.blind

import com.samsung.blind.data.preference.AppPreference
import org.kodein.type.TypeReference

internal class AppPreferenceTypeReference : TypeReference<AppPreference>()
