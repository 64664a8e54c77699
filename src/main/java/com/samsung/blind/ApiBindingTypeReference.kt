/*
 * Kodein type token for Any, captured from this subclass's generic argument.
 */
package com.samsung.blind

import org.kodein.type.TypeReference

internal class ApiBindingTypeReference : TypeReference<Any>()
