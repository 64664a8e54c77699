/*
 * Captures HomeRequestArticleViewModel as a Kodein type token through its generic supertype, for
 * type-keyed lookups.
 */
package com.samsung.blind

import com.samsung.blind.ui.home.request.article.HomeRequestArticleViewModel
import org.kodein.type.TypeReference

internal object HomeRequestArticleViewModelTypeReference : TypeReference<HomeRequestArticleViewModel>()
