/*
 * Carries a book id and its chapters as a Parcelable, writing the id, then the chapter count, then
 * each chapter, and reading them back in that same order.
 */
package com.samsung.blind.ui.book.editchapter.viewdata

import android.os.Parcel
import android.os.Parcelable

import com.samsung.blind.data.model.entity.Chapter

data class EditChapterExtraViewData(
    val bookId: Long,
    val chapters: List<Chapter>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeLong(bookId)
            // The count tells createFromParcel how many chapters to read; an empty list writes 0
            // and reads back as an empty list.
            writeInt(chapters.size)
            chapters.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EditChapterExtraViewData> {
            override fun createFromParcel(`in`: Parcel): EditChapterExtraViewData {
                return `in`.run {
                    EditChapterExtraViewData(
                        bookId = readLong(),
                        chapters = arrayListOf<Chapter>().apply {
                            // Chapters are read with Chapter.CREATOR, so they must match the
                            // layout Chapter.writeToParcel produced.
                            repeat(readInt()) {
                                add(Chapter.CREATOR.createFromParcel(`in`))
                            }
                        }
                    )
                }
            }

            override fun newArray(size: Int): Array<EditChapterExtraViewData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
