// A stand-in for the finished Task that FirebaseMessaging's stand-in hands out, written from the app's calls
// (ui/home/HomeViewModel.kt): its listeners get it on the main thread.
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper

fun interface OnCompleteListener<TResult> {
    fun onComplete(task: Task<TResult>)
}

class Task<TResult>(val result: TResult) {
    // The stand-in's task has always finished with its result.
    val isSuccessful = true

    fun addOnCompleteListener(listener: OnCompleteListener<TResult>): Task<TResult> {
        Handler(Looper.getMainLooper()).post { listener.onComplete(this) }
        return this
    }
}
