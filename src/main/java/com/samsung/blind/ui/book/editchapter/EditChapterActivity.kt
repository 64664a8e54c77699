/*
 * Runs the chapter-editing screen: the intent's view data is handed once to the view model, which
 * drives the buttons through its streams. The first EditChapterFragment is added only when the
 * view model is not yet attached. After that, every fragment back-stack change updates the
 * breadcrumb toolbar, and popping a crumb pops the back stack, so the two stay in step. Add and
 * rename dialogs pass trimmed text to the view model, and a successful save sets RESULT_OK for the
 * caller.
 */
package com.samsung.blind.ui.book.editchapter

import android.app.Activity
import android.os.Bundle
import android.text.InputType
import androidx.core.view.isInvisible
import androidx.fragment.app.FragmentManager
import com.afollestad.materialdialogs.MaterialDialog
import com.rokpetek.breadcrumbtoolbar.BreadcrumbToolbar
import com.rokpetek.breadcrumbtoolbar.BreadcrumbToolbarItem
import com.samsung.blind.R
import com.samsung.blind.databinding.ActivityEditChapterBinding
import com.samsung.blind.ui.book.editchapter.viewdata.EditChapterExtraViewData
import com.samsung.common.base.BaseActivity
import com.samsung.common.extension.applySystemBarsPadding
import com.samsung.common.extension.transaction

class EditChapterActivity : BaseActivity(R.layout.activity_edit_chapter),
    FragmentManager.OnBackStackChangedListener, BreadcrumbToolbar.BreadcrumbToolbarListener {

    private lateinit var binding: ActivityEditChapterBinding
    /**
     * Read from the intent on first access; it is null if the extra was not supplied.
     */
    val viewData by lazy {
        intent.getParcelableExtra<EditChapterExtraViewData>(
            EXTRA_VIEW_DATA
        )
    }

    // The view model instance is resolved from the DI container
    val viewModel: EditChapterViewModel by injectViewModel()

    companion object {
        const val EXTRA_VIEW_DATA = "EXTRA_VIEW_DATA"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditChapterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.breadcrumbToolbar.applySystemBarsPadding(applyTop = true)
        binding.contentContainer.applySystemBarsPadding(applyBottom = true)
        setSupportActionBar(binding.breadcrumbToolbar)

        binding.breadcrumbToolbar.setBreadcrumbToolbarListener(this)

        supportFragmentManager.addOnBackStackChangedListener(this)

        // Skipping this block when the view model is already attached avoids pushing the view data
        // again, refetching and adding a second root fragment.
        if (!viewModel.alreadyAttachView) {
            viewModel.viewData.accept(viewData)
            viewModel.initialFetch()

            supportFragmentManager.transaction {
                add(R.id.contentContainer, EditChapterFragment().apply {
                    // The root fragment starts with an empty list.
                    viewData = EditChapterFragment.ViewData(emptyList())
                })
            }
        }

        viewModel.progress.bindDialog()
        viewModel.error.bindError()

        // An id of 0 marks the top level: renaming is hidden there and the add button reads "add
        // chapter"; any other id gives "add sub chapter".
        viewModel.currentChapter.bindNext {
            with(binding.btnEditChapterName) {
                isInvisible = it.id == 0L
            }
            with(binding.btnAddChapter) {
                setText(if (it.id == 0L) R.string.edit_chapter_add_chapter else R.string.edit_chapter_add_sub_chapter)
            }
        }

        viewModel.ids.bindNext {
            with(binding.btnAddChapter) {
                // Once ids holds four or more entries, no further level can be added. For example,
                // three entries still show the button and four hide it.
                isInvisible = it.size >= 4
            }
        }

        // Only the result is set here; the activity stays open, so the caller sees OK whenever the
        // user later leaves.
        viewModel.onSaveSuccess.bindNext {
            setResult(Activity.RESULT_OK)
        }

        with(binding.btnAddChapter) {
            setOnClickListener {
                // Read at click time, so the dialog title matches the level being shown now.
                val isChapter = viewModel.currentChapter.value.id == 0L
                MaterialDialog.Builder(this@EditChapterActivity)
                    .title(if (isChapter) R.string.edit_chapter_add_chapter else R.string.edit_chapter_add_sub_chapter)
                    .inputType(InputType.TYPE_CLASS_TEXT)
                    .input(
                        R.string.edit_chapter_hint_chapter_name,
                        R.string.empty_string
                    ) { _, input ->
                        viewModel.addChapter(input!!.trim().toString())
                    }
                    .negativeText(R.string.cancel)
                    .show()
            }
        }
        with(binding.btnEditChapterName) {
            setOnClickListener {
                viewModel.currentChapter.value?.let { chapter ->
                    MaterialDialog.Builder(this@EditChapterActivity)
                        .title(R.string.edit_chapter_edit_chapter_name)
                        .inputType(InputType.TYPE_CLASS_TEXT)
                        .input(
                            getString(R.string.edit_chapter_hint_chapter_name),
                            chapter.name
                        ) { _, input ->
                            viewModel.editChapterName(
                                viewModel.ids.blockingFirst(),
                                input.toString().trim()
                            )
                            // Replaces the last crumb with the new name so the toolbar reflects
                            // the rename without touching the back stack.
                            binding.breadcrumbToolbar.removeItem()
                            binding.breadcrumbToolbar.addItem(BreadcrumbToolbarItem(input.toString().trim()))
                        }
                        .negativeText(R.string.cancel)
                        .show()
                }
            }
        }

        with(binding.btnCancel) {
            setOnClickListener {
                // Leaves without setting a result unless a save has already succeeded.
                finish()
            }
        }
    }

    override fun onBreadcrumbToolbarEmpty() {}

    override fun onBreadcrumbToolbarItemPop(stackSize: Int) {
        // Pops the back stack synchronously, so onBackStackChanged runs with the new count before
        // this returns.
        supportFragmentManager.popBackStackImmediate()
    }

    override fun getFragmentName(): String? {
        val fragment =
            supportFragmentManager.findFragmentById(R.id.contentContainer) as EditChapterFragment
        return fragment.getFragmentName()
    }

    override fun onBackStackChanged() {
        // The toolbar receives the current back-stack depth so it can match its crumbs to it.
        binding.breadcrumbToolbar.onBreadcrumbAction(supportFragmentManager.backStackEntryCount)
    }

    override fun onDestroy() {
        // Unregistered before super so no back-stack callback reaches this activity's binding
        // during teardown.
        supportFragmentManager.removeOnBackStackChangedListener(this)

        super.onDestroy()
    }
}
