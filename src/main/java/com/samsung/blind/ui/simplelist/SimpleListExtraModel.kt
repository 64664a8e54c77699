/*
 * Carries a title resource and a list of Parcelable items between screens by writing them to a
 * Parcel and reading them back in the same order.
 */
package com.samsung.blind.ui.simplelist

import android.os.Parcel
import android.os.Parcelable

data class SimpleListExtraModel<T: Parcelable> (
    val titleRes: Int,
    val items: List<T>,
): Parcelable {
    /**
     * Reads titleRes and then the list, the order writeToParcel writes them; this class's class
     * loader lets readList rebuild the app's own item classes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        mutableListOf<T>().apply {
            parcel.readList(
                this,
                SimpleListExtraModel::class.java.classLoader
            )
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(titleRes)
        parcel.writeList(items)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleListExtraModel<Parcelable>> = object : Parcelable.Creator<SimpleListExtraModel<Parcelable>> {
            override fun createFromParcel(parcel: Parcel): SimpleListExtraModel<Parcelable> {
                return SimpleListExtraModel<Parcelable>(parcel)
            }

            override fun newArray(size: Int): Array<SimpleListExtraModel<Parcelable>?> {
                return arrayOfNulls(size)
            }
        }
    }
}
