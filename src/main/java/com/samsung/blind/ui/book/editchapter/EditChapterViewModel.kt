/*
 * Holds an editable tree of book chapters in relays and sends every change to the server as soon
 * as it is made. A screen first sets viewData, then fetch copies its chapter list into chapters.
 * observeChapter and getChapter find the node at a path of ids, and idsRelay keeps the last
 * observed path so that edit methods act on that level by default. Each edit changes a node's
 * child list and then calls autoSaveChapter, either through editChapters or directly; the save
 * reply then replaces the whole tree. New chapters carry negative ids until they are saved, and
 * savedIds maps those ids to server ids so that older paths still resolve.
 */
package com.samsung.blind.ui.book.editchapter

import com.jakewharton.rxrelay2.BehaviorRelay
import com.samsung.blind.data.api.BookApi
import com.samsung.blind.data.model.entity.Chapter
import com.samsung.blind.data.model.entity.EditChapterEntity
import com.samsung.blind.data.model.request.EditChapterApiRequest
import com.samsung.blind.data.preference.AppPreference
import com.samsung.blind.ui.book.editchapter.viewdata.EditChapterExtraViewData
import com.samsung.common.base.BaseViewModel
import io.reactivex.Observable

class EditChapterViewModel(
    private val preference: AppPreference,
    private val bookApi: BookApi
) :
    BaseViewModel() {

    /**
     * Must hold a value before fetch or any edit runs, because both read it with !!.
     */
    val viewData = BehaviorRelay.create<EditChapterExtraViewData>()
    val chapters = BehaviorRelay.create<List<Chapter>>()
    val currentChapter = BehaviorRelay.create<Chapter>()

    /**
     * The default empty path means the root level.
     */
    private var idsRelay = BehaviorRelay.createDefault(listOf<Long>())
    val ids: Observable<List<Long>> = idsRelay
    /**
     * Emits after each autosave reply has replaced the tree.
     */
    val onSaveSuccess = BehaviorRelay.create<Unit>()

    // A save's reply gives each new chapter its server id in place of its temporary negative one;
    // id paths taken before that still find the chapter through this.
    private val savedIds = mutableMapOf<Long, Long>()

    override fun fetch() {
        chapters.accept(viewData.value!!.chapters)
    }

    fun observeChapter(ids: List<Long>): Observable<Chapter> {
        return chapters.map { chapterList ->
            // Walk down from a virtual root along the id path
            var chapter = Chapter(0, name = "Root", subChapters = chapterList)
            // first throws NoSuchElementException when a path id matches no child, for example
            // after that chapter was deleted.
            ids.forEach { id -> chapter = chapter.subChapters.first { it.id == (savedIds[id] ?: id) } }
            chapter.copy().also { copy ->
                copy.subChapters = copy.subChapters.sortedBy { it.position }
            }
        }.doOnNext {
            // Records the path so that edit methods called without explicit ids act on this level.
            idsRelay.accept(ids)
            currentChapter.accept(it)
        }
    }

    fun getChapter(ids: List<Long>): Chapter {
        var chapter = Chapter(0, name = "Root", subChapters = chapters.value)
        ids.forEach { id -> chapter = chapter.subChapters.first { it.id == (savedIds[id] ?: id) } }
        return chapter.copy().also { copy ->
            copy.subChapters = copy.subChapters.sortedBy { it.position }
        }
    }

    /**
     * Unlike getChapter, this returns the tree's own node, so setting its fields edits
     * chapters.value in place.
     */
    private fun getChapterNotCopy(ids: List<Long>): Chapter {
        var chapter = Chapter(0, name = "Root", subChapters = chapters.value)
        ids.forEach { id -> chapter = chapter.subChapters.first { it.id == (savedIds[id] ?: id) } }
        return chapter
    }


    fun addChapter(chapterName: String, currentIds: List<Long> = idsRelay.value) {
        val currentChapter = getChapter(currentIds)
        // A negative id taken from the current time marks the chapter as unsaved, and mapToEntity
        // sends it as 0. The position places it after the existing children: with two children it
        // gets position 2. The level is the path depth.
        val newChapter = Chapter(
            -System.currentTimeMillis(),
            name = chapterName,
            position = currentChapter.subChapters.size,
            subChapters = emptyList(),
            level = currentIds.size
        )

        val newChapters = currentChapter.subChapters.toMutableList()
        newChapters.add(newChapter)

        editChapters(currentIds, newChapters)
    }

    fun editChaptersSection(ids: List<Long>, dragAndDropList: List<Pair<Int, Int>>) {
        val currentChapter = getChapter(ids)
        var copyChaptersList = currentChapter.subChapters
        // Each pair holds list indexes, applied in order to the list as re-sorted by earlier
        // swaps. Example: positions 0,1,2 with the pair (0,2) become 2,1,0, and the sort reverses
        // the list.
        dragAndDropList.forEach {
            val position1 = it.first
            val position2 = it.second
            val chapter1 = copyChaptersList[position1]
            val chapter2 = copyChaptersList[position2]
            //Swap position
            val position1Id = chapter1.position
            chapter1.position = chapter2.position
            chapter2.position = position1Id
            copyChaptersList = copyChaptersList.sortedBy { it.position }
        }

        editChapters(ids, copyChaptersList)
    }

    fun editChapters(ids: List<Long>, chapters: List<Chapter>) {
        val currentChapter = this.chapters.value
        if (ids.isEmpty())
            this.chapters.accept(chapters)
        else {
            // The root is a new wrapper, but the nodes under it are the live tree. The assignment
            // below therefore edits chapters.value itself, and the same list is emitted again to
            // notify subscribers.
            var chapterToEdit = Chapter(subChapters = currentChapter!!)
            ids.forEach { id -> chapterToEdit = chapterToEdit.subChapters.first { it.id == (savedIds[id] ?: id) } }
            chapterToEdit.subChapters = chapters
            this.chapters.accept(currentChapter)
        }
        // Every edit, including replacing the root list, saves the whole tree at once.
        autoSaveChapter()
    }


    fun editChapterName(
        chapterId: Long,
        chapterName: String
    ) {
        val currentChapter = getChapter(idsRelay.value!!)
        val copyChapters = currentChapter.subChapters
        // An id that is not at the current level changes nothing, yet the list is still saved.
        copyChapters.find { it.id == chapterId }?.name = chapterName
        editChapters(idsRelay.value!!, copyChapters)
    }

    fun editChapterName(chapterIds: List<Long>, chapterName: String) {
        // Renames the live node in place; accepting the unchanged list object again pushes the
        // change to subscribers.
        getChapterNotCopy(chapterIds).name = chapterName
        chapters.accept(chapters.value)
        autoSaveChapter()
    }


    fun deleteChapter(chapterId: Long) {
        val currentChapter = getChapter(idsRelay.value!!)

        val currentChildList = idsRelay.value!!
        val copyChildren = currentChapter.subChapters.toMutableList()
        val index = copyChildren.indexOfFirst { it.id == chapterId }
        // When the id is not found, indexOfFirst gives -1, so nothing is removed but a save still
        // runs.
        if (index in copyChildren.indices)
            copyChildren.removeAt(index)
        editChapters(currentChildList, copyChildren)
    }

    @Deprecated(message = "Unused")
    fun saveChapter(bookId: Long, userId: Long) {
        progressSubscribe(
            bookApi.editChapter(
                EditChapterApiRequest(
                    bookId,
                    userId,
                    chapters.value!!.mapToEntity()
                )
            )
        ) { result ->
            chapters.accept(result.chapters.mapFromEntity())
        }
    }

    private fun autoSaveChapter() {
        progressSubscribe(
            bookApi.editChapter(
                EditChapterApiRequest(
                    viewData.value!!.bookId,
                    preference.user.userId,
                    chapters.value!!.mapToEntity()
                )
            )
        ) { result ->
            val saved = result.chapters.mapFromEntity()
            // Must run before the accept below, because it reads the tree as sent from
            // chapters.value.
            rememberSavedIds(chapters.value!!, saved)
            chapters.accept(saved)
            onSaveSuccess.accept(Unit)
        }
    }

    // The reply lists the chapters in the order they were sent.
    private fun rememberSavedIds(sent: List<Chapter>, saved: List<Chapter>) {
        // zip pairs items by index and stops at the shorter list; children are paired the same way
        // through recursion.
        sent.zip(saved).forEach { (old, new) ->
            if (old.id < 0) savedIds[old.id] = new.id
            rememberSavedIds(old.subChapters, new.subChapters)
        }
    }

    private fun List<Chapter>.mapToEntity(): List<EditChapterEntity> {
        return this.map {
            // Negative ids of unsaved chapters go out as 0.
            EditChapterEntity(
                if (it.id >= 0) it.id else 0,
                it.name,
                subChapters = it.subChapters.mapToEntity()
            )
        }
    }

    private fun List<EditChapterEntity>.mapFromEntity(): List<Chapter> {
        // Positions are reset from the reply's order, running from 0 to n-1 at each level.
        return this.mapIndexed { index, it ->
            Chapter(
                it.id,
                name = it.name,
                subChapters = it.subChapters.mapFromEntity(),
                position = index
            )
        }
    }
}
