package com.samsung.blind

import com.samsung.blind.data.api.UserApi
import com.samsung.blind.ui.home.book.narrator.HomeBookNarratorListViewModel
import org.kodein.di.DirectDI
import org.kodein.di.instance

/**
 * Builds the narrator-list view model from the container it runs in.
 */
val HomeBookNarratorListViewModelProvider: DirectDI.() -> HomeBookNarratorListViewModel = {
    // instance<UserApi>() resolves from the receiving container and fails if no UserApi binding is
    // registered there.
    HomeBookNarratorListViewModel(
        instance<UserApi>(),
    )
}
