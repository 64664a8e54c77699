package com.samsung.blind

import com.samsung.blind.data.preference.AppPreference
import org.kodein.type.TypeReference

/**
 * Subclassing keeps the AppPreference type argument readable at runtime despite erasure.
 */
class AppPreferenceTypeReference : TypeReference<AppPreference>()
