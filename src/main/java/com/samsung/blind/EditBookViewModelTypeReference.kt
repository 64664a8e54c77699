/*
 * Captures EditBookViewModel as a Kodein type token through its generic supertype, for lookups.
 */
package com.samsung.blind

import com.samsung.blind.ui.book.edit.EditBookViewModel
import org.kodein.type.TypeReference

internal object EditBookViewModelTypeReference : TypeReference<EditBookViewModel>()
