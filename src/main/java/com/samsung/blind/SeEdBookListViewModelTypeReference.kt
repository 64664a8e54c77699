package com.samsung.blind

import com.samsung.blind.ui.book.create.seedbooklist.SeEdBookListViewModel
import org.kodein.type.TypeReference

/**
 * A type token for SeEdBookListViewModel.
 */
internal object SeEdBookListViewModelTypeReference : TypeReference<SeEdBookListViewModel>()
