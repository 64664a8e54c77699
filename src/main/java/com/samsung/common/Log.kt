/*
 * Sends tagged lines to Firebase Crashlytics from any object, tagged by default with the
 * receiver's simple class name; logD does nothing unless tracking is true.
 */
package com.samsung.common

import com.google.firebase.crashlytics.FirebaseCrashlytics

fun Any.logD(text: String, tag: String = this::class.java.simpleName, tracking: Boolean = false) {
    if (tracking) {
        FirebaseCrashlytics.getInstance().log("logD[$tag] $text")
    }
}

fun Any.logE(text: String, tag: String = this::class.java.simpleName) {
    FirebaseCrashlytics.getInstance().log("logE[$tag] $text")
}
