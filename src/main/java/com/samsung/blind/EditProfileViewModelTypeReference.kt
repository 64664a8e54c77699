/*
 * Captures EditProfileViewModel as a Kodein type token through its generic supertype, for lookups.
 */
package com.samsung.blind

import com.samsung.blind.ui.profile.edit.EditProfileViewModel
import org.kodein.type.TypeReference

internal object EditProfileViewModelTypeReference : TypeReference<EditProfileViewModel>()
