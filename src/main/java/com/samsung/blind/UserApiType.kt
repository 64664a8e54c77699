/*
 * Captures UserApi as a Kodein type reference that can be turned into a type token.
 */
package com.samsung.blind

import com.samsung.blind.data.api.UserApi

import org.kodein.type.TypeReference

internal class UserApiType : TypeReference<UserApi>()
