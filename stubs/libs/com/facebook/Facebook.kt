// A stand-in for the Facebook SDK (its sign-in service can't be had here), written from the app's calls
// (MainApplication.kt, ui/login/volunteer/LoginVolunteerActivity.kt). There is no real sign-in: see LoginManager.
package com.facebook

import android.content.Context
import android.content.Intent

object FacebookSdk {
    // Nothing to set up without the service.
    fun sdkInitialize(context: Context) {}
}

class FacebookException(message: String?) : RuntimeException(message)

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)

    fun onCancel()

    fun onError(error: FacebookException)
}

class AccessToken(val token: String, val userId: String)

interface CallbackManager {
    // Returns whether the result was a sign-in's; the stand-in's sign-in has no screen, so none is.
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        fun create(): CallbackManager = object : CallbackManager {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = false
        }
    }
}
