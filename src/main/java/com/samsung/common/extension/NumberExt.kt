package com.samsung.common.extension

import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * Precision 2 builds "##.##", so 3.14159 gives "3.14" and 2.0 gives "2". With precision 0 or less,
 * only whole numbers are shown.
 */
fun Double.format(precision: Int = 1): String {
    val _formatPrecision = StringBuilder()
    _formatPrecision.append("##")
    if (precision > 0) {
        _formatPrecision.append(".")
        for (i in 1..precision) {
            _formatPrecision.append("#")
        }
    }
    val f = DecimalFormat(_formatPrecision.toString())
    return f.format(this)
}

fun Float.format(precision: Int = 1): String = this.toDouble().format(precision)
fun Double.rounded(precision: Int = 1): Double = NumberFormat.getInstance().parse(format(precision)).toDouble()
