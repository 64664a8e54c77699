/*
 * On each call, resolves the Retrofit tagged "blind" and creates a service of type Any from it.
 */
package com.samsung.blind

import org.kodein.di.DirectDI
import org.kodein.di.instance
import retrofit2.Retrofit

object ApiProvider : (DirectDI) -> Any {

  override fun invoke(di: DirectDI): Any {
    val retrofit = di.instance<Retrofit>(tag = "blind")
    return retrofit.create(Any::class.java)
  }
}
