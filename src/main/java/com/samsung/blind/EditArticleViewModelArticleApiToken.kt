/*
 * Subclass captures ArticleApi as a generic type for Kodein token lookups.
 */
package com.samsung.blind

import com.samsung.blind.data.api.ArticleApi

import org.kodein.type.TypeReference

internal class EditArticleViewModelArticleApiToken : TypeReference<ArticleApi>()
