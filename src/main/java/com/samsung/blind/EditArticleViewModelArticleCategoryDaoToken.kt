/*
 * Subclass captures ArticleCategoryDao as a generic type for Kodein token lookups.
 */
package com.samsung.blind

import com.samsung.blind.data.dao.ArticleCategoryDao

import org.kodein.type.TypeReference

internal class EditArticleViewModelArticleCategoryDaoToken : TypeReference<ArticleCategoryDao>()
