/*
 * Captures HomeViewModel as a Kodein type token through its generic supertype, for lookups.
 */
package com.samsung.blind

import com.samsung.blind.ui.home.HomeViewModel
import org.kodein.type.TypeReference

internal object HomeViewModelTypeReference : TypeReference<HomeViewModel>() {}
