/*
 * Subclass captures LoginRepository as a generic type for Kodein token lookups.
 */
package com.samsung.blind

import com.samsung.blind.data.repository.LoginRepository

import org.kodein.type.TypeReference

internal class LoginVolunteerViewModelLoginRepositoryToken : TypeReference<LoginRepository>()
