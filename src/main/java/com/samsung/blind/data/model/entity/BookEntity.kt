/*
 * Copies a Book's fields into an Article by position, so their order must match Article's
 * constructor.
 */
package com.samsung.blind.data.model.entity

fun Book.toArticle() = Article(id, name, detail, author, type, updateDate, readBy, categoryId, category, imageUrl, rate, completePercent, listenCount)
