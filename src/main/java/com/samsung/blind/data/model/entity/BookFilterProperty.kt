/*
 * Names the book filter properties, which Gson maps to the JSON strings author and user.
 */
package com.samsung.blind.data.model.entity

import com.google.gson.annotations.SerializedName

enum class BookFilterProperty {
    @SerializedName("author")
    AUTHOR,
    @SerializedName("user")
    USER
}
