/*
 * Shows a paginated, filterable list of books inside a HomeBookFragment. The adapter renders Book
 * items and opens the detail screen on tap, while the view model fills the list and refresh views
 * it is given. Keyword comes from the parent view model's text changes, and category and sort come
 * from dialogs; their combined values trigger a refresh. The parent's force trigger and any OK
 * activity result call fetch instead. The binding exists only between onViewCreated and
 * onDestroyView.
 */
package com.samsung.blind.ui.home.book.book

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.afollestad.materialdialogs.MaterialDialog
import com.github.judrummer.jxadapter.JxItemType
import com.github.judrummer.jxadapter.JxPaginationAdapter
import com.samsung.blind.R
import com.samsung.blind.data.model.entity.Book
import com.samsung.blind.data.model.entity.BookSort
import com.samsung.blind.databinding.FragmentHomeBookBookListBinding
import com.samsung.blind.ui.RequestCode
import com.samsung.blind.ui.book.detail.BookDetailActivity
import com.samsung.blind.ui.home.book.HomeBookFragment
import com.samsung.blind.ui.home.book.HomeBookViewModel
import com.samsung.blind.viewholder.BookViewHolder
import com.samsung.common.base.BaseFragment
import com.samsung.common.extension.initScheduler
import com.samsung.common.extension.setDrawableEnd
import io.reactivex.Observable
import org.kodein.di.instance
import java.util.concurrent.TimeUnit

class HomeBookBookListFragment :
    BaseFragment(R.layout.fragment_home_book_book_list) {

    /**
     * Each Book row gets a BookViewHolder whose click starts the detail screen for a result,
     * passing the book id; that result returns through onActivityResultOk.
     */
    val jxAdapter = JxPaginationAdapter {

        itemTypeList.add(JxItemType(Book::class.java) { parent: ViewGroup ->
            BookViewHolder(parent) { book ->
                val hostActivity = baseActivity!!
                val intent = Intent(hostActivity, BookDetailActivity::class.java)
                intent.putExtra(BookDetailActivity.EXTRA_BOOK_ID, book.id)
                startActivityForResult(intent, RequestCode.BOOK_DETAIL)
            }
        })

    }

    val viewModel: HomeBookBookListViewModel by lazy {
        // View model instance is resolved from the DI container
        ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            // Ignores modelClass and returns the DI instance, so the cast holds only when
            // HomeBookBookListViewModel is requested.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val prop: HomeBookBookListViewModel by instance()
                @Suppress("UNCHECKED_CAST")
                return prop as T
            }
        }).get(HomeBookBookListViewModel::class.java)
    }

    /**
     * The first access throws unless the parent fragment is a HomeBookFragment.
     */
    val parentViewModel: HomeBookViewModel by lazy {
        (parentFragment as HomeBookFragment).viewModel
    }

    private var _binding: FragmentHomeBookBookListBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding view
        _binding = FragmentHomeBookBookListBinding.bind(view)

        // View observable
        with(viewModel) {
            bindJxPagination(
                jxAdapter,
                binding.layoutSimpleList.rvList,
                binding.layoutSimpleList.srlList
            )

            error.bindError()
        }

        with(binding) {
            btnHomeBookCategory.setDrawableEnd(R.drawable.ic_arrow_drop_down_primary)
            btnHomeBookSort.setDrawableEnd(R.drawable.ic_arrow_drop_down_primary)

            btnHomeBookCategory.setOnClickListener {
                // take(1) reads the category list once per click; without it, each later emission
                // would open another dialog.
                viewModel.categories.take(1).bindNext {
                    val categoryList = it.map { category -> category.name }
                    // The picked index maps back into the same list the names came from, so the
                    // dialog order matches the categories.
                    MaterialDialog.Builder(context!!)
                        .title(R.string.home_book_category)
                        .items(categoryList)
                        .itemsCallback { _, _, index, _ ->
                            viewModel.category.accept(it[index])
                        }
                        .show()
                }
            }
            btnHomeBookSort.setOnClickListener {
                val builder = MaterialDialog.Builder(context!!)
                    .title(R.string.home_book_sort)
                // Entries follow BookSort.values() order, so index 1 maps back to the second
                // constant through values()[index].
                val sortList = BookSort.values().map { sort -> getString(sort.textRes) }
                builder.items(sortList)
                    .itemsCallback { _, _, index, _ ->
                        viewModel.sort.accept(BookSort.values()[index])
                    }
                    .show()
            }

            // State view
            viewModel.sort.map { it.textRes }.bindNext {
                // Button labels follow the current sort and category, including choices made in
                // the dialogs.
                btnHomeBookSort.setText(it)
            }
            viewModel.category.map { it.name }.bindNext {
                btnHomeBookCategory.setText(it)
            }

        }

        // Send event to view model
        with(viewModel) {
            parentViewModel.onTextChange.bindNext {
                keyword.accept(it)
            }

            // Any change to keyword, category or sort emits the combined list. Identical
            // combinations are dropped, and debounce waits for 250 ms of quiet, so typing three
            // letters quickly yields one refresh. When alreadyAttachView is true, the first
            // emission is skipped.
            Observable.combineLatest(listOf(keyword, category, sort)) {
                it
            }.distinctUntilChanged()
                .debounce(250L, TimeUnit.MILLISECONDS)
                .initScheduler()
                .skip(if (alreadyAttachView) 1L else 0L)
                .bindNext {
                    refresh()
                }

        }

        // Lets the parent request a fetch without any filter change.
        parentViewModel.forceTriggerFetch.bindNext {
            viewModel.fetch()
        }

    }

    override fun onActivityResultOk(requestCode: Int, data: Intent?) {
        super.onActivityResultOk(requestCode, data)

        // Any OK result refetches, whatever the request code, including BOOK_DETAIL from the detail
        // screen.
        viewModel.fetch()

    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clean View
        _binding = null

    }

}
