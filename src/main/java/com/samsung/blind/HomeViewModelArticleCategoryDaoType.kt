/*
 * Captures ArticleCategoryDao as a Kodein type reference for HomeViewModelProvider's lookup.
 */
package com.samsung.blind

import com.samsung.blind.data.dao.ArticleCategoryDao

import org.kodein.type.TypeReference

internal class HomeViewModelArticleCategoryDaoType : TypeReference<ArticleCategoryDao>()
