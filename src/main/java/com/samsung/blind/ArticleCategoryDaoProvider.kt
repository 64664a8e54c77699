/*
 * Returns the ArticleCategoryDao from the application's roomDb on each call, ignoring the DirectDI
 * argument.
 */
package com.samsung.blind

import com.samsung.blind.data.dao.ArticleCategoryDao
import org.kodein.di.DirectDI

internal class ArticleCategoryDaoProvider(
  private val application: MainApplication
) : (DirectDI) -> ArticleCategoryDao {

  override fun invoke(di: DirectDI): ArticleCategoryDao
      = application.roomDb.articleCategoryDao()
}
