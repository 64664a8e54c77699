package com.samsung.blind

import com.samsung.blind.data.preference.AppPreference
import org.kodein.type.TypeReference

/**
 * Subclassing keeps AppPreference as the superclass type argument, readable at runtime despite
 * erasure.
 */
private class AppPreferenceTypeReference : TypeReference<AppPreference>()
