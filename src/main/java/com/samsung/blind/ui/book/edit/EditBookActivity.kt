/*
 * Lets the user edit an existing book. It reads the BookDetail from the launching intent, fills
 * the form with that book's current values and, on submit, passes the field texts to
 * EditBookViewModel.submitEdit. The view model's progress and error streams are bound through the
 * base activity. When editSuccess emits, the activity returns RESULT_OK and closes, so a caller
 * must put a BookDetail under EXTRA_BOOK.
 */
package com.samsung.blind.ui.book.edit

import android.os.Bundle
import android.view.View
import com.samsung.blind.R
import com.samsung.blind.data.model.entity.BookDetail
import com.samsung.blind.databinding.ActivityEditBookBinding
import com.samsung.common.base.BaseActivity
import com.samsung.common.extension.applySystemBarsPadding
import com.samsung.common.extension.textStringTrim

class EditBookActivity : BaseActivity(R.layout.activity_edit_book) {

    companion object {
        const val EXTRA_BOOK = "EXTRA_BOOK"
    }

    private lateinit var binding: ActivityEditBookBinding

    /**
     * This is read on first access. The !! throws if the intent has no book under EXTRA_BOOK.
     */
    val book by lazy {
        intent.getParcelableExtra<BookDetail>(EXTRA_BOOK)!!
    }

    val viewModel: EditBookViewModel by injectViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditBookBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (findViewById<View>(R.id.toolbar).parent as? View)?.applySystemBarsPadding(applyTop = true)
        binding.contentContainer.applySystemBarsPadding(isConsume = true)
        setSupportActionBar(binding.toolbar)
        binding.etEditBookName.setText(book.name)
        binding.etEditBookAuthor.setText(book.authorName)
        binding.etEditBookDetail.setText(book.detail)
        binding.etEditBookPublisher.setText(book.publisherName)
        binding.etEditBookTransalator.setText(book.translatorName)
        // The page count is shown as text. On submit, any entry that does not parse as an Int
        // becomes 0.
        binding.etEditBookNumPage.setText(book.page.toString())
        binding.swBookSetting.isChecked = book.isPublicBook

        viewModel.progress.bindDialog()
        viewModel.error.bindError()

        binding.btnSubmitEditBook.setOnClickListener {
            // Only the name is required. A blank name shows a message and sends no request.
            if (binding.etEditBookName.textStringTrim.isBlank()) {
                snackBar(R.string.create_book_required_name)
                return@setOnClickListener
            }
            val name = binding.etEditBookName.textStringTrim
            val author = binding.etEditBookAuthor.textStringTrim
            val detail = binding.etEditBookDetail.textStringTrim
            val publisher = binding.etEditBookPublisher.textStringTrim
            val translator = binding.etEditBookTransalator.textStringTrim
            // Unparsable or empty input falls back to 0; for example, "12a" gives 0.
            val numPage = binding.etEditBookNumPage.textStringTrim.toIntOrNull() ?: 0
            val isPublic = binding.swBookSetting.isChecked
            // The arguments follow the view model's parameter order, which differs from the API's
            // order. The id and categoryId come unchanged from the original book.
            viewModel.submitEdit(
                book.id,
                name,
                detail,
                isPublic,
                translator,
                publisher,
                author,
                numPage,
                book.categoryId
            )
        }

        // The result tells the caller that the edit was accepted, so it can react.
        viewModel.editSuccess.bindNext {
            setResult(RESULT_OK)
            finish()
        }
    }
}
