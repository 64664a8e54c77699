/*
 * Kodein type token for ArticleApi, captured from this subclass's generic argument.
 */
package com.samsung.blind

import com.samsung.blind.data.api.ArticleApi
import org.kodein.type.TypeReference

internal class ArticleApiTypeReference : TypeReference<ArticleApi>()
