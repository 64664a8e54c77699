/*
 * Declares an upload that emits a stream of progress and completion events.
 */
package com.samsung.blind.data.repository

import com.samsung.blind.data.model.entity.UploadEntity
import io.reactivex.Observable

interface UploadRepository {

    fun upload(uploadEntity: UploadEntity): Observable<UploadEvent>

}
