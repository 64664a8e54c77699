/*
 * Returns the BookCategoryDao from the application's roomDb on each call, ignoring the DirectDI
 * argument.
 */
package com.samsung.blind

import com.samsung.blind.data.dao.BookCategoryDao
import org.kodein.di.DirectDI

internal class BookCategoryDaoProvider(
  private val application: MainApplication
) : (DirectDI) -> BookCategoryDao {

  override fun invoke(di: DirectDI): BookCategoryDao
      = application.roomDb.bookCategoryDao()
}
