/*
 * Holds one chapter's id, paretnId and name as a Parcelable. The fields are written as two longs
 * and then a string, and createFromParcel must read them in exactly that order or values land in
 * the wrong fields.
 */
package com.samsung.blind.ui.book.detail.viewdata

import android.os.Parcel
import android.os.Parcelable

data class ChapterViewData(
    val id: Long,
    val paretnId: Long,
    val name: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(paretnId)
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<ChapterViewData> {
        /**
         * The reads mirror writeToParcel: id, then paretnId, then name. The !! on readString
         * throws if no string was stored.
         */
        override fun createFromParcel(parcel: Parcel) = ChapterViewData(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ChapterViewData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChapterViewData> = Creator()
    }
}
