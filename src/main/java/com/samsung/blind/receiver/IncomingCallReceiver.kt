/*
 * Tracks the previous call state so that only edges are reported to the audio service. Every idle
 * state sends CALL_STOP, even a repeated one. A non-idle state sends CALL_START only when the
 * previous state was idle.
 */
package com.samsung.blind.receiver

import android.content.Context
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import com.samsung.blind.audioplayer.AudioPlayerAction
import com.samsung.blind.audioplayer.sendAudioServiceAction

/**
 * Listens to the call state for AudioPlayerService: a call starting (ringing, or off-hook from
 * idle) sends CALL_START, the end of a call sends CALL_STOP. Only the change from idle counts as a
 * start, so answering a ringing call does not send a second CALL_START, which would forget that
 * the player was playing.
 */
class IncomingCallReceiver(private val context: Context) : PhoneStateListener() {
    /**
     * Starts as idle, so the first ringing or off-hook state seen counts as a start.
     */
    private var lastState = TelephonyManager.CALL_STATE_IDLE

    /**
     * Trace: IDLE to RINGING sends CALL_START; RINGING to OFFHOOK sends nothing; OFFHOOK to IDLE
     * sends CALL_STOP.
     */
    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
        if (state == TelephonyManager.CALL_STATE_IDLE) {
            context.sendAudioServiceAction(AudioPlayerAction.CALL_STOP)
        } else if (lastState == TelephonyManager.CALL_STATE_IDLE) {
            context.sendAudioServiceAction(AudioPlayerAction.CALL_START)
        }
        // Updated after the checks, so each one compares against the state before this call.
        lastState = state
    }
}
