/*
 * Gives Kodein a type token for ArticleApi through the TypeReference superclass.
 */
package com.samsung.blind

import com.samsung.blind.data.api.ArticleApi
import org.kodein.type.TypeReference

internal class ArticleApiType : TypeReference<ArticleApi>()
