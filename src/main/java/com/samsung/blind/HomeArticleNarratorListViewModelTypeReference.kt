/*
 * Captures HomeArticleNarratorListViewModel as a Kodein type token through its generic supertype,
 * so bindings can look it up by type.
 */
package com.samsung.blind

import com.samsung.blind.ui.home.article.narrator.HomeArticleNarratorListViewModel
import org.kodein.type.TypeReference

internal object HomeArticleNarratorListViewModelTypeReference : TypeReference<HomeArticleNarratorListViewModel>()
