/*
 * Creates SeEdApi from the Retrofit tagged "se-ed", which must be bound under exactly that tag.
 */
package com.samsung.blind

import com.samsung.blind.data.api.SeEdApi
import org.kodein.di.DirectDI
import org.kodein.di.instance
import retrofit2.Retrofit

internal object SeEdApiProvider : (DirectDI) -> SeEdApi {

  override fun invoke(di: DirectDI): SeEdApi {
    val retrofit = di.instance<Retrofit>(tag = "se-ed")
    return retrofit.create(SeEdApi::class.java)
  }
}
