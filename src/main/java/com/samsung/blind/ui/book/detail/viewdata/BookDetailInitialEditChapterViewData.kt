/*
 * Carries the list of chapter names as a Parcelable so it can be handed between Android
 * components. writeToParcel stores the whole list as one string list, and the nested Creator
 * rebuilds the object from that single entry.
 */
package com.samsung.blind.ui.book.detail.viewdata

import android.os.Parcel
import android.os.Parcelable

data class BookDetailInitialEditChapterViewData(
    val chapters: List<String>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(chapters)
    }

    class Creator : Parcelable.Creator<BookDetailInitialEditChapterViewData> {
        /**
         * Reads back the one list that writeToParcel wrote. The !! throws if the parcel yields a
         * null list instead.
         */
        override fun createFromParcel(parcel: Parcel) = BookDetailInitialEditChapterViewData(
            parcel.createStringArrayList()!!
        )

        override fun newArray(size: Int): Array<BookDetailInitialEditChapterViewData?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookDetailInitialEditChapterViewData> = Creator()
    }
}
