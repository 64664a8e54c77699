/*
 * Holds a chapter tree for editing, read from JSON by Gson under the keys chapter_id, chapter_name
 * and sub_chapter. position and level carry Kotlin's @Transient, so Gson skips them, but they are
 * still written to and read from the parcel. Nested chapters are written recursively after a
 * count, and they are read back in the same order.
 */
package com.samsung.blind.data.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EditChapterEntity(
    @SerializedName("chapter_id")
    val id: Long = 0L,
    @SerializedName("chapter_name")
    val name: String = "",
    @SerializedName("sub_chapter")
    var subChapters: List<EditChapterEntity> = listOf(),
    @Transient
    var position: Int = 0,
    @Transient
    var level: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel?, flags: Int): Unit = with(dest!!) {
        writeLong(id)
        writeString(name)
        // subChapters comes before position and level here and in createFromParcel. Moving either
        // side alone would misread every later value.
        writeInt(subChapters.size)
        subChapters.forEach { it.writeToParcel(dest, flags) }
        writeInt(position)
        writeInt(level)
    }

    companion object CREATOR : Parcelable.Creator<EditChapterEntity> {
        override fun createFromParcel(parcel: Parcel): EditChapterEntity {
            return EditChapterEntity(
                parcel.readLong(),
                parcel.readString()!!,
                List(parcel.readInt()) { CREATOR.createFromParcel(parcel) },
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<EditChapterEntity?> {
            return arrayOfNulls(size)
        }
    }
}
