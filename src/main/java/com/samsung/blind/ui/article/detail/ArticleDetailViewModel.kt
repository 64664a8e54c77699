/*
 * Loads one article's detail from the API into a relay that replays the latest response. The
 * article and first-chapter streams are derived from that relay. The deeplink, favorite and
 * download actions read the cached response, so they depend on fetch having delivered one first.
 * Each action reports back through its own relay for the view to observe, and download errors also
 * go to the inherited error relay.
 */
package com.samsung.blind.ui.article.detail

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.samsung.blind.data.api.ArticleApi
import com.samsung.blind.data.model.entity.ArticleDetail
import com.samsung.blind.data.model.entity.BookDetailChapter
import com.samsung.blind.data.model.entity.UploadEntity
import com.samsung.blind.data.model.response.GetArticleDetailApiResponse
import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.data.repository.DownloadRepository
import com.samsung.common.base.BaseViewModel
import com.samsung.common.extension.initScheduler
import com.samsung.common.ffmpeg.FileUtils
import io.reactivex.Observable

class ArticleDetailViewModel(
    private val preference: AppPreference,
    private val articleApi: ArticleApi,
    private val downloadRepository: DownloadRepository
) : BaseViewModel() {

    /**
     * Used by fetch and deleteArticle, so it must be set before fetch; otherwise the request goes
     * out with 0.
     */
    var articleId: Long = 0L
    private var isFetchDeeplink = false

    /**
     * Read once at construction, while downloadSound reads preference.user.userId again each time
     * it completes.
     */
    private val userId = preference.user.userId

    /**
     * A BehaviorRelay keeps the last response, so late subscribers to article and chapter still
     * get it, and other methods can read it through value.
     */
    private val articleApiResponse = BehaviorRelay.create<GetArticleDetailApiResponse>()
    val article: Observable<ArticleDetail> = articleApiResponse
            .map { it.detail!! }

    val chapter: Observable<BookDetailChapter> = articleApiResponse
            .map { it.records.first() }

    val deeplinkUrl = PublishRelay.create<String>()
    val downloadProgress = BehaviorRelay.create<Int>()
    val downloadComplete = PublishRelay.create<UploadEntity>()
    val downloadDialog = BehaviorRelay.create<Boolean>()
    val deleteArticleComplate = PublishRelay.create<Unit>()

    override fun fetch() {
        articleApi.getArticleDetail(bookId = articleId, userId = userId)
                .loadingSubscribe {
                    articleApiResponse.accept(it)
                }
    }

    fun fetchDeepLink() {
        // Ignore calls while a deeplink request is still pending
        if (isFetchDeeplink)
            return

        // If no response has been cached yet, nothing is requested and the flag stays false.
        articleApiResponse.value?.let {
            isFetchDeeplink = true
            articleApi.getDeepLink(it.detail!!.id)
                    .map { it.url }
                    // Cleared on an error too, so a later call can request again.
                    .doOnError { isFetchDeeplink = false }
                    .loadingSubscribe {
                        deeplinkUrl.accept(it)
                        isFetchDeeplink = false
                    }
        }
    }

    /**
     * The parameters shadow the userId field and articleId property, so the caller decides which
     * user and article are toggled.
     */
    fun toggleFavorite(userId: Long, articleId: Long) {
        articleApi.toggleFavorite(userId, articleId)
                .initScheduler()
                .bindNext({})

        // The cached flag is flipped at once, without waiting for the API result, so article emits
        // again. For example, isFavorite true is re-emitted as false.
        articleApiResponse.value!!.let {
            articleApiResponse.accept(
                    it.copy(
                            detail = it.detail!!.copy(
                                    isFavorite = it.detail.isFavorite.not()
                            )
                    )
            )
        }
    }

    /**
     * The default argument is evaluated on each call, so each download gets a new file name unless
     * the caller passes one.
     */
    fun downloadSound(destination: String = FileUtils.getNewDownloadFileName()) {
        FileUtils.initialPath()
        FileUtils.clearDownloadPath()

        downloadDialog.accept(true)

        // Without a delivered response there is nothing to download yet, and the dialog closes again.
        val chapterEntity = articleApiResponse.value?.records?.first() ?: return downloadDialog.accept(false)

        downloadRepository
                .download(url = chapterEntity.soundPath, destination = destination)
                .initScheduler()
                .bindSubscribe(
                        onNext = { downloadProgress.accept(it) },
                        onError = {
                            downloadDialog.accept(false)
                            error.accept(it)
                        },
                        onComplete = {
                            downloadDialog.accept(false)

                            downloadComplete.accept(
                                    UploadEntity(
                                            chapterId = chapterEntity.id,
                                            bookId = articleApiResponse.value!!.detail!!.id,
                                            userId = preference.user.userId,
                                            fileUrl = destination,
                                            title = articleApiResponse.value!!.detail!!.name
                                    )
                            )
                        }
                )
    }

    fun deleteArticle() {
        // Uses the articleId property together with the userId captured at construction.
        articleApi.deleteArticle(articleId = articleId, userId = userId)
                .progressSubscribe {
                    deleteArticleComplate.accept(Unit)
                }
    }
}
