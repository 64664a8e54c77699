/*
 * Turns an unplug into a PAUSE for the audio service; plugging in and the sticky broadcast sent on
 * registration cause nothing.
 */
package com.samsung.blind.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.samsung.blind.audioplayer.AudioPlayerAction
import com.samsung.blind.audioplayer.sendAudioServiceAction

/**
 * Pauses the player when the headset is unplugged. ACTION_HEADSET_PLUG is sticky, so every
 * registration delivers the current state at once; that first broadcast is ignored.
 */
class HeadsetPlugReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (isInitialStickyBroadcast) return
        // The platform's "state" extra is 0 when unplugged and 1 when plugged; the -1 default
        // keeps a broadcast without it from pausing.
        if (intent.getIntExtra("state", -1) == 0) {
            context.sendAudioServiceAction(AudioPlayerAction.PAUSE)
        }
    }
}
