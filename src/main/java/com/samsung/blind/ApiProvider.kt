package com.samsung.blind

import org.kodein.di.DirectDI
import org.kodein.di.instance
import retrofit2.Retrofit

@Suppress("UNCHECKED_CAST")
object ApiProvider : (DirectDI) -> Any {

  override fun invoke(bindSingleton: DirectDI): Any {
    // Looks up the Retrofit tagged "blind" again on every call.
    val retrofit = bindSingleton.instance<Retrofit>(tag = "blind")
    return retrofit.create(Any::class.java)
  }
}
