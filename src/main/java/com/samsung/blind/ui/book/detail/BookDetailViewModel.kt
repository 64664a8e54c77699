/*
 * Holds the state of a book detail screen in Rx relays. fetch pushes the server response into
 * bookApiResponse, and book, comments and a chapter tree are all derived from it. The tree is
 * flattened by each chapter's expansion state into chaptersFlat, then combined with the book id
 * into playable audios. triggerExpand changes a chapter in place and re-emits the tree, which
 * rebuilds the flat list. Favorites, comments, deep links, deletion and chapter audio download
 * report their results through their own relays, and most of them read bookId.
 */
package com.samsung.blind.ui.book.detail

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.samsung.blind.audioplayer.AppAudio
import com.samsung.blind.data.api.BookApi
import com.samsung.blind.data.model.entity.BookDetail
import com.samsung.blind.data.model.entity.BookDetailChapter
import com.samsung.blind.data.model.entity.BookDetailComment
import com.samsung.blind.data.model.entity.Chapter
import com.samsung.blind.data.model.entity.UploadEntity
import com.samsung.blind.data.model.response.GetBookDetailApiResponse
import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.data.repository.DownloadRepository
import com.samsung.common.base.BaseViewModel
import com.samsung.common.extension.initScheduler
import com.samsung.common.extension.kx_combineLatest
import com.samsung.common.ffmpeg.FileUtils
import com.samsung.common.logD
import io.reactivex.Observable

