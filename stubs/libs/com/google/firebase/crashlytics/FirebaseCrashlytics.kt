// A stand-in for Firebase Crashlytics (its service can't be had here), written from the app's calls: what the app
// reports goes to the Android log.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    fun log(message: String?) {
        Log.i(TAG, "$message")
    }

    fun recordException(throwable: Throwable) {
        Log.e(TAG, "recorded exception", throwable)
    }

    fun setUserId(identifier: String?) {
        Log.i(TAG, "user: $identifier")
    }

    fun setCustomKey(key: String, value: String?) {
        Log.i(TAG, "$key: $value")
    }

    companion object {
        private const val TAG = "Crashlytics"
        private val instance = FirebaseCrashlytics()

        fun getInstance() = instance
    }
}
