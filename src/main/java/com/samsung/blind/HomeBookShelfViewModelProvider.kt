/*
 * Produces a HomeBookShelfViewModel from a single AppPreference lookup, returning a fresh instance
 * per call, with no API or repository dependency.
 */
package com.samsung.blind

import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.ui.home.bookshelf.HomeBookShelfViewModel
import org.kodein.di.DirectDI
import org.kodein.di.instance

object HomeBookShelfViewModelProvider: (DirectDI) -> HomeBookShelfViewModel{
    override fun invoke(directDI: DirectDI): HomeBookShelfViewModel{
        val appPreference: AppPreference = directDI.instance<AppPreference>()

        return HomeBookShelfViewModel(appPreference)
    }
}
