/*
 * Shows a paged list of books searched by name and returns the one the user picks to the calling
 * screen. The search text feeds the view model's bookName relay, and distinct, debounced changes
 * call refresh. Tapping a row starts an ISBN lookup. When bookWithContent emits, the keyboard is
 * hidden, the book goes into the result intent under RETURN_EXTRA_BOOK, and the screen finishes.
 */
package com.samsung.blind.ui.book.create.seedbooklist

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.github.judrummer.jxadapter.JxItemType
import com.github.judrummer.jxadapter.JxPaginationAdapter
import com.samsung.blind.R
import com.samsung.blind.data.model.entity.SeEdBook
import com.samsung.blind.databinding.ActivitySearchListBinding
import com.samsung.common.base.BaseActivity
import com.samsung.common.extension.applySystemBarsPadding
import com.samsung.common.extension.initScheduler
import com.samsung.common.extension.onImeAction
import com.samsung.common.extension.onTextChange
import com.samsung.common.extension.textString
import com.samsung.blind.viewholder.SeEdBookItemViewHolder
import java.util.concurrent.TimeUnit

class SeEdBookListActivity :
    BaseActivity(R.layout.activity_search_list) {

    private lateinit var binding: ActivitySearchListBinding

    val jxAdapter: JxPaginationAdapter =
        JxPaginationAdapter {
            // A row click does not return its item directly. It fetches the full record by the
            // clicked item's itemISBN, and the result arrives later on bookWithContent.
            itemTypeList.add(JxItemType(SeEdBook::class.java) { SeEdBookItemViewHolder(it) { viewModel.fetchBookByISBN(it.itemISBN) } })
        }

    val bookName by lazy { intent.getStringExtra(EXTRA_BOOK_NAME) }

    val viewModel: SeEdBookListViewModel by injectViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (findViewById<View>(R.id.toolbar).parent as? View)?.applySystemBarsPadding(
            applyTop = true
        )
        binding.contentContainer.applySystemBarsPadding(
            applyLeft = true
        )

        setSupportActionBar(binding.toolbar)

        with(viewModel) {
            bindJxPagination(
                adapter = jxAdapter,
                recyclerView = binding.layoutSimpleList.rvList,
                swipeRefreshLayout = binding.layoutSimpleList.srlList
            )
            error.bindError()
            progress.bindDialog()

            // The relay is seeded before onTextChange is registered, so this setText does not go
            // back through the listener.
            this.bookName.accept(this@SeEdBookListActivity.bookName)
            binding.etSearch.setText(this@SeEdBookListActivity.bookName)

            with(binding.etSearch) {
                onTextChange {
                    viewModel.bookName.accept(textString)
                }
            }

            with(binding.etSearch) {
                // Search only hides the keyboard, because text changes already trigger the reload.
                onImeAction(EditorInfo.IME_ACTION_SEARCH) {
                    inputMethodManager.hideSoftInputFromWindow(
                        binding.etSearch.windowToken,
                        0
                    )
                }
            }

            binding.ivSearchClear.setOnClickListener {
                // Clearing passes through onTextChange, so the relay receives an empty name and
                // the list refreshes with it.
                binding.etSearch.setText("", TextView.BufferType.EDITABLE)
            }

            // For example, typing "ab" quickly gives a single refresh for "ab" once 250 ms pass
            // with no change. Retyping the same text causes no refresh.
            this.bookName.distinctUntilChanged()
                .debounce(250, TimeUnit.MILLISECONDS)
                .initScheduler()
                .run {
                    // When alreadyAttachView is true, the first debounced value is dropped. That
                    // value is the name the relay already held.
                    if (alreadyAttachView) skip(1) else this
                }
                .bindNext {
                    refresh()
                }

            bookWithContent.bindNext { seEdBook ->
                inputMethodManager.hideSoftInputFromWindow(
                    binding.etSearch.windowToken,
                    0
                )
                val intent = Intent()
                intent.putExtra(RETURN_EXTRA_BOOK, seEdBook)
                // The caller reads the book from RETURN_EXTRA_BOOK with RESULT_OK.
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    companion object {
        const val EXTRA_BOOK_NAME = "EXTRA_BOOK_NAME"
        const val RETURN_EXTRA_BOOK = "RETURN_EXTRA_BOOK"
    }

}
