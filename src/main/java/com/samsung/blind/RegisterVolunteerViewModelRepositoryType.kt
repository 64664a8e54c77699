/*
 * Captures UserRepository as a Kodein type reference for RegisterVolunteerViewModelProvider's
 * lookup.
 */
package com.samsung.blind

import com.samsung.blind.data.repository.UserRepository

import org.kodein.type.TypeReference

internal class RegisterVolunteerViewModelRepositoryType : TypeReference<UserRepository>()
