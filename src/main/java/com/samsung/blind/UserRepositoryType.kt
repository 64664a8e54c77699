/*
 * Captures UserRepository as a runtime type token that Kodein can resolve.
 */
package com.samsung.blind

import com.samsung.blind.data.repository.UserRepository
import org.kodein.type.TypeReference

internal class UserRepositoryType : TypeReference<UserRepository>()
