/*
 * Supplies a HomeBookViewModel, and each call constructs a fresh instance without resolving
 * anything from the DI container.
 */
package com.samsung.blind

import com.samsung.blind.ui.home.book.HomeBookViewModel

import org.kodein.di.DirectDI

// 뷰모델이 아무것도 인자로 받지 않음
object HomeBookViewModelProvider : (DirectDI) -> HomeBookViewModel {
    override fun invoke(di: DirectDI): HomeBookViewModel {
        return HomeBookViewModel()
    }
}
