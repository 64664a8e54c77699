/*
 * Builds an explicit intent for AudioPlayerService with the given action, lets the optional lambda
 * fill a Bundle of extras, and starts the service with that intent.
 */
package com.samsung.blind.audioplayer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.samsung.blind.service.AudioPlayerService

fun Context.sendAudioServiceAction(action: String, extra: ((Bundle) -> Unit)? = null) {
    val intent = Intent(this, AudioPlayerService::class.java)
    intent.action = action
    extra?.let {
        val bundle = Bundle()
        it.invoke(bundle)
        intent.putExtras(bundle)
    }

    this.startService(intent)
}
