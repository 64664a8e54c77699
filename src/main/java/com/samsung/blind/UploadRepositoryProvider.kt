/*
 * Builds a new UploadRepositoryImpl from the container's UrlProvider and the OkHttpClient tagged
 * "upload"; both bindings must exist, with the tag matching exactly, or resolution fails.
 */
package com.samsung.blind

import com.samsung.blind.data.UrlProvider
import com.samsung.blind.data.repository.UploadRepository
import com.samsung.blind.data.repository.impl.UploadRepositoryImpl
import okhttp3.OkHttpClient
import org.kodein.di.DirectDI
import org.kodein.di.instance

internal object UploadRepositoryProvider : (DirectDI) -> UploadRepository {

  override fun invoke(di: DirectDI): UploadRepository = UploadRepositoryImpl(
    di.instance<UrlProvider>(),
    di.instance<OkHttpClient>(tag = "upload")
  )
}
