package com.samsung.blind

import com.samsung.blind.ui.login.volunteer.register.RegisterVolunteerViewModel
import org.kodein.type.TypeReference

/**
 * A type token for RegisterVolunteerViewModel.
 */
internal object RegisterVolunteerViewModelTypeReference : TypeReference<RegisterVolunteerViewModel>()
