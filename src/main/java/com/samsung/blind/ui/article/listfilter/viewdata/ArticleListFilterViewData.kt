/*
 * Carries a filter's id, name and type between Android components by flattening them into a Parcel
 * and rebuilding them through CREATOR.
 */
package com.samsung.blind.ui.article.listfilter.viewdata

import android.os.Parcel
import android.os.Parcelable

import com.samsung.blind.data.model.entity.ArticleFilterProperty

data class ArticleListFilterViewData(val filterId: Long = 0,
                                     val filterName: String = "",
                                     val filterType: ArticleFilterProperty = ArticleFilterProperty.USER) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(filterId)
        parcel.writeString(filterName)
        // The type is stored as its constant name, and createFromParcel reads the three values
        // back in this same order: long, name, type.
        parcel.writeString(filterType.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleListFilterViewData> = object : Parcelable.Creator<ArticleListFilterViewData> {
            override fun createFromParcel(parcel: Parcel): ArticleListFilterViewData {
                // ArticleFilterProperty.valueOf throws if the stored name matches no constant.
                return ArticleListFilterViewData(parcel.readLong(), parcel.readString()!!, ArticleFilterProperty.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<ArticleListFilterViewData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
