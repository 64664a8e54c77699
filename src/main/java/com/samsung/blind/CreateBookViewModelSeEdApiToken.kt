/*
 * Subclass captures SeEdApi as a generic type for Kodein token lookups.
 */
package com.samsung.blind

import com.samsung.blind.data.api.SeEdApi

import org.kodein.type.TypeReference

internal class CreateBookViewModelSeEdApiToken : TypeReference<SeEdApi>()
