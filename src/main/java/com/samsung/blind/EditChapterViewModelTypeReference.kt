package com.samsung.blind

import com.samsung.blind.ui.book.editchapter.EditChapterViewModel
import org.kodein.type.TypeReference

/**
 * A type token for EditChapterViewModel.
 */
internal object EditChapterViewModelTypeReference : TypeReference<EditChapterViewModel>()
