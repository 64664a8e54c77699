/*
 * Captures HomeArticleViewModel as a Kodein type token through its generic supertype, for lookups.
 */
package com.samsung.blind

import com.samsung.blind.ui.home.article.HomeArticleViewModel
import org.kodein.type.TypeReference

internal object HomeArticleViewModelTypeReference : TypeReference<HomeArticleViewModel>()
