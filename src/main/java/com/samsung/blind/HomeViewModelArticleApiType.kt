/*
 * Captures ArticleApi as a Kodein type reference for HomeViewModelProvider's lookup.
 */
package com.samsung.blind

import com.samsung.blind.data.api.ArticleApi

import org.kodein.type.TypeReference

internal class HomeViewModelArticleApiType : TypeReference<ArticleApi>()
