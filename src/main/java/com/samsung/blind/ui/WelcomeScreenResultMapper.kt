package com.samsung.blind.ui

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.result.Result
import com.samsung.blind.data.model.entity.WelcomeScreenEntity
import io.reactivex.Observable
import io.reactivex.ObservableSource

object WelcomeScreenResultMapper {
    /**
     * A success emits its value. A failure becomes onError, so the subscriber's error branch
     * handles it.
     */
    operator fun invoke(it: Result<WelcomeScreenEntity, FuelError>): ObservableSource<out WelcomeScreenEntity> {
        return if(it is Result.Success) {
            Observable.just(it.value)
        } else Observable.error((it as Result.Failure).error)
    }
}
