/*
 * Turns a Fuel Result into an Observable: a success emits its entity once, and any other result is
 * cast to Result.Failure and becomes an error carrying its FuelError.
 */
package com.samsung.blind.ui

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.result.Result
import com.samsung.blind.data.model.entity.WelcomeScreenEntity
import io.reactivex.Observable
import io.reactivex.ObservableSource

object WelcomeScreenResultMapper {
    operator fun invoke(result: Result<WelcomeScreenEntity, FuelError>): ObservableSource<out WelcomeScreenEntity> {
        return if(result is Result.Success) {
            Observable.just(result.value)
        } else Observable.error((result as Result.Failure).error)
    }
}
