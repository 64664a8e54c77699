/*
 * Gives Kodein a runtime type token for AppPreference, kept despite JVM generic erasure.
 */
package com.samsung.blind

import com.samsung.blind.data.preference.AppPreference
import org.kodein.type.TypeReference

internal class AppPreferenceType : TypeReference<AppPreference>()
