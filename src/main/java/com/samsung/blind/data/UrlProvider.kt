/*
 * Picks the API base URL each time url is read: bhuthanApiUrl when the stored country is BHUTHAN,
 * otherwise apiUrl.
 */
package com.samsung.blind.data

import com.samsung.blind.data.model.entity.AppCountry
import com.samsung.blind.data.preference.AppPreference

class UrlProvider(
        private val preference: AppPreference,
        private val apiUrl : String,
        private val bhuthanApiUrl : String
) {
    val url : String get() {
        if (preference.country == AppCountry.BHUTHAN) {
            return bhuthanApiUrl
        }
        return apiUrl
    }
}
