/*
 * Subclass captures BookCategoryDao as a generic type for Kodein token lookups.
 */
package com.samsung.blind

import com.samsung.blind.data.dao.BookCategoryDao

import org.kodein.type.TypeReference

internal class CreateBookViewModelBookCategoryDaoToken : TypeReference<BookCategoryDao>()
