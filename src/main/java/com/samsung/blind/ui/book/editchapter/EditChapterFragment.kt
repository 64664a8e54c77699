/*
 * Shows the sub-chapters of one chapter, chosen by a path of ids, as a draggable list and lets the
 * user reorder, rename, delete, open or add chapters through dialogs. Adapter callbacks route each
 * gesture to the activity-level EditChapterViewModel. Moves are collected as from/to pairs and
 * sent as one batch when the drag ends. Opening a child replaces this fragment with a new instance
 * whose path has the child's id appended, and each emitted chapter toggles between the list and an
 * empty-state add button.
 */
package com.samsung.blind.ui.book.editchapter

import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.samsung.blind.R
import com.samsung.blind.databinding.FragmentEditChapterBinding
import com.samsung.blind.ui.book.editchapter.draggable.ChapterDragAdapter
import com.samsung.blind.ui.book.editchapter.draggable.SimpleItemTouchHelperCallback
import com.samsung.common.base.BaseFragment
import com.samsung.common.extension.ArgumentsVar
import com.samsung.common.extension.setDrawableStart
import com.samsung.common.extension.transaction
import kotlinx.parcelize.Parcelize

class EditChapterFragment : BaseFragment(R.layout.fragment_edit_chapter) {

    @Parcelize
    data class ViewData(val ids: List<Long>) : Parcelable

    /**
     * Path of chapter ids from the top level down to the chapter shown here; an empty list means
     * the top level. It must be set before the lazy adapter below is first read.
     */
    var viewData: ViewData by ArgumentsVar()
    /**
     * The flag is true only while the path holds fewer than 4 ids, so a path of three ids passes
     * true and a path of four passes false.
     */
    val chapterListAdapter: ChapterDragAdapter by lazy { ChapterDragAdapter(viewData.ids.size < 4) }
    val callback: SimpleItemTouchHelperCallback by lazy { SimpleItemTouchHelperCallback(chapterListAdapter) }
    val touchHelper: ItemTouchHelper by lazy { ItemTouchHelper(callback) }
    /**
     * Holds every move reported since the last drag ended, in the order they happened.
     */
    val dragAndDropList = mutableListOf<Pair<Int, Int>>()

    private var _binding: FragmentEditChapterBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    val viewModel: EditChapterViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentEditChapterBinding.bind(view)

        with(binding.rvEditChapterList) {
            layoutManager = LinearLayoutManager(context)
            adapter = chapterListAdapter
        }

        chapterListAdapter.onStartDrag = { viewHolder ->
            touchHelper.startDrag(viewHolder)
        }
        // Each step of a drag is appended, so moving an item from 0 to 1 and then from 1 to 2
        // stores two pairs in that order.
        chapterListAdapter.onMove = { _, _, from, to ->
            dragAndDropList.add(from to to)
        }
        // The whole batch goes out once the drag ends, then the list is emptied so the next drag
        // starts from nothing.
        chapterListAdapter.onClear = {
            viewModel.editChaptersSection(viewData.ids, dragAndDropList)
            dragAndDropList.clear()
        }
        // A child's full path is this path plus its id, so path [3, 7] and chapter 9 give [3, 7,
        // 9]; the dialog is prefilled with the current name and the entered text is trimmed.
        chapterListAdapter.onClick = { chapter ->
            MaterialDialog.Builder(context!!)
                .title(R.string.edit_chapter_edit_chapter_name)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input(
                    getString(R.string.edit_chapter_hint_chapter_name),
                    viewModel.getChapter(viewData.ids + chapter.id).name
                ) { _, text ->
                    viewModel.editChapterName(viewData.ids + chapter.id, text.toString().trim())
                }
                .negativeText(R.string.cancel)
                .show()
        }
        // Only the chapter id reaches the view model here, not its full path.
        chapterListAdapter.onDelete = { chapter ->
            MaterialDialog.Builder(context!!)
                .title(R.string.edit_chapter_delete_chapter_dialog_title)
                .positiveText(R.string.yes)
                .negativeText(R.string.no)
                .onPositive { _, _ -> viewModel.deleteChapter(chapter.id) }
                .show()
        }
        // Pushes a nested editor for the tapped chapter; the back stack entry returns to this
        // level.
        chapterListAdapter.onEditChapterName = { chapter ->
            fragmentManager?.transaction {
                replace(R.id.contentContainer, EditChapterFragment().apply {
                    viewData = ViewData(this@EditChapterFragment.viewData.ids + chapter.id)
                })
                addToBackStack(null)
            }
        }

        // Without this attachment, startDrag has no effect and the touch callback never receives
        // gestures.
        touchHelper.attachToRecyclerView(binding.rvEditChapterList)

        // Every emission replaces the adapter items and decides which of the two views is shown.
        viewModel.observeChapter(viewData.ids).bindNext {
            chapterListAdapter.items = it.subChapters

            if (it.subChapters.isEmpty()) {
                binding.btnEmptyAddChapter.visibility = View.VISIBLE
                binding.rvEditChapterList.visibility = View.GONE
            } else {
                binding.btnEmptyAddChapter.visibility = View.GONE
                binding.rvEditChapterList.visibility = View.VISIBLE
            }
        }

        binding.btnEmptyAddChapter.setOnClickListener {
            // The title depends on the level: top level adds a chapter, deeper levels add a
            // sub-chapter; only the trimmed name is passed on.
            MaterialDialog.Builder(context!!)
                .title(if (viewData.ids.isEmpty()) R.string.edit_chapter_add_chapter else R.string.edit_chapter_add_sub_chapter)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input(
                    R.string.edit_chapter_hint_chapter_name,
                    R.string.empty_string
                ) { _, text ->
                    viewModel.addChapter(text.trim().toString())
                }
                .negativeText(R.string.cancel)
                .show()
        }
        binding.btnEmptyAddChapter.setDrawableStart(R.drawable.ic_add_white_24dp, R.color.white)
        binding.btnEmptyAddChapter.setText(
            if (viewData.ids.isEmpty()) {
                R.string.edit_chapter_empty_message_add_chapter
            } else {
                R.string.edit_chapter_empty_message_add_subchapter
            }
        )
    }

    /**
     * Looks up the chapter at this fragment's own path and returns its name.
     */
    fun getFragmentName(): String = viewModel.getChapter(viewData.ids).name

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding onto destroyed views.
        _binding = null
    }
}
