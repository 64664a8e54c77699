/*
 * Shows a paginated list of books matching one filter, described by a BookListFilterViewData read
 * from the launching intent. onCreate binds the list and refresh layout to the view model's
 * pagination and titles the toolbar with the filter name. It also wires a sort button whose dialog
 * pushes the chosen FilterSort into the view model and refetches. Tapping a book opens its detail
 * screen for result, and an OK return refetches the list and passes RESULT_OK on to this screen's
 * caller.
 */
package com.samsung.blind.ui.book.listfilter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.github.judrummer.jxadapter.JxItemType
import com.github.judrummer.jxadapter.JxPaginationAdapter
import com.samsung.blind.R
import com.samsung.blind.data.model.entity.Book
import com.samsung.blind.data.model.entity.FilterSort
import com.samsung.blind.databinding.ActivityBookListFilterBinding
import com.samsung.blind.ui.RequestCode
import com.samsung.blind.ui.book.detail.BookDetailActivity
import com.samsung.blind.ui.book.listfilter.viewdata.BookListFilterViewData
import com.samsung.blind.viewholder.BookViewHolder
import com.samsung.common.base.BaseActivity
import com.samsung.common.extension.applySystemBarsPadding
import com.samsung.common.extension.jxSetup
import com.samsung.common.extension.setDrawableEnd

class BookListFilterActivity : BaseActivity(R.layout.activity_book_list_filter) {

    companion object {
        const val EXTRA_VIEW_DATA = "EXTRA_VIEW_DATA"
    }

    private lateinit var binding: ActivityBookListFilterBinding

    val viewData by lazy {
        // Non-null asserted, so launching without EXTRA_VIEW_DATA throws on first access, which
        // happens in onCreate.
        intent.getParcelableExtra<BookListFilterViewData>(EXTRA_VIEW_DATA)!!
    }

    val viewModel: BookListFilterViewModel by injectViewModel()

    /**
     * Each Book row's click starts the detail screen for result under RequestCode.BOOK_DETAIL,
     * which onActivityResultOk handles.
     */
    val jxAdapter = JxPaginationAdapter {
        itemTypeList.add(JxItemType(Book::class.java) {
            BookViewHolder(it) { book ->
                startActivityForResult(Intent(this@BookListFilterActivity, BookDetailActivity::class.java).apply {
                    putExtra(BookDetailActivity.EXTRA_BOOK_ID, book.id)
                }, RequestCode.BOOK_DETAIL)
            }
        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBookListFilterBinding.inflate(layoutInflater).apply {
            setContentView(root)
            // The toolbar's parent is typed as a ViewParent, so the type check guards the top
            // system-bar padding call.
            findViewById<View>(R.id.toolbar).parent.let {
                if (it is View) {
                    it.applySystemBarsPadding(applyTop = true)
                }
            }
            contentContainer.applySystemBarsPadding(applyBottom = true)
        }

        setSupportActionBar(binding.toolbar)

        supportActionBar?.title = viewData.filterName

        binding.apply {

            layoutSimpleList.apply {
                rvList.jxSetup(jxAdapter)
            }

            btnBookListFilterSort.setDrawableEnd(R.drawable.ic_arrow_drop_down_primary)
            btnBookListFilterSort.setOnClickListener {
                MaterialDialog.Builder(this@BookListFilterActivity)
                    .title(R.string.home_book_sort)
                    .items(FilterSort.values().map { getString(it.textRes) })
                    .itemsCallback { dialog, itemView, position, text ->
                        viewModel.sort.accept(FilterSort.values()[position])
                        viewModel.fetch()
                    }
                    .show()
            }
            // The relay is a BehaviorRelay holding a current value, so the label can show the sort
            // even before any choice, starting from ASCENDING.
            viewModel.sort.map { it.textRes }.bindNext { btnBookListFilterSort.setText(it) }

            viewModel.bindJxPagination(jxAdapter, layoutSimpleList.rvList, layoutSimpleList.srlList)
        }

        viewModel.error.bindError()

        // Must precede initialFetch, because the view model's fetcher reads filterType and
        // filterId from this object.
        viewModel.viewData = viewData
        viewModel.initialFetch()
    }

    override fun onActivityResultOk(requestCode: Int, data: Intent?) {
        super.onActivityResultOk(requestCode, data)
        when (requestCode) {
            RequestCode.BOOK_DETAIL -> {
                viewModel.fetch()
                setResult(Activity.RESULT_OK)
            }
        }
    }

}
