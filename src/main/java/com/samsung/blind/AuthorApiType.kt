/*
 * Gives Kodein a type token for AuthorApi through the TypeReference superclass.
 */
package com.samsung.blind

import com.samsung.blind.data.api.AuthorApi
import org.kodein.type.TypeReference

internal class AuthorApiType : TypeReference<AuthorApi>()
