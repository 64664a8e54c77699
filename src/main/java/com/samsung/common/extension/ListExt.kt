/*
 * Joins strings with ", ", so ["a", "b"] gives "a, b" and an empty list gives an empty string.
 */
package com.samsung.common.extension

fun List<String>.getText(): String {
    return this.foldIndexed("") { index, acc, s ->
        var res = ""
        if (index != 0) {
            res += ", "
        }
        res += s
        acc + res
    }
}
