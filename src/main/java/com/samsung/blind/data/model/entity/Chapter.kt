/*
 * Holds one chapter of a tree, whose children sit in subChapters, and makes it Parcelable by hand
 * so it can be passed between Android components. writeToParcel writes the fields in a fixed order
 * and recurses into each child. CREATOR.createFromParcel reads the values back in exactly that
 * order, so any field added, removed or reordered must change in both places.
 */
package com.samsung.blind.data.model.entity

import android.os.Parcel
import android.os.Parcelable

data class Chapter(
    var id: Long = 0,
    var parentId: Long = 0L,
    var name: String = "",
    var position: Int = 0,
    var subChapters: List<Chapter> = listOf(),
    var isRead: Boolean = false,
    var readBy: String = "",
    var level: Int = 0,
    val url: String = "",
    val duration: Long = 0L,
    var userId: Long = 0,
    var isOwner: Boolean = false,
    var isExpand: Boolean = false,
    var isPublic: Boolean = false,
    val bookUserId: Long = 0L
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel?, flags: Int): Unit = with(dest!!) {
        writeLong(id)
        writeLong(parentId)
        writeString(name)
        writeInt(position)
        // The child count goes first so the reader knows how many nested records follow. For
        // example, two children give the value 2, then each child's full field sequence, including
        // that child's own children.
        writeInt(subChapters.size)
        subChapters.forEach { it.writeToParcel(dest, flags) }
        // Booleans are stored as 1 or 0 and read back as != 0.
        writeInt(if (isRead) 1 else 0)
        writeString(readBy)
        writeInt(level)
        writeString(url)
        writeLong(duration)
        writeLong(userId)
        writeInt(if (isOwner) 1 else 0)
        writeInt(if (isExpand) 1 else 0)
        writeInt(if (isPublic) 1 else 0)
        writeLong(bookUserId)
    }

    companion object CREATOR : Parcelable.Creator<Chapter> {
        override fun createFromParcel(parcel: Parcel): Chapter {
            // The arguments are read in the same order as the constructor's parameters. Each
            // readString()!! throws a NullPointerException if the parcel holds a null at that
            // position.
            return Chapter(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                List(parcel.readInt()) { CREATOR.createFromParcel(parcel) },
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Chapter?> {
            return arrayOfNulls(size)
        }
    }
}
