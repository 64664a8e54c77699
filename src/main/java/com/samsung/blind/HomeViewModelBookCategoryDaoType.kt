/*
 * Captures BookCategoryDao as a Kodein type reference for HomeViewModelProvider's lookup.
 */
package com.samsung.blind

import com.samsung.blind.data.dao.BookCategoryDao

import org.kodein.type.TypeReference

internal class HomeViewModelBookCategoryDaoType : TypeReference<BookCategoryDao>()
