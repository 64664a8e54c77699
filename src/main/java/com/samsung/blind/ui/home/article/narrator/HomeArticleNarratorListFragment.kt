/*
 * Shows a paged list of narrators and reloads it as the search text typed in the parent screen
 * changes. Text from the parent view model goes into this screen's keyword relay, which is
 * deduplicated and debounced before each refresh. Tapping a narrator opens the article filter
 * screen for that user, and an OK result from it triggers a fetch.
 */
package com.samsung.blind.ui.home.article.narrator

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.github.judrummer.jxadapter.JxItemType
import com.github.judrummer.jxadapter.JxPaginationAdapter
import com.samsung.blind.R
import com.samsung.blind.data.model.entity.UserItem
import com.samsung.blind.databinding.FragmentSimpleListBinding
import com.samsung.blind.ui.RequestCode
import com.samsung.blind.ui.article.listfilter.ArticleListFilterActivity
import com.samsung.blind.ui.article.listfilter.viewdata.ArticleListFilterViewData
import com.samsung.blind.ui.home.article.HomeArticleFragment
import com.samsung.blind.ui.home.article.HomeArticleViewModel
import com.samsung.blind.viewholder.NarratorViewHolder
import com.samsung.common.base.BaseFragment
import com.samsung.common.extension.initScheduler

import java.util.concurrent.TimeUnit

class HomeArticleNarratorListFragment : BaseFragment(R.layout.fragment_simple_list) {

    private var _binding: FragmentSimpleListBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView, because _binding is null outside that
     * window and reading it throws.
     */
    private val binding: FragmentSimpleListBinding get() = _binding!!

    val viewModel: HomeArticleNarratorListViewModel by injectViewModel()

    /**
     * Resolved on first use. The parent fragment must be a HomeArticleFragment, or the cast
     * throws.
     */
    val parentViewModel: HomeArticleViewModel by lazy {
        (parentFragment as HomeArticleFragment).viewModel
    }

    val jxAdapter = JxPaginationAdapter {
        itemTypeList.add(JxItemType(UserItem::class.java) { parent ->
            NarratorViewHolder(parent) {
                // Passes the tapped user's id and name to the filter screen and waits for its
                // result.
                startActivityForResult(
                    Intent(context, ArticleListFilterActivity::class.java)
                        .putExtra(ArticleListFilterActivity.EXTRA_VIEW_DATA, ArticleListFilterViewData(it.id, it.name)),
                    RequestCode.ARTICLE_LIST_FILTER
                )
            }
        })
    }

    /**
     * Any OK result refetches, whatever its requestCode.
     */
    override fun onActivityResultOk(requestCode: Int, data: Intent?) {
        super.onActivityResultOk(requestCode, data)
        viewModel.fetch()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentSimpleListBinding.bind(view)

        viewModel.bindJxPagination(jxAdapter, binding.layoutSimpleList.rvList, binding.layoutSimpleList.srlList)
        viewModel.error.bindError()

        parentViewModel.onTextChange
            .bindNext {
                viewModel.keyword.accept(it)
            }

        // For example, typing "a" and then "ab" within 250 ms refreshes once, with "ab". Sending
        // the same text again does not refresh.
        var filterChange = viewModel.keyword
            .distinctUntilChanged()
            .debounce(250, TimeUnit.MILLISECONDS)
            .initScheduler()

        // The last keyword was already loaded before the view was recreated
        if (viewModel.alreadyAttachView) {
            // The relay replays its stored keyword to every new subscriber, so dropping that first
            // value keeps a recreated view from reloading it.
            filterChange = filterChange.skip(1L)
        }

        filterChange.bindNext { viewModel.refresh() }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }
}
