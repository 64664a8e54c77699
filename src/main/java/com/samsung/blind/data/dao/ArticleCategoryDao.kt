/*
 * Room data-access interface for the ArticleCategory table. Room generates its implementation,
 * which offers an observable full-table read, a blocking read, a wipe of every row, and single-row
 * insert, update and delete.
 */
package com.samsung.blind.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.samsung.blind.data.model.entity.ArticleCategory

import io.reactivex.Flowable

@Dao
interface ArticleCategoryDao {

    /**
     * Re-emits the whole table each time Room sees it change, so subscribers stay current without
     * querying again.
     */
    @Query("SELECT * FROM ArticleCategory")
    fun all(): Flowable<List<ArticleCategory>>

    @Query("SELECT * FROM ArticleCategory")
    fun allSync(): List<ArticleCategory>

    @Query("DELETE FROM ArticleCategory")
    fun clear()

    @Delete
    fun delete(entity: ArticleCategory)

    @Insert
    fun insert(entity: ArticleCategory)

    @Update
    fun update(entity: ArticleCategory)
}
