/*
 * Captures UserRepository as a Kodein type token for type-based lookup.
 */
package com.samsung.blind

import com.samsung.blind.data.repository.UserRepository
import org.kodein.type.TypeReference

private class UserRepositoryTypeReference : TypeReference<UserRepository>()
