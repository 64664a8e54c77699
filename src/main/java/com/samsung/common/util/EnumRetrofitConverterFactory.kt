/*
 * Retrofit converter factory that turns enum parameters into strings by reading the
 * @SerializedName on each constant's field.
 */
package com.samsung.common.util

import com.google.gson.annotations.SerializedName
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Sends an enum given as @Query, @Field or @Path as the code of its @SerializedName, the same code
 * Gson writes in a body (FilterSort.ASCENDING as "1", AppLanguage.THAI as "th"); a constant
 * without one goes as its name.
 */
class EnumRetrofitConverterFactory : Converter.Factory() {

    override fun stringConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<*, String>? {
        // Returning null leaves any type that is not an enum to the next factory; each enum
        // constant is a public static field named by its name, which getField finds.
        if (type !is Class<*> || !type.isEnum) return null
        return Converter<Enum<*>, String> { value ->
            type.getField(value.name).getAnnotation(SerializedName::class.java)?.value ?: value.name
        }
    }
}
