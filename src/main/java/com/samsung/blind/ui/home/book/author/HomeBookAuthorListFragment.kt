/*
 * Shows a paged, searchable list of authors inside the parent book screen. Text changes from the
 * parent's view model are pushed into this view model's keyword relay, and each distinct keyword,
 * once typing has paused, triggers a refresh. The parent's force-trigger stream and an OK result
 * from the filter screen trigger a fetch instead. Tapping an author opens the book list filter
 * screen with a request code, and its result comes back through onActivityResultOk. The binding
 * exists only between onViewCreated and onDestroyView.
 */
package com.samsung.blind.ui.home.book.author

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.github.judrummer.jxadapter.JxItemType
import com.github.judrummer.jxadapter.JxPaginationAdapter
import com.samsung.blind.R
import com.samsung.blind.data.model.entity.Author
import com.samsung.blind.data.model.entity.BookFilterProperty
import com.samsung.blind.databinding.FragmentSimpleListBinding
import com.samsung.blind.ui.RequestCode
import com.samsung.blind.ui.book.listfilter.BookListFilterActivity
import com.samsung.blind.ui.book.listfilter.viewdata.BookListFilterViewData
import com.samsung.blind.ui.home.book.HomeBookFragment
import com.samsung.blind.viewholder.AuthorViewHolder
import com.samsung.common.base.BaseFragment
import com.samsung.common.extension.initScheduler
import java.util.concurrent.TimeUnit
import org.kodein.di.instance

class HomeBookAuthorListFragment :
    BaseFragment(R.layout.fragment_simple_list) {

    private var _binding: FragmentSimpleListBinding? = null
    /**
     * Throws if read outside the onViewCreated to onDestroyView window, because _binding is null
     * there.
     */
    private val binding get() = _binding!!

    val jxAdapter = JxPaginationAdapter {
        itemTypeList.add(
            JxItemType(
                Author::class.java,
                {
                    // Each tapped author becomes filter view data made of its id, its name and the
                    // AUTHOR property, so the filter screen lists that author's books.
                    AuthorViewHolder(it) { author ->
                        Intent(context, BookListFilterActivity::class.java).apply {
                            putExtra(
                                BookListFilterActivity.EXTRA_VIEW_DATA,
                                BookListFilterViewData(
                                    author.id,
                                    author.name,
                                    BookFilterProperty.AUTHOR
                                )
                            )
                        }.also { intent -> startActivityForResult(intent, RequestCode.BOOK_LIST_FILTER) }
                    }
                }
            )
        )
    }

    val viewModel by lazy {
        ViewModelProviders.of(
            this,
            object : ViewModelProvider.Factory {
                // The factory ignores modelClass and returns the injected instance, so it only
                // fits HomeBookAuthorListViewModel.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val prop: HomeBookAuthorListViewModel by instance()
                    @Suppress("UNCHECKED_CAST")
                    return prop as T
                }
            }
        ).get(HomeBookAuthorListViewModel::class.java)
    }

    /**
     * Assumes the host is a HomeBookFragment; any other parent makes the cast throw on first
     * access.
     */
    val parentViewModel by lazy { (parentFragment as HomeBookFragment).viewModel }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentSimpleListBinding.bind(view)

        viewModel.bindJxPagination(
            jxAdapter,
            binding.layoutSimpleList.rvList,
            binding.layoutSimpleList.srlList
        )
        viewModel.error.bindError()

        parentViewModel.onTextChange.bindNext { viewModel.keyword.accept(it) }

        // Typing "a" then "ab" within 250 ms yields one refresh for "ab"; an identical keyword
        // repeated in a row is dropped before the debounce.
        viewModel.keyword.distinctUntilChanged()
            .debounce(250, TimeUnit.MILLISECONDS)
            .initScheduler()
            .run {
                // The relay replays its last keyword when the view is re-attached
                if (viewModel.alreadyAttachView) skip(1) else this@run
            }
            .bindNext { viewModel.refresh() }

        parentViewModel.forceTriggerFetch.bindNext { viewModel.fetch() }
    }

    override fun onActivityResultOk(requestCode: Int, data: Intent?) {
        super.onActivityResultOk(requestCode, data)
        // The requestCode is not checked here, so any OK result reloads the list.
        viewModel.fetch()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view be collected while the fragment itself lives
        // on.
        _binding = null
    }
}
