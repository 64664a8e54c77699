/*
 * Builds a Retrofit client whose base URL comes from ServerSetting.url and whose calls run on the
 * OkHttpClient tagged "se-ed".
 */
package com.samsung.blind

import com.samsung.blind.data.ServerSetting
import com.samsung.common.util.EnumRetrofitConverterFactory
import okhttp3.OkHttpClient
import org.kodein.di.DirectDI
import org.kodein.di.instance
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

internal object RetrofitProvider : (DirectDI) -> Retrofit {

  override fun invoke(di: DirectDI): Retrofit {
    // Converter factories are tried in the order added, so Gson claims bodies before the enum
    // factory, and the RxJava2 adapter allows RxJava 2 return types.
    return Retrofit.Builder()
        .baseUrl(ServerSetting.url("https://bookstore.example/api/share/"))
        .addConverterFactory(GsonConverterFactory.create())
        .addConverterFactory(EnumRetrofitConverterFactory())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(di.instance<OkHttpClient>(tag = "se-ed"))
        .build()
  }
}
