package com.samsung.blind

import com.samsung.blind.data.api.ArticleApi
import org.kodein.di.DirectDI
import org.kodein.di.instance
import retrofit2.Retrofit

/**
 * Creates the Api interface from the retrofit instance bound to the "blind" tag.
 */
object BindArticleApi : (DirectDI) -> Any {
    override fun invoke(di: DirectDI): Any {
        val retrofit: Retrofit = di.instance(tag = "blind")
        // Retrofit.create runs on every invocation, so the binding's scope decides whether the
        // proxy is shared.
        return retrofit.create(ArticleApi::class.java)
    }
}
