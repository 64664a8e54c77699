/*
 * Collects a new book's details in a form and asks the view model to create it, returning the new
 * id to the caller. The form can be prefilled from a book fetched by ISBN (typed or scanned on the
 * barcode screen) or picked from a name-search list. Both sources feed the seEdBook stream, which
 * overwrites the fields. Submitting first validates, then runs a duplicate check. Its response,
 * after an optional confirmation dialog, leads to createBook, and a creatBookSuccess emission
 * closes the screen.
 */
package com.samsung.blind.ui.book.create

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import com.afollestad.materialdialogs.MaterialDialog
import com.samsung.blind.R
import com.samsung.blind.data.model.entity.BookCategory
import com.samsung.blind.data.model.entity.SeEdBook
import com.samsung.blind.databinding.ActivityCreateBookBinding
import com.samsung.blind.ui.RequestCode
import com.samsung.blind.ui.barcode.BarcodeActivity
import com.samsung.blind.ui.book.create.seedbooklist.SeEdBookListActivity
import com.samsung.common.base.BaseActivity
import com.samsung.common.extension.applySystemBarsPadding
import com.samsung.common.extension.getText
import com.samsung.common.extension.onImeAction
import com.samsung.common.extension.setDrawableEnd
import com.samsung.common.extension.textString
import com.samsung.common.extension.textStringTrim
import com.samsung.common.extension.yesnoDialog

