/*
 * Declares a download operation that reports progress as integers while it runs.
 */
package com.samsung.blind.data.repository

import io.reactivex.Observable

interface DownloadRepository {

    fun download(url: String, destination: String): Observable<Int>

}
