package com.samsung.blind.service

import android.os.Parcelable
import com.samsung.blind.audioplayer.AppAudio
import kotlinx.parcelize.Parcelize

/**
 * The new playlist sent with REFRESH_LIST.
 */
@Parcelize
data class ExtraRefreshList(val audios: List<AppAudio>) : Parcelable
