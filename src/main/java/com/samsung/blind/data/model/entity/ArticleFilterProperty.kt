/*
 * Names the property an article filter applies to, serialized as lowercase text.
 */
package com.samsung.blind.data.model.entity

import com.google.gson.annotations.SerializedName

enum class ArticleFilterProperty {
    @SerializedName("user") USER
}
