/*
 * Captures CreateArticleViewModel as a Kodein type token through its generic supertype, for
 * lookups.
 */
package com.samsung.blind

import com.samsung.blind.ui.article.create.CreateArticleViewModel
import org.kodein.type.TypeReference

internal object CreateArticleViewModelTypeReference : TypeReference<CreateArticleViewModel>()
