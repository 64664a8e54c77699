/*
 * Captures ArticleDetailViewModel as a Kodein type token through its generic supertype, for
 * lookups by type.
 */
package com.samsung.blind

import com.samsung.blind.ui.article.detail.ArticleDetailViewModel
import org.kodein.type.TypeReference

internal object ArticleDetailViewModelTypeReference : TypeReference<ArticleDetailViewModel>()
