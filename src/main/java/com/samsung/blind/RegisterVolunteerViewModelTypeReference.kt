package com.samsung.blind

import com.samsung.blind.ui.login.volunteer.register.RegisterVolunteerViewModel
import org.kodein.type.TypeReference

/**
 * The empty braces change nothing. It behaves like the body-less tokens for
 * RegisterVolunteerViewModel.
 */
internal object RegisterVolunteerViewModelTypeReference : TypeReference<RegisterVolunteerViewModel>() {}
