/*
 * Captures ArticleListFilterViewModel as a Kodein type token through its generic supertype, for
 * type-keyed lookups.
 */
package com.samsung.blind

import com.samsung.blind.ui.article.listfilter.ArticleListFilterViewModel
import org.kodein.type.TypeReference

internal object ArticleListFilterViewModelTypeReference : TypeReference<ArticleListFilterViewModel>()
