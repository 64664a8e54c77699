/*
 * Kodein factory lambda that builds a fresh HomeArticleViewModel without resolving any
 * dependencies.
 */
package com.samsung.blind

import com.samsung.blind.ui.home.article.HomeArticleViewModel
import org.kodein.di.DirectDI

val HomeArticleViewModelProvider: DirectDI.() -> HomeArticleViewModel = {
    HomeArticleViewModel()
}
