/*
 * Upload stream items: a percentage while sending, then one completion marker.
 */
package com.samsung.blind.data.repository

sealed class UploadEvent {
    data class Progress(val percent: Int) : UploadEvent()
    object Complete : UploadEvent()
}
