/*
 * Declares the Room database that holds BookCategory and ArticleCategory rows and exposes one DAO
 * for each. Callers get an instance from getAppDatabase and then read or write through
 * bookCategoryDao or articleCategoryDao.
 */
package com.samsung.blind.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.samsung.blind.data.dao.ArticleCategoryDao
import com.samsung.blind.data.dao.BookCategoryDao
import com.samsung.blind.data.model.entity.ArticleCategory
import com.samsung.blind.data.model.entity.BookCategory

@Database(entities = arrayOf(BookCategory::class, ArticleCategory::class), version = 3, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun bookCategoryDao(): BookCategoryDao
    abstract fun articleCategoryDao(): ArticleCategoryDao

    companion object {

        fun getAppDatabase(context : Context) : AppDatabase {
            // Each call runs a new builder against the database file named "db-rftb". Room's
            // build() does not open that file until the first query runs.
            return Room.databaseBuilder(context, AppDatabase::class.java, "db-rftb").build()

        }
    }
}