class CreateBookActivity :
    BaseActivity(R.layout.activity_create_book) {
    companion object {
        /**
         * Key under which the created book's id goes into the result intent sent back with
         * RESULT_OK.
         */
        const val RETURN_EXTRA_BOOK_ID: String = "RETURN_EXTRA_BOOK_ID"
    }

    val viewModel by injectViewModel<CreateBookViewModel>()
    private lateinit var binding: ActivityCreateBookBinding

    val settings = listOf(R.string.book_public, R.string.book_private)
    val settingImages = listOf(R.drawable.ic_public, R.drawable.ic_private)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateBookBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (findViewById<View>(R.id.toolbar).parent as? View)?.applySystemBarsPadding(applyTop = true)
        // The toolbar's parent gets top system-bar padding and the content container gets bottom
        // padding, so both edges clear the system bars.
        binding.contentContainer.applySystemBarsPadding(applyBottom = true)

        setSupportActionBar(binding.toolbar)

        binding.btnBookCategory.setDrawableEnd(
            R.drawable.ic_arrow_drop_down_primary,
            R.color.white
        )

        // The scanned code comes back through onActivityResultOk under BAR_CODE, which then
        // fetches by ISBN.
        binding.btnScanISBN.setOnClickListener {
            startActivityForResult(
                Intent(this, BarcodeActivity::class.java),
                RequestCode.BAR_CODE
            )
        }
        binding.btnSearchISBN.setOnClickListener {
            viewModel.fetchSeEdBookByISBN(binding.etISBN.text.toString())
        }

        binding.btnBookCategory.setOnClickListener {
            // take(1) reads the current category list once per click, so repeated clicks don't
            // stack subscriptions. list[i] indexes the same list the names were built from, so
            // dialog positions line up with categories.
            viewModel.categories
                .take(1)
                .bindNext { list: List<BookCategory> ->
                    val names = list.map { it.name }
                    MaterialDialog.Builder(this)
                        .title(R.string.home_book_category)
                        .items(names)
                        .itemsCallback { _, _, i, _ ->
                            viewModel.category.accept(list[i])
                        }.show()
                }
        }

        binding.btnSearchBookName.setOnClickListener {
            startBookList()
        }

        binding.etBookName.onImeAction(EditorInfo.IME_ACTION_GO) {
            startBookList()
        }

        binding.etISBN.onImeAction(EditorInfo.IME_ACTION_SEARCH) {
            viewModel.fetchSeEdBookByISBN(binding.etISBN.text.toString())
        }

        // Each emitted book, whether fetched by ISBN or picked from the list, overwrites these
        // fields. Authors or translators absent as a list show "-", and the chapter count is left
        // untouched.
        viewModel.seEdBook.bindNext { book ->
            binding.etISBN.setText(book.itemISBN)
            binding.etBookName.setText(book.itemName)
            binding.etBookDetail.setText(book.itemExcerpt)
            binding.etAuthor.setText(book.authors?.mapNotNull { it.authorName }?.getText() ?: "-")
            binding.etTranslator.setText(
                book.translators?.mapNotNull { it.translatorName }?.getText() ?: "-"
            )
            binding.etPublisher.setText(book.publisher)
            binding.etNumberOfPages.setText(book.page.toString())
        }

        binding.btnSubmitCreateBook.setOnClickListener {
            // Checks run in order: a blank trimmed name first, then a category id of -1, which
            // marks that no category has been chosen yet. The !! requires category to already hold
            // a value.
            if (binding.etBookName.textStringTrim.isBlank()) {
                snackBar(R.string.create_book_required_name)
            } else if (viewModel.category.value!!.id == -1L) {
                snackBar(R.string.create_book_required_category)
            } else {
                viewModel.checkDuplicateBook(
                    binding.etISBN.textStringTrim,
                    binding.etBookName.textStringTrim
                )
            }
        }

        viewModel.progress.bindDialog()
        viewModel.error.bindError()
        // On success the new book id is returned with RESULT_OK and the activity finishes.
        viewModel.creatBookSuccess.bindNext { response ->
            val intent = Intent()
            intent.putExtra(RETURN_EXTRA_BOOK_ID, response.id)
            setResult(RESULT_OK, intent)
            finish()
        }

        // A duplicated response asks for confirmation before creating. The dialog text names the
        // book-name clash when any name match exists and falls back to the ISBN message otherwise.
        // A non-duplicated response creates straight away.
        viewModel.duplicateBook.bindNext { response ->
            if (response.isDuplicated) {
                yesnoDialog(
                    if (response.totalExistBookName > 0) {
                        R.string.create_book_duplicate_book_name_dialog
                    } else {
                        R.string.create_book_duplicate_book_isbn_dialog
                    }
                ) {
                    createBook()
                }
            } else {
                createBook()
            }
        }

        // The button label shows the select-category prompt while the id is -1 and the category
        // name otherwise.
        viewModel.category
            .map { category ->
                if (category.id == -1L) {
                    getString(R.string.select_category)
                } else {
                    category.name
                }
            }.bindNext { binding.btnBookCategory.text = it }
    }

    /**
     * Gathers trimmed field values and calls viewModel.createBook. It is reached only from the
     * duplicate-check response.
     */
    fun createBook() {
        val itemISBN = viewModel.seEdBook.value?.itemISBN

        // The fetched book's content is only used while the ISBN field still matches it
        val items = viewModel.seEdBook.value?.run {
            if (binding.etISBN.textStringTrim == itemISBN) {
                // Blank lines are dropped, so content "a\n\nb\n" yields ["a", "b"].
                content?.split("\n")?.filter { !it.isBlank() } ?: emptyList()
            } else {
                emptyList()
            }
        } ?: emptyList()

        viewModel.createBook(
            binding.etISBN.textStringTrim,
            binding.etBookName.textStringTrim,
            binding.etBookDetail.textStringTrim,
            binding.etAuthor.textStringTrim,
            binding.etPublisher.textStringTrim,
            binding.etTranslator.textStringTrim,
            binding.etNumberOfPages.textStringTrim.toIntOrNull() ?: 0,
            binding.etNumberOfChapters.textStringTrim.toIntOrNull() ?: 0,
            items,
            binding.swBookSetting.isChecked
        )
    }

    /**
     * Opens the name-search list with the untrimmed book-name text as its query. The chosen book
     * returns under SE_ED_BOOK.
     */
    private fun startBookList() {
        startActivityForResult(
            Intent(this, SeEdBookListActivity::class.java)
                .apply {
                    putExtra(
                        SeEdBookListActivity.EXTRA_BOOK_NAME,
                        binding.etBookName.textString
                    )
                },
            RequestCode.SE_ED_BOOK
        )
    }

    override fun onActivityResultOk(requestCode: Int, data: Intent?) {
        super.onActivityResultOk(requestCode, data)
        // RequestCode.BAR_CODE and RequestCode.SE_ED_BOOK must match those passed when the barcode
        // and book-list screens are launched.
        when (requestCode) {
            RequestCode.BAR_CODE -> {
                data?.run {
                    // The !! requires the barcode screen's result to carry EXTRA_BARCODE.
                    val barcode = getStringExtra(BarcodeActivity.EXTRA_BARCODE)!!
                    viewModel.fetchSeEdBookByISBN(barcode)
                }
            }

            RequestCode.SE_ED_BOOK -> {
                // A picked book is pushed into seEdBook, so it fills the form the same way an ISBN
                // fetch does, and createBook later reads its content.
                data?.getParcelableExtra<SeEdBook>(SeEdBookListActivity.RETURN_EXTRA_BOOK)
                    ?.run { viewModel.seEdBook.accept(this) }
            }
        }
    }
}
