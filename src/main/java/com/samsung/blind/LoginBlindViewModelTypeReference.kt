/*
 * Captures LoginBlindViewModel as a Kodein type token through its generic supertype, for lookups.
 */
package com.samsung.blind

import com.samsung.blind.ui.login.blind.LoginBlindViewModel
import org.kodein.type.TypeReference

internal object LoginBlindViewModelTypeReference : TypeReference<LoginBlindViewModel>() {}
