/*
 * Checks that rounded(2) turns 3.14159 into exactly 3.14 under a German default locale. The
 * finally block restores the previous locale so later tests are unaffected.
 */
package com.samsung.common.extension

import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

class NumberExtTest {
    /** A locale that writes a decimal comma reads its own text back. */
    @Test
    fun roundedInACommaLocale() {
        val default = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            assertEquals(3.14, 3.14159.rounded(2), 0.0)
        } finally {
            Locale.setDefault(default)
        }
    }
}
