/*
 * Holds an id and name pair that Gson reads from the JSON keys "id" and "name". It travels through
 * a Parcel as a Long followed by a String, read back in that order.
 */
package com.samsung.blind.data.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserItem(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") val name: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeLong(id)
            writeString(name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserItem> {
        override fun createFromParcel(parcel: Parcel): UserItem {
            return parcel.run {
                // readString()!! throws NullPointerException if the name slot holds null.
                UserItem(readLong(), readString()!!)
            }
        }

        override fun newArray(size: Int): Array<UserItem?> {
            return arrayOfNulls(size)
        }
    }
}
