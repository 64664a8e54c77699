/*
 * Captures BookCategoryDao as a runtime type token that Kodein can resolve.
 */
package com.samsung.blind

import com.samsung.blind.data.dao.BookCategoryDao
import org.kodein.type.TypeReference

internal class BookCategoryDaoType : TypeReference<BookCategoryDao>()
