/*
 * Shows a paged list of narrators under a parent book screen and keeps it in step with that
 * parent. The parent's search text goes into the view model's keyword, and keyword changes are
 * debounced into a refresh. The parent can also force a fetch directly. Tapping a narrator opens
 * the book filter screen for a result, and an OK result triggers another fetch. The view binding
 * exists only between onViewCreated and onDestroyView.
 */
package com.samsung.blind.ui.home.book.narrator

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.github.judrummer.jxadapter.JxItemType
import com.github.judrummer.jxadapter.JxPaginationAdapter
import com.samsung.blind.R
import com.samsung.blind.data.model.entity.BookFilterProperty
import com.samsung.blind.data.model.entity.UserItem
import com.samsung.blind.databinding.FragmentSimpleListBinding
import com.samsung.blind.ui.RequestCode
import com.samsung.blind.ui.book.listfilter.BookListFilterActivity
import com.samsung.blind.ui.book.listfilter.viewdata.BookListFilterViewData
import com.samsung.blind.ui.home.book.HomeBookFragment
import com.samsung.blind.ui.home.book.HomeBookViewModel
import com.samsung.blind.viewholder.NarratorViewHolder
import com.samsung.common.base.BaseFragment
import com.samsung.common.extension.initScheduler
import java.util.concurrent.TimeUnit

class HomeBookNarratorListFragment : BaseFragment(R.layout.fragment_simple_list) {
    private var _binding: FragmentSimpleListBinding? = null
    /**
     * Throws if read while the view is not created, that is, before onViewCreated or after
     * onDestroyView.
     */
    private val binding: FragmentSimpleListBinding
        get() = _binding!!

    val jxAdapter = JxPaginationAdapter {
        itemTypeList.add(JxItemType(UserItem::class.java) { parent: ViewGroup ->
            // Tapping a narrator opens the book list filtered by that user
            NarratorViewHolder(parent, { narrator: UserItem ->
                baseActivity!!.let {
                    startActivityForResult(
                        Intent(it, BookListFilterActivity::class.java).apply {
                            putExtra(
                                BookListFilterActivity.EXTRA_VIEW_DATA,
                                BookListFilterViewData(
                                    filterId = narrator.id,
                                    filterName = narrator.name,
                                    filterType = BookFilterProperty.USER
                                )
                            )
                        },
                        RequestCode.BOOK_LIST_FILTER
                    )
                }
            })
        })
    }

    val viewModel: HomeBookNarratorListViewModel by injectViewModel<HomeBookNarratorListViewModel>()

    /**
     * The cast assumes this fragment is always hosted by HomeBookFragment, and it fails on first
     * access otherwise.
     */
    val parentViewModel: HomeBookViewModel by lazy {
        (parentFragment as HomeBookFragment).viewModel
    }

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

        // distinctUntilChanged drops repeats of the same text, and debounce waits for 250 ms of
        // quiet. For example, typing "a" then "ab" within 250 ms gives a single refresh for "ab".
        viewModel.keyword.distinctUntilChanged()
            .debounce(250, TimeUnit.MILLISECONDS)
            .initScheduler()
            .run { if (viewModel.alreadyAttachView) skip(1) else this }
            .bindNext { viewModel.refresh() }

        parentViewModel.forceTriggerFetch.bindNext { viewModel.fetch() }
    }

    /**
     * Reached only for OK results, and the list is fetched again whatever the request code.
     */
    override fun onActivityResultOk(requestCode: Int, data: Intent?) {
        super.onActivityResultOk(requestCode, data)
        viewModel.fetch()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
