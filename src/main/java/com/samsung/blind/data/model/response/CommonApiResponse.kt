package com.samsung.blind.data.model.response

import com.google.gson.annotations.SerializedName
import io.reactivex.Observable

/**
 * message is nullable, so failures may arrive without any error text.
 */
data class CommonApiResponse(
	@SerializedName("is_success") val isSuccess: Boolean,
	@SerializedName("message") val message: String? = null
)

/**
 * Failures become onError; a null message yields a Throwable without message.
 */
fun Observable<CommonApiResponse>.flatMapResponse() = flatMap {
	if(it.isSuccess) Observable.just(it) // 성공일 경우 다시 발행해서 다음 람다로 패스
	else Observable.error(Throwable(it.message)) // 실패일 경우 message로 예외 만들어서 onError 처리
}
