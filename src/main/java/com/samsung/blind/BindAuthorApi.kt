package com.samsung.blind

import com.samsung.blind.data.api.AuthorApi
import org.kodein.di.DirectDI
import org.kodein.di.instance
import retrofit2.Retrofit

/**
 * Creates the Api interface from the retrofit instance bound to the "blind" tag.
 */
object BindAuthorApi : (DirectDI) -> Any {
    override fun invoke(di: DirectDI): Any {
        // Kodein throws here if no Retrofit is bound under the "blind" tag.
        val retrofit: Retrofit = di.instance(tag = "blind")
        return retrofit.create(AuthorApi::class.java)
    }
}
