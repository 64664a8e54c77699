/*
 * Gives Kodein a runtime type token for AppPreference, kept despite generic erasure.
 */
package com.samsung.blind

import com.samsung.blind.data.preference.AppPreference
import org.kodein.type.TypeReference

internal class Presentation10AppPreferenceType : TypeReference<AppPreference>()
