package com.samsung.blind

import com.samsung.blind.data.HostSelectionInterceptor
import org.kodein.type.TypeReference

/**
 * Fixes HostSelectionInterceptor in the superclass so erasure does not drop it.
 */
class HostSelectionInterceptorType : TypeReference<HostSelectionInterceptor>()
