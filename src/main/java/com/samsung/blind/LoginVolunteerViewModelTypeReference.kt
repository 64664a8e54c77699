/*
 * Captures LoginVolunteerViewModel as a Kodein type token through its generic supertype, for
 * lookups.
 */
package com.samsung.blind

import com.samsung.blind.ui.login.volunteer.LoginVolunteerViewModel
import org.kodein.type.TypeReference

internal object LoginVolunteerViewModelTypeReference : TypeReference<LoginVolunteerViewModel>() {}
