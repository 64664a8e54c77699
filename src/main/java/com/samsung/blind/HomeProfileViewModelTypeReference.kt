/*
 * Captures HomeProfileViewModel as a Kodein type token through its generic supertype, for lookups.
 */
package com.samsung.blind

import com.samsung.blind.ui.home.profile.HomeProfileViewModel
import org.kodein.type.TypeReference

internal object HomeProfileViewModelTypeReference : TypeReference<HomeProfileViewModel>()
