/*
 * Captures UserApi as a Kodein type reference for HomeViewModelProvider's lookup.
 */
package com.samsung.blind

import com.samsung.blind.data.api.UserApi

import org.kodein.type.TypeReference

internal class HomeViewModelUserApiType : TypeReference<UserApi>()
