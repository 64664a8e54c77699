/*
 * Builds a new DownloadRepositoryImpl over the container's AppPreference, so an AppPreference
 * binding must exist or Kodein resolution fails.
 */
package com.samsung.blind

import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.data.repository.DownloadRepository
import com.samsung.blind.data.repository.impl.DownloadRepositoryImpl
import org.kodein.di.DirectDI
import org.kodein.di.instance

internal object DownloadRepositoryProvider : (DirectDI) -> DownloadRepository {

  override fun invoke(di: DirectDI): DownloadRepository =
      DownloadRepositoryImpl(di.instance<AppPreference>())
}
