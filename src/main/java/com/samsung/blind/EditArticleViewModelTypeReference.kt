/*
 * Captures EditArticleViewModel as a Kodein type token through its generic supertype, for lookups.
 */
package com.samsung.blind

import com.samsung.blind.ui.article.edit.EditArticleViewModel
import org.kodein.type.TypeReference

internal object EditArticleViewModelTypeReference : TypeReference<EditArticleViewModel>()
