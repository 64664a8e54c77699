package com.samsung.blind.audioplayer.focus

import android.content.Context

/**
 * Only built by AudioPlayerService, which leaves audio focus to ExoPlayer
 * (setAudioAttributes(..., true)), so it holds nothing but the context.
 */
class AudioFocusHelper(context: Context)
