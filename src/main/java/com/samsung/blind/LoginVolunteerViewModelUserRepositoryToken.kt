/*
 * Subclass captures UserRepository as a generic type for Kodein token lookups.
 */
package com.samsung.blind

import com.samsung.blind.data.repository.UserRepository

import org.kodein.type.TypeReference

internal class LoginVolunteerViewModelUserRepositoryToken : TypeReference<UserRepository>()
