/*
 * Captures UploadRepository as a runtime type token that Kodein can resolve.
 */
package com.samsung.blind

import com.samsung.blind.data.repository.UploadRepository
import org.kodein.type.TypeReference

internal class UploadRepositoryType : TypeReference<UploadRepository>()
