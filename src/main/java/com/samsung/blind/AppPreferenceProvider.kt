/*
 * Builds a new AppPreferenceImpl around the application on each call, ignoring the DirectDI
 * argument, so no other binding is needed.
 */
package com.samsung.blind

import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.data.preference.AppPreferenceImpl
import org.kodein.di.DirectDI

internal class AppPreferenceProvider(
  private val application: MainApplication
) : (DirectDI) -> AppPreference {

  override fun invoke(di: DirectDI): AppPreference = AppPreferenceImpl(application)
}
