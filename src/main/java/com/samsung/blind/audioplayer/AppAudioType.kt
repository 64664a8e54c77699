/*
 * Marks an AppAudio as online or offline, and AppAudio stores it in parcels by its name.
 */
package com.samsung.blind.audioplayer

enum class AppAudioType {
    ONLINE, OFFLINE
}
