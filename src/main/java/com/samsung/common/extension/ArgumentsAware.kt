/*
 * Marks a type that holds a nullable, settable arguments Bundle.
 */
package com.samsung.common.extension

import android.os.Bundle

interface ArgumentsAware {
    var arguments: Bundle?
}
