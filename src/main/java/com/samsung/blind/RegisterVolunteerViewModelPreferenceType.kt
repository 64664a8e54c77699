/*
 * Captures AppPreference as a Kodein type reference for RegisterVolunteerViewModelProvider's
 * lookup.
 */
package com.samsung.blind

import com.samsung.blind.data.preference.AppPreference

import org.kodein.type.TypeReference

internal class RegisterVolunteerViewModelPreferenceType : TypeReference<AppPreference>()