class BookDetailViewModel(
    private val preference: AppPreference,
    private val bookApi: BookApi,
    private val downloadRepository: DownloadRepository
) : BaseViewModel() {


    var bookId : Long = 0
    private var isFetchDeeplink = false
    private val bookApiResponse = BehaviorRelay.create<GetBookDetailApiResponse>()
    /**
     * book and comments recompute on every response emission, including the locally edited copy
     * that toggleFavorite pushes.
     */
    val book: Observable<BookDetail> = bookApiResponse.map { it.detail }
    val chapters = BehaviorRelay.create<List<Chapter>>()
    val comments: Observable<List<BookDetailComment>> = bookApiResponse.map { it.comments }
    val chaptersFlat = chapters.map { flatChapter(it) }


    /**
     * Emits only after both chaptersFlat and book have a value. Chapters with a blank url are
     * dropped, so a flat list of three chapters where one has no soundPath yields two AppAudio
     * items.
     */
    val audios = kx_combineLatest(chaptersFlat, book) { chapterFlat, book -> Pair(chapterFlat, book.id) }
        .map { pair ->
            pair.first.filterNot { it.url.isBlank() }.map { chapter ->
                AppAudio(chapter.id, pair.second, chapter.name, chapter.url, chapter.level)
            }
        }

    val deeplinkUrl: PublishRelay<String> = PublishRelay.create()
    val submitCommentComplete = PublishRelay.create<Unit>()
    val startPlayer: PublishRelay<Long> = PublishRelay.create()

    private val userId : Long = preference.user.userId

    /**
     * Maps recursively, so position is the index within the chapter's own sibling list. It reads
     * bookApiResponse.value, which works because init calls it only from that relay's
     * subscription. isOwner holds for the chapter's reader and also for the book's owner.
     */
    private fun mapFromDetailChapter(list: List<BookDetailChapter>): List<Chapter> {
        return list.mapIndexed { index, bookDetailChapter ->
            Chapter(
                id = bookDetailChapter.id,
                name = bookDetailChapter.name,
                position = index,
                readBy = "${bookDetailChapter.userFirstName} ${bookDetailChapter.userLastName}",
                isRead = bookDetailChapter.soundPath.isNotEmpty(),
                url = bookDetailChapter.soundPath,
                userId = bookDetailChapter.userId,
                duration = bookDetailChapter.recordDuration,
                subChapters = mapFromDetailChapter(bookDetailChapter.subChapters),
                isOwner = bookDetailChapter.userId == userId || (bookApiResponse.value.detail.userId == userId),
                isPublic = bookApiResponse.value.detail.isPublicBook,
                bookUserId =  bookApiResponse.value.detail.userId
            )
        }
    }

    /**
     * Depth-first, and it descends only into chapters whose isExpand is true. If collapsed chapter
     * A has a child B, the result is [A]. If A is expanded, the result is [A at level 0 with
     * parentId -1, B at level 1 with parentId A.id].
     */
    private fun flatChapter(list: List<Chapter>, level: Int = 0, parentId: Long = -1): List<Chapter> {
        return list.flatMap { chapter ->
            listOf(chapter.copy(parentId = parentId, level = level)) + if (chapter.isExpand) flatChapter(
                chapter.subChapters,
                level + 1,
                chapter.id
            ) else listOf()
        }
    }

    /**
     * Each response builds new Chapter objects and does not pass isExpand, so expansion set on the
     * previous tree does not carry over after a refetch.
     */
    init {
        bookApiResponse.bindNext {
            chapters.accept(mapFromDetailChapter(it.records))
        }
    }

    override fun fetch() {
        loadingSubscribe(bookApi.getBookDetail(bookId,userId)) {
            bookApiResponse.accept(it)
        }
    }

    fun fetchDeepLink() {
        // Blocks overlapping requests. The flag is set when a request goes out and reset when a URL
        // or an error arrives.
        if (!isFetchDeeplink) {
            bookApiResponse.value?.let {
                isFetchDeeplink = true
                // The doOnError reset keeps a failed request from blocking every later call.
                loadingSubscribe(bookApi.getDeepLink(it.detail.id).map { it.url }.doOnError { isFetchDeeplink = false }) {
                    deeplinkUrl.accept(it)
                    isFetchDeeplink = false
                }
            }
        }
    }

    fun toggleFavorite() {
        // The server result is ignored. The favorite flag is flipped locally at once and
        // re-emitted, so book updates without waiting for the request.
        bookApi.toggleFavorite(userId, bookId).initScheduler().bindNext {}
        val data = bookApiResponse.value
        bookApiResponse.accept(data.copy(detail = data.detail.copy(isFavorite = !data.detail.isFavorite )))
    }

    fun submitComment(rating: Double, text: String) {
        progressSubscribe(bookApi.addComment(userId, bookId, rating, text)) {
            // Signals completion first, then refetches so the new comment appears in comments.
            submitCommentComplete.accept(Unit)
            fetch()
        }
    }

    fun triggerExpand(chapterId: Long) {
        // Searches the whole tree rather than the visible flat list, so a chapter under a
        // collapsed parent can still be toggled.
        val flatChapters = flatChapterForExpandSetup(chapters.value)
        logD("Trigger expand $chapterId in ${flatChapters.map { it.id }}")
        flatChapters.firstOrNull { it.id == chapterId }?.let { it.isExpand = !it.isExpand }
        // The same list is accepted again after the in-place change. BehaviorRelay re-emits it,
        // which reruns chaptersFlat and audios.
        chapters.accept(chapters.value)
    }

    private fun flatChapterForExpandSetup(list: List<Chapter>): List<Chapter> {
        return list.flatMap { listOf(it) + flatChapterForExpandSetup(it.subChapters) }
    }

    //Download
    val downloadProgress = BehaviorRelay.create<Int>()
    val downloadComplete = PublishRelay.create<UploadEntity>()
    val downloadDialog = BehaviorRelay.create<Boolean>()
    val deleteBookComplate = PublishRelay.create<Unit>()

    /**
     * The default destination is computed on each call. The download path is cleared before the
     * dialog opens and the download starts.
     */
    fun downloadChapterSound(chapter: Chapter, destination: String = FileUtils.getNewDownloadFileName()) {
        FileUtils.initialPath()
        FileUtils.clearDownloadPath()
        downloadDialog.accept(true)
        downloadRepository.download(chapter.url, destination).initScheduler().bindSubscribe({
            downloadProgress.accept(it)
        }, {
            // The dialog is closed on both error and completion.
            downloadDialog.accept(false)
            error.accept(it)
        }, {
            downloadDialog.accept(false)
            // Completion hands over the chapter id, book id, current user id and the local
            // destination path.
            downloadComplete.accept(
                UploadEntity(
                    chapter.id,
                    bookApiResponse.value.detail.id,
                    preference.user.userId,
                    0,
                    destination,
                    chapter.name
                )
            )
        })
    }

    fun deleteBook() {
        // deleteBookComplate fires only after the delete request succeeds.
        progressSubscribe(bookApi.deleteBook(bookId, userId)) {
            deleteBookComplate.accept(Unit)
        }
    }

}
