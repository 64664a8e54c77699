/*
 * Room data-access interface for the BookCategory table. It offers a live full-table stream, a
 * blocking read, a full wipe, and single-row insert, update and delete, all generated by Room.
 */
package com.samsung.blind.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.samsung.blind.data.model.entity.BookCategory

import io.reactivex.Flowable

@Dao
interface BookCategoryDao {

    /**
     * Room pushes a fresh list whenever the table changes.
     */
    @Query("SELECT * FROM BookCategory")
    fun all(): Flowable<List<BookCategory>>

    @Query("SELECT * FROM BookCategory")
    fun allSync(): List<BookCategory>

    @Query("DELETE FROM BookCategory")
    fun clear()

    @Delete
    fun delete(entity: BookCategory)

    @Insert
    fun insert(entity: BookCategory)

    @Update
    fun update(entity: BookCategory)
}
