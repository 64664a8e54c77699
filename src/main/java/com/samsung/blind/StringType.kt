/*
 * Subclasses TypeReference so Kodein can read the String type at runtime.
 */
package com.samsung.blind

import org.kodein.type.TypeReference

internal class StringType : TypeReference<String>()
