/*
 * Carries welcome-screen settings read from JSON by Gson keys, and moves them between components
 * as a Parcel. The settings are two buttons with web-view URLs, a third button with a delay in
 * seconds, an ads flag, and image and video URLs. No parameter has a default, so direct
 * construction needs all nine values.
 */
package com.samsung.blind.data.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WelcomeScreenEntity(
    @SerializedName("button1_text") val button1Text: String,
    @SerializedName("button1_webview_url") val button1WebviewUrl: String,
    @SerializedName("button2_text") val button2Text: String,
    @SerializedName("button2_webview_url") val button2WebviewUrl: String,
    @SerializedName("button3_delay_sec") val button3DelaySec: Long,
    @SerializedName("button3_text") val button3Text: String,
    @SerializedName("enable_ads") val enableAds: Boolean,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("vdo_url") val vdoUrl: String
) : Parcelable {

    /**
     * Field order and types here must match the read sequence in `createFromParcel` exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(button1Text)
        parcel.writeString(button1WebviewUrl)
        parcel.writeString(button2Text)
        parcel.writeString(button2WebviewUrl)
        parcel.writeLong(button3DelaySec)
        parcel.writeString(button3Text)
        // The Boolean is written as the int 1 or 0. On the read side, any nonzero value becomes
        // true.
        parcel.writeInt(if (enableAds) 1 else 0)
        parcel.writeString(imageUrl)
        parcel.writeString(vdoUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WelcomeScreenEntity> {
        /**
         * Reads the fields back in write order. Each `!!` throws if a string slot holds null.
         */
        override fun createFromParcel(parcel: Parcel): WelcomeScreenEntity {
            return WelcomeScreenEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of `size` nulls for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<WelcomeScreenEntity?> {
            return arrayOfNulls(size)
        }
    }
}
