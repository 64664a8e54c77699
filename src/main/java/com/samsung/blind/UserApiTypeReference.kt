/*
 * Kodein type token for UserApi, captured from this subclass's generic argument.
 */
package com.samsung.blind

import com.samsung.blind.data.api.UserApi
import org.kodein.type.TypeReference

internal class UserApiTypeReference : TypeReference<UserApi>()
