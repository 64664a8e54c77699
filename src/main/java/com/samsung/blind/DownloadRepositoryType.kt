/*
 * Captures DownloadRepository as a runtime type token that Kodein can resolve.
 */
package com.samsung.blind

import com.samsung.blind.data.repository.DownloadRepository
import org.kodein.type.TypeReference

internal class DownloadRepositoryType : TypeReference<DownloadRepository>()
