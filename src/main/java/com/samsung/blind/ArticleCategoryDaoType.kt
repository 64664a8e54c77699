/*
 * Captures ArticleCategoryDao as a runtime type token that Kodein can resolve.
 */
package com.samsung.blind

import com.samsung.blind.data.dao.ArticleCategoryDao
import org.kodein.type.TypeReference

internal class ArticleCategoryDaoType : TypeReference<ArticleCategoryDao>()
