/*
 * Supplies the Gson Type for WelcomeScreenEntity used by WelcomeScreenDeserializable.
 */
package com.samsung.blind.ui

import com.google.gson.reflect.TypeToken
import com.samsung.blind.data.model.entity.WelcomeScreenEntity

class WelcomeScreenTypeToken: TypeToken<WelcomeScreenEntity>()
