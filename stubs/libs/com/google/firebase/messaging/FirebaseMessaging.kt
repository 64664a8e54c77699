// A stand-in for Firebase Messaging (its service can't be had here), written from the app's calls
// (ui/home/HomeViewModel.kt): the token is made on the device, once per process.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import java.util.UUID

class FirebaseMessaging private constructor() {
    /**
     * Real FCM tokens survive restarts; this one doesn't.
     */
    val token = Task(UUID.randomUUID().toString())

    companion object {
        private val instance = FirebaseMessaging()

        fun getInstance() = instance
    }
}
