// A stand-in for the Facebook SDK's login (its sign-in service can't be had here), written from the app's calls
// (ui/login/volunteer/LoginVolunteerActivity.kt): a login at once hands the registered callback a result with a
// fixed access token, which the replacement server's user/loginFacebook maps to a volunteer.
package com.facebook.login

import android.app.Activity
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback

class LoginResult(val accessToken: AccessToken)

class LoginManager private constructor() {
    private var callback: FacebookCallback<LoginResult>? = null

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        this.callback = callback
    }

    /**
     * Activity and permissions are ignored: unlike the real LoginManager, no Facebook login screen
     * opens.
     */
    fun logInWithReadPermissions(activity: Activity, permissions: Collection<String>) {
        callback?.onSuccess(LoginResult(AccessToken("stand-in-facebook-token", "stand-in-facebook-user")))
    }

    companion object {
        private val instance = LoginManager()

        fun getInstance() = instance
    }
}
