/*
 * Carries one audio track (ids, title, url, level and online or offline type) and flattens it into
 * a Parcel so it can travel inside Android intents and bundles. The Creator rebuilds it by reading
 * the fields back in exactly the order writeToParcel wrote them.
 */
package com.samsung.blind.audioplayer

import android.os.Parcel
import android.os.Parcelable

data class AppAudio(
    val id: Long,
    val bookId: Long,
    val title: String,
    val url : String,
    val level: Int = 0,
    val type : AppAudioType = AppAudioType.ONLINE
) : Parcelable {

    /**
     * Field order here is a contract with createFromParcel; moving or adding a write without the
     * matching read shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(bookId)
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeInt(level)
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AppAudio> {
        override fun createFromParcel(parcel: Parcel): AppAudio {
            return AppAudio(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                        parcel.readInt(),
                AppAudioType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<AppAudio?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppAudio> = Creator()
    }
}
