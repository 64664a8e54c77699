/*
 * Holds one notification parsed by Gson from snake_case JSON keys and passes it between Android
 * components as a Parcelable. writeToParcel writes the six fields in a fixed order, and CREATOR
 * reads them back in the same order, so the two must change together.
 */
package com.samsung.blind.data.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NotificationEntity(
    @SerializedName("id")
    val id: Long,
    @SerializedName("message_title")
    val title: String,
    @SerializedName("message_body")
    val body: String,
    @SerializedName("sender_name")
    val senderName: String,
    @SerializedName("is_read")
    val isRead: Boolean,
    @SerializedName("created_at")
    val createdAt: Long
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) = with(dest!!) {
        writeLong(id)
        writeString(title)
        writeString(body)
        writeString(senderName)
        // isRead is stored as 1 or 0, and createFromParcel turns it back into a Boolean with != 0.
        writeInt(if (isRead) 1 else 0)
        writeLong(createdAt)
    }

    companion object CREATOR : Parcelable.Creator<NotificationEntity> {
        override fun createFromParcel(parcel: Parcel): NotificationEntity {
            // Each readString()!! throws a NullPointerException if the parcel holds a null at that
            // position.
            return NotificationEntity(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<NotificationEntity?> {
            return arrayOfNulls(size)
        }
    }
}
