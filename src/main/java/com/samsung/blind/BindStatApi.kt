package com.samsung.blind

import com.samsung.blind.data.api.StatApi
import org.kodein.di.DirectDI
import org.kodein.di.instance
import retrofit2.Retrofit

/**
 * Creates the Api interface from the retrofit instance bound to the "blind" tag.
 */
object BindStatApi : (DirectDI) -> Any {
    /**
     * Like the other Bind objects, this needs a Retrofit bound under the "blind" tag.
     */
    override fun invoke(di: DirectDI): Any {
        val retrofit: Retrofit = di.instance(tag = "blind")
        return retrofit.create(StatApi::class.java)
    }
}
