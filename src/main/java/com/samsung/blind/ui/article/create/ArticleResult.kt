/*
 * Pairs a newly created article's id with the id of its chapter.
 */
package com.samsung.blind.ui.article.create

data class ArticleResult(
    val id: Long,
    val chapterId: Long,
)
