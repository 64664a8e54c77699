/*
 * Names the intent actions that drive the audio player, each a package-qualified constant string.
 */
package com.samsung.blind.audioplayer

/**
 * The actions AudioPlayerService handles. Each one is also the extra key of its value (PLAYPOS,
 * REFRESH_LIST, SET_PROGRESS, SPEED).
 */
object AudioPlayerAction {
    /**
     * const values are inlined into the code that uses them, so an edited string reaches callers
     * only once they are rebuilt. Sender and receiver must match it exactly.
     */
    const val INIT = "com.samsung.blind.audioplayer.INIT"
    const val PREVIOUS = "com.samsung.blind.audioplayer.PREVIOUS"
    const val NEXT = "com.samsung.blind.audioplayer.NEXT"
    const val PAUSE = "com.samsung.blind.audioplayer.PAUSE"
    const val PLAYPAUSE = "com.samsung.blind.audioplayer.PLAYPAUSE"
    const val PLAYPOS = "com.samsung.blind.audioplayer.PLAYPOS"
    const val CALL_START = "com.samsung.blind.audioplayer.CALL_START"
    const val CALL_STOP = "com.samsung.blind.audioplayer.CALL_STOP"
    const val EDIT = "com.samsung.blind.audioplayer.EDIT"
    const val FINISH = "com.samsung.blind.audioplayer.FINISH"
    const val REFRESH_LIST = "com.samsung.blind.audioplayer.REFRESH_LIST"
    const val SET_PROGRESS = "com.samsung.blind.audioplayer.SET_PROGRESS"
    const val SPEED = "com.samsung.blind.audioplayer.SPEED"
    const val RELEASE = "com.samsung.blind.audioplayer.RELEASE"
}
