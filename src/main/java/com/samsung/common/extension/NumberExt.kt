/*
 * Formats numbers with at most precision decimals through a DecimalFormat pattern. Precision 2
 * gives "##.##", so 3.14159 becomes "3.14" and 2.5 stays "2.5". rounded parses that text back
 * using the default locale.
 */
package com.samsung.common.extension

import java.text.DecimalFormat
import java.text.NumberFormat

fun Double.format(precision: Int = 1): String {
    val pattern = StringBuilder()
    pattern.append("##")
    if (precision > 0) {
        pattern.append(".")
        for (i in 1..precision) {
            pattern.append("#")
        }
    }
    val f = DecimalFormat(pattern.toString())
    return f.format(this)
}

fun Float.format(precision: Int = 1): String = this.toDouble().format(precision)
fun Double.rounded(precision: Int = 1): Double = NumberFormat.getInstance().parse(format(precision)).toDouble()
