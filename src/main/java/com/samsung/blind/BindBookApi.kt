package com.samsung.blind

import com.samsung.blind.data.api.BookApi
import org.kodein.di.DirectDI
import org.kodein.di.instance
import retrofit2.Retrofit

/**
 * Creates the Api interface from the retrofit instance bound to the "blind" tag.
 */
object BindBookApi : (DirectDI) -> Any {
    /**
     * Returns Any, so callers get no static type and must cast the result to BookApi.
     */
    override fun invoke(di: DirectDI): Any {
        val retrofit: Retrofit = di.instance(tag = "blind")
        return retrofit.create(BookApi::class.java)
    }
}
