/*
 * Identifies an author by id and name, read by Gson and passable between Android components as a
 * Parcelable.
 */
package com.samsung.blind.data.model.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Author(
    @SerializedName("author_id") val id: Long = 0,
    @SerializedName(value = "author_name") val name: String = ""
) : Parcelable
