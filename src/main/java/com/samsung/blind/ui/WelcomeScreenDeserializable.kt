/*
 * Turns a response body into a WelcomeScreenEntity by passing it to gsonExt with the type from
 * WelcomeScreenTypeToken; MainActivity hands it to rxObject for the welcome-screen request.
 */
package com.samsung.blind.ui

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.samsung.blind.data.extension.gsonExt
import com.samsung.blind.data.model.entity.WelcomeScreenEntity

class WelcomeScreenDeserializable: ResponseDeserializable<WelcomeScreenEntity> {
    override fun deserialize(content: String): WelcomeScreenEntity? {
        val type = WelcomeScreenTypeToken().type
        return gsonExt.fromJson(content, type)
    }
}
