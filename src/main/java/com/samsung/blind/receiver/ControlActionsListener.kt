/*
 * Forwards each notification control broadcast to the audio service, passing its action string on
 * unchanged.
 */
package com.samsung.blind.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.samsung.blind.audioplayer.sendAudioServiceAction

/**
 * The notification's previous / play-pause / next buttons: their action goes on to
 * AudioPlayerService.
 */
class ControlActionsListener : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // An intent without an action is dropped and sends nothing.
        intent.action?.let { context.sendAudioServiceAction(it) }
    }
}
