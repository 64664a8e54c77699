/*
 * Gives Kodein a type token for SeEdApi through the TypeReference superclass.
 */
package com.samsung.blind

import com.samsung.blind.data.api.SeEdApi
import org.kodein.type.TypeReference

internal class SeEdApiType : TypeReference<SeEdApi>()
