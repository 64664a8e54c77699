package com.samsung.blind

import com.samsung.blind.ui.book.editchapter.EditChapterViewModel
import org.kodein.type.TypeReference

/**
 * A type token for EditChapterViewModel, built the same way as the others.
 */
internal object EditChapterViewModelTypeReference : TypeReference<EditChapterViewModel>()
