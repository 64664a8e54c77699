package com.samsung.blind.data.model.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A book category, from book/listCategory and kept in Room. Id 0 is the server's "All" entry, -1 "none chosen".
 */
@Entity
data class BookCategory(
    @PrimaryKey @SerializedName("category_id") val id: Long = 0,
    @SerializedName("category_name") val name: String = ""
)
