/*
 * Captures LoginRepository as a runtime type token that Kodein can resolve.
 */
package com.samsung.blind

import com.samsung.blind.data.repository.LoginRepository
import org.kodein.type.TypeReference

internal class LoginRepositoryType : TypeReference<LoginRepository>()
