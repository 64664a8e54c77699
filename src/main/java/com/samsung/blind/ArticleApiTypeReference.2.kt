package com.samsung.blind

import com.samsung.blind.data.api.ArticleApi
import org.kodein.type.TypeReference

/**
 * Concrete subclass, so the ArticleApi type argument survives erasure as a type token.
 */
class ArticleApiTypeReference : TypeReference<ArticleApi>()
