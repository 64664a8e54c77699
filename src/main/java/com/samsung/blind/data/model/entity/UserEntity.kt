/*
 * Holds a user record that Gson fills from the JSON keys named in SerializedName, and turns it
 * into an Android Parcel and back. writeToParcel writes the ten fields in declaration order, and
 * CREATOR.createFromParcel reads them back positionally in that same order. Adding, removing or
 * reordering a field must therefore change both methods together.
 */
package com.samsung.blind.data.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserEntity(
    @SerializedName("user_id") val userId: Long = 0,
    @SerializedName("user_name") val userName: String = "",
    @SerializedName("first_name") val firstName: String = "",
    @SerializedName("last_name") val lastName: String = "",
    @SerializedName("nick_name") val nickName: String = "",
    @SerializedName("email") val email: String = "",
    @SerializedName("user_image") val image: String = "",
    @SerializedName("jwt") val jwt: String = "",
    @SerializedName("is_success") val isSuccess: Boolean = false,
    @SerializedName("message") val message: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeLong(userId)
            writeString(userName)
            writeString(firstName)
            writeString(lastName)
            writeString(nickName)
            writeString(email)
            writeString(image)
            writeString(jwt)
            // isSuccess is sent as an Int: true writes 1 and false writes 0. On read, any nonzero
            // value becomes true.
            writeInt(if (isSuccess) 1 else 0)
            // message is the only nullable field. It is written as is and read without an
            // assertion, so a null message survives the round trip.
            writeString(message)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserEntity> {
        override fun createFromParcel(parcel: Parcel): UserEntity {
            return parcel.run {
                UserEntity(
                    readLong(),
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readInt() != 0,
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<UserEntity?> {
            return arrayOfNulls(size)
        }
    }
}
