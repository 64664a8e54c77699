/*
 * Captures HomeArticleArticleListViewModel as a Kodein type token through its generic supertype,
 * so bindings can look it up by type.
 */
package com.samsung.blind

import com.samsung.blind.ui.home.article.article.HomeArticleArticleListViewModel
import org.kodein.type.TypeReference

internal object HomeArticleArticleListViewModelTypeReference : TypeReference<HomeArticleArticleListViewModel>()
