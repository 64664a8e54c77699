package com.samsung.blind

import com.samsung.blind.ui.book.create.seedbooklist.SeEdBookListViewModel
import org.kodein.type.TypeReference

/**
 * A token for SeEdBookListViewModel. The name matches the imported class exactly.
 */
internal object SeEdBookListViewModelTypeReference : TypeReference<SeEdBookListViewModel>()
