/*
 * Captures HostSelectionInterceptor as a runtime type token that Kodein can resolve.
 */
package com.samsung.blind

import com.samsung.blind.data.HostSelectionInterceptor
import org.kodein.type.TypeReference

internal class HostSelectionInterceptorType : TypeReference<HostSelectionInterceptor>()
