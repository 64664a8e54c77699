/*
 * Carries a book list filter's id, name and type between screens as a Parcelable, writing and
 * reading its fields in one fixed order.
 */
package com.samsung.blind.ui.book.listfilter.viewdata

import android.os.Parcel
import android.os.Parcelable
import com.samsung.blind.data.model.entity.BookFilterProperty

data class BookListFilterViewData(
    val filterId: Long = 0,
    val filterName: String = "",
    val filterType: BookFilterProperty = BookFilterProperty.USER
) : Parcelable {

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // The write order (long id, name, type name) must match the reads in createFromParcel, or
        // fields come back shifted.
        parcel.writeLong(filterId)
        parcel.writeString(filterName)
        parcel.writeString(filterType.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BookListFilterViewData> {
        override fun createFromParcel(parcel: Parcel): BookListFilterViewData = BookListFilterViewData(
            parcel.readLong(),
            parcel.readString()!!,
            BookFilterProperty.valueOf(parcel.readString()!!)
        )
        override fun newArray(size: Int): Array<BookListFilterViewData?> = arrayOfNulls(size)
    }
}
